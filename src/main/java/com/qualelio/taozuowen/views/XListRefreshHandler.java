/*
 * Handler that calls refresh on its XListView for each message delivered, ignoring the contents.
 */
package com.qualelio.taozuowen.views;

import android.os.Handler;
import android.os.Message;

final class XListRefreshHandler extends Handler {
    final XListView owner;

    XListRefreshHandler(XListView view) {
        this.owner = view;
    }

    @Override
    public final void handleMessage(Message msg) {
        owner.refresh();
    }
}
