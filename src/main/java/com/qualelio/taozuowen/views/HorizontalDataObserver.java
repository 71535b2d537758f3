/*
 * Keeps a HorizontalListView in step with its adapter: a data change saves and then clears the
 * view's state before forcing a fresh layout, while invalidation clears the state without saving
 * it and also resets the view.
 */
package com.qualelio.taozuowen.views;

import android.database.DataSetObserver;

final class HorizontalDataObserver extends DataSetObserver {
    final HorizontalListView owner;

    HorizontalDataObserver(HorizontalListView view) {
        this.owner = view;
    }

    @Override
    public final void onChanged() {
        HorizontalListView.saveState(owner);
        HorizontalListView.clearState(owner);
        owner.markLayoutDirty();
        owner.invalidate();
        owner.requestLayout();
    }

    @Override
    public final void onInvalidated() {
        HorizontalListView.clearState(owner);
        owner.markLayoutDirty();
        owner.reset();
        owner.invalidate();
        owner.requestLayout();
    }
}
