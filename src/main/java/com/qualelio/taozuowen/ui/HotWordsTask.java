/*
 * Loads the hot-word map off the UI thread through the activity's service client. Back on the UI
 * thread, it inflates one row per key into the hot list. Tapping a row's title searches for that
 * word through RecordClickListener. When the fetch fails, nothing is added.
 */
package com.qualelio.taozuowen.ui;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qualelio.taozuowen.R;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.TException;

final class HotWordsTask extends AsyncTask {
	final SearchActivity activity;
	
	HotWordsTask(final SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected final Object doInBackground(Object... args) {
		return loadHotWords();
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		Map hotWords = (Map) result;
		super.onPostExecute(hotWords);
		if (hotWords != null) {
			Iterator<String> iter = hotWords.keySet().iterator();
			
			Set allKeys = hotWords.keySet();
			// The iterator and the loop bound come from the same key set, so each pass takes
			// exactly one key. Only the keys are displayed; the map's values are not used. Row ids
			// run from 0 to size-1.
			for (int i = 0; i < allKeys.size(); i++) {
				View hotView = LayoutInflater.from(activity).inflate(R.layout.hotitem, null);
				hotView.setId(i);
				TextView txtHotTitle = (TextView) hotView.findViewById(R.id.hottitle);
				txtHotTitle.setText(iter.next());
				// The listener is attached to the title TextView itself, so RecordClickListener
				// takes its text branch rather than reading a tag.
				txtHotTitle.setOnClickListener(new RecordClickListener(activity));
				activity.hotList.addView(hotView);
			}
		}
	}
	
	private Map loadHotWords() {
		Map result = null;
		try {
			result = activity.api.getClient().getHotWords();
		} catch (TException e) {
			e.printStackTrace();
		}
		return result;
	}
}
