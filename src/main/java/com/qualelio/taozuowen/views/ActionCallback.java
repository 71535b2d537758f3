/*
 * Its one method takes no arguments, so only completion is reported.
 */
package com.qualelio.taozuowen.views;

/**
 * Told after the reading action panel has run a chosen action.
 */
public interface ActionCallback {
    void onActionCompleted();
}
