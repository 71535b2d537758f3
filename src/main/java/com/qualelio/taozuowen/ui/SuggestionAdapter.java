/*
 * Adapter and click handler in one, for a list of suggested keywords. setData replaces the
 * contents and refreshes the view. Each row is a plain centred TextView showing one string, and a
 * tap opens a new search screen for that keyword through SearchActivity.startSearch. Items must
 * therefore be Strings, since they are cast to CharSequence for display and to String on click.
 */
package com.qualelio.taozuowen.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualelio.taozuowen.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class SuggestionAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	private Context mContext;
	private List items = new ArrayList();
	
	public SuggestionAdapter(final Context context) {
		mContext = context;
	}
	
	/**
	 * Clears before adding, so afterwards the list holds exactly the new collection. A null
	 * collection makes addAll throw after the old items are already removed.
	 */
	public final void setData(Collection collection) {
		items.clear();
		items.addAll(collection);
		notifyDataSetChanged();
	}
	
	@Override
	public final int getCount() {
		return items.size();
	}
	
	public final Object getItem(int position) {
		return items.get(position);
	}
	
	public final long getItemId(int position) {
		// Ids are just positions, so they do not stay tied to an item across setData calls.
		return position;
	}
	
	public final View getView(int position, View convertView, ViewGroup parent) {
		TextView txtKeyword = null;
		TextView textView = null;
		// Rows are built in code rather than inflated. A recycled convertView is cast directly to
		// TextView, since this adapter only ever creates TextViews.
		if (convertView == null) {
            textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_content));
            textView.setBackgroundResource(R.drawable.transparent_press_item);
			// 8 pixels of padding on the left and right, and none above or below.
			textView.setPadding(8, 0, 8, 0);
            txtKeyword = textView;
		} else {
            txtKeyword = (TextView) convertView;
		}
		
		txtKeyword.setText((CharSequence) items.get(position));
		return txtKeyword;
	}
	
	public final void onItemClick(AdapterView<?> adapterView, final View view, int position, long id) {
		// Starts a fresh SearchActivity with this keyword each time, even when the adapter is used
		// inside a search screen.
		SearchActivity.startSearch(mContext, (String) items.get(position));
	}
}
