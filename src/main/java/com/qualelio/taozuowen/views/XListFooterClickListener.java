/*
 * Click listener that starts a load-more on the owning XListView, whatever view was clicked.
 */
package com.qualelio.taozuowen.views;

import android.view.View;

final class XListFooterClickListener implements View.OnClickListener {
    final XListView owner;

    XListFooterClickListener(XListView view) {
        this.owner = view;
    }

    @Override
    public final void onClick(View v) {
        owner.startLoadMore();
    }
}
