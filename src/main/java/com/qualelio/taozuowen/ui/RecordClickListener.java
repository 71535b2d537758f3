/*
 * Starts a search for the keyword of the tapped entry.
 */
package com.qualelio.taozuowen.ui;

import android.view.View;
import android.widget.TextView;

final class RecordClickListener implements View.OnClickListener {
	final SearchActivity activity;
	
	RecordClickListener(final SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		// Hot-word titles are TextViews and supply their own text. History and suggestion rows are
		// containers that carry the keyword in their tag.
		if (view instanceof TextView) {
			activity.search(((TextView) view).getText().toString());
		} else {
			activity.search(view.getTag().toString());
		}
	}
}
