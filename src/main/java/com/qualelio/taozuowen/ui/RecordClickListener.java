package com.qualelio.taozuowen.ui;

import android.view.View;
import android.widget.TextView;

final class RecordClickListener implements View.OnClickListener {
	final SearchActivity activity;
	
	RecordClickListener(final SearchActivity searchactivity) {
		activity = searchactivity;
	}
	
	@Override
	public final void onClick(View paramView) {
		// TextViews, like hot words, search their text; any other view must carry the keyword as
		// its tag.
		if (paramView instanceof TextView) {
			activity.search(((TextView) paramView).getText().toString());
		} else {
			activity.search(paramView.getTag().toString());
		}
	}
}
