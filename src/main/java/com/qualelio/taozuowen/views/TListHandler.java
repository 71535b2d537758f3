/*
 * Handler that ignores message contents and calls refreshData on its list for each message
 * delivered.
 */
package com.qualelio.taozuowen.views;

import android.os.Handler;
import android.os.Message;

final class TListHandler extends Handler {
    final TListView listView;

    TListHandler(TListView view) {
        this.listView = view;
    }

    @Override
    public final void handleMessage(Message msg) {
        listView.refreshData();
    }
}
