/*
 * Asked once for each other category filter whether that filter should refresh after a selection.
 */
package com.qualelio.taozuowen.views;

public interface ChangeGate {
    boolean shouldNotify();
}
