/*
 * Sends a click on the search screen's back control through the activity's normal back handling.
 */
package com.qualelio.taozuowen.ui;

import android.view.View;

final class SearchBackListener implements View.OnClickListener {
	final SearchActivity searchActivity;
	
	SearchBackListener(SearchActivity activity) {
		searchActivity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		searchActivity.onBackPressed();
	}
}
