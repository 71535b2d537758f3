/*
 * Interface with no members, so it adds no behaviour to implementers.
 */
package com.qualelio.taozuowen.views;

public interface ViewCallback {

}
