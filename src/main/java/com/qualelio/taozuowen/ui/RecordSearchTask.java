/*
 * Requests suggested words for the first argument off the UI thread, then rebuilds the record list
 * on the UI thread. Each suggested word gets a clickable row showing its approximate article
 * count, with the word stored as the row's tag for RecordClickListener. When the reply is null or
 * empty, the list is cleared and the empty view is shown.
 */
package com.qualelio.taozuowen.ui;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qualelio.taozuowen.R;

import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TException;

final class RecordSearchTask extends AsyncTask {
	final SearchActivity activity;
	
	RecordSearchTask(final SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected final Object doInBackground(Object... args) {
		// Only args[0] is used. The cast requires execute to be called with a String array holding
		// at least one element.
		return loadKeywords((String[]) args);
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		Map keywords = (Map) result;
		super.onPostExecute(keywords);
		
		// A null result from a failed call and an empty map both go to the else branch.
		if (keywords != null && keywords.size() >0) {
			activity.recordList.removeAllViews();
			activity.emptyView.setVisibility(View.GONE);
			Iterator<String> iter = keywords.keySet().iterator();
			while (iter.hasNext()) {
				View recordView = LayoutInflater.from(activity).inflate(R.layout.recorditem, null);
				TextView txtTitle = (TextView) recordView.findViewById(R.id.recordtitle);
				TextView txtCountTitle = (TextView) recordView.findViewById(R.id.counttitle);
				String key = iter.next();
				txtTitle.setText(key);
				// A value of 12 produces "约12篇作文".
				txtCountTitle.setText("约" + keywords.get(key) + "篇作文");
				recordView.setTag(key);
				recordView.setOnClickListener(new RecordClickListener(activity));
				activity.recordList.addView(recordView);
			}
		}else {
			activity.recordList.removeAllViews();
			activity.emptyView.setVisibility(View.VISIBLE);
		}

	}
	
	private Map loadKeywords(String whats[]) {
		Map result = null;
		try {
			result = activity.api.getClient().suggestWords(whats[0]);
		} catch (TException e) {
			e.printStackTrace();
		}
		return result;
	}
}
