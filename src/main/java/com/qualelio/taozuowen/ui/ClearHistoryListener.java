/*
 * Deletes the stored search history and its shown rows, then hides the clicked button and shows
 * the empty-state view in its place.
 */
package com.qualelio.taozuowen.ui;

import android.view.View;

final class ClearHistoryListener implements View.OnClickListener {
	final SearchActivity searchActivity;
	
	ClearHistoryListener(SearchActivity activity) {
		searchActivity = activity;
	}
	
	public final void onClick(View view) {
		searchActivity.historyStore.deleteAll();
		searchActivity.recordList.removeAllViews();
		view.setVisibility(View.GONE);
		searchActivity.emptyView.setVisibility(View.VISIBLE);
	}
}
