/*
 * Waits for a global layout because the header's height is only known once it has been laid out.
 * Unregistering from the header view's observer means later layout changes leave refreshThreshold
 * at the first measured value.
 */
package com.qualelio.taozuowen.views;

import android.view.ViewTreeObserver;

/**
 * Takes the refresh threshold from the header content's height after the first layout, then
 * removes itself.
 */
final class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final XListView owner;

    HeaderLayoutListener(XListView view) {
        this.owner = view;
    }

    @Override
    public final void onGlobalLayout() {
        owner.refreshThreshold = owner.headerContent.getHeight();
        owner.headerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
