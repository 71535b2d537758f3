/*
 * Scroll phases of the horizontal list; a scroll gesture sets TOUCH_SCROLL.
 */
package com.qualelio.taozuowen.views;

public enum ScrollState {
    SCROLL_STATE_IDLE,

    SCROLL_STATE_TOUCH_SCROLL,

    SCROLL_STATE_FLING
}
