/*
 * Presents a TListView's items list directly: the count and items come from that list, each id is
 * its position, and rows are built by the list's LoadCallback. LoadTask notifies this adapter
 * after changing the list.
 */
package com.qualelio.taozuowen.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

final class TListAdapter extends BaseAdapter {
    final TListView listView;

    TListAdapter(TListView view) {
        this.listView = view;
    }

    @Override
    public final int getCount() {
        return listView.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return listView.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup group) {
        return listView.callback.getView(listView.items.get(position), view);
    }
}
