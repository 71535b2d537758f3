/*
 * Backs a category selection list with Map.Entry items: setItems rebuilds the contents from a map
 * through CategoryFilterView.toEntryList, and getView lets ArrayAdapter inflate or recycle the
 * row, then puts the entry's value into it as text.
 */
package com.qualelio.taozuowen.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.qualelio.taozuowen.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class CategoryAdapter extends ArrayAdapter {
    public CategoryAdapter(Context context, List objects) {
        super(context, R.layout.category_selection_list_item, objects);
    }

    /**
     * Clears every current entry first, so each call replaces the list rather than merging into
     * it.
     */
    public final void setItems(Map dict) {
        clear();
        for (Iterator iter = CategoryFilterView.toEntryList(dict).iterator(); iter.hasNext();) {
            Map.Entry entry = (Map.Entry) iter.next();
            add(entry);
        }
        notifyDataSetChanged();
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        view = super.getView(position, view, viewGroup);

        TextView textView = (TextView) view;
        Map.Entry entry = (Map.Entry) getItem(position);
        textView.setText((CharSequence) entry.getValue());

        return view;
    }
}
