/*
 * Runnable that requests a layout of the owning list, so that the request can be posted instead of
 * made inline.
 */
package com.qualelio.taozuowen.views;

final class HorizontalLayoutRunnable implements Runnable {
    final HorizontalListView owner;

    HorizontalLayoutRunnable(HorizontalListView view) {
        this.owner = view;
    }

    @Override
    public final void run() {
        owner.requestLayout();
    }
}
