/*
 * Fetches one page for a TListView off the UI thread. The background step works out the cursor
 * from the items held and loads the page. The UI-thread step, unless the task was cancelled,
 * inserts the page at the front or the end, refreshes the adapter and posts a delayed message to
 * the list.
 */
package com.qualelio.taozuowen.views;

import android.os.AsyncTask;

import com.qualelio.taozuowen.util.AppUtils;

import java.util.List;

final class LoadTask extends AsyncTask {
    final TListView listView;

    private boolean prepend;

    public LoadTask(TListView view, boolean prepend) {
        this.listView = view;
        this.prepend = prepend;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        AppUtils.debug("LoadTask doInBackground");

        Object cursorId = listView.callback.computeNextPage(listView.items, prepend);
        int pageSize = listView.pageSize;

        return listView.callback.loadPage(pageSize, cursorId, prepend);
    }

    @Override
    protected final void onPostExecute(Object result) {
        List items = (List) result;

        if (!isCancelled()) {
            if (prepend) {
                listView.items.addAll(0, items);
            } else {
                listView.items.addAll(items);
            }

            listView.adapter.notifyDataSetChanged();

            listView.postDelayedMessage(prepend ? 100L : 50L);
        }
    }
}
