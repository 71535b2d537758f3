package com.qualelio.taozuowen.views;

import android.os.Handler;
import android.os.Message;

/**
 * Opens the header to refreshThreshold, then sets the loading state; contents ignored.
 */
final class XListStateHandler extends Handler {
    final XListView owner;

    XListStateHandler(XListView view) {
        this.owner = view;
    }

    @Override
    public final void handleMessage(Message msg) {
        owner.headerView.setVisibleHeight(owner.refreshThreshold);
        owner.headerView.setState(XHeaderView.STATE_LOADING);
    }
}
