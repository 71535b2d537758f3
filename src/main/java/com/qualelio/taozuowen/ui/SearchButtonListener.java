/*
 * Acts as a cancel button that closes the screen when the activity is not in search mode. In
 * search mode it shows a toast on blank input, and otherwise searches with the trimmed text, so
 * leading and trailing spaces never reach the search.
 */
package com.qualelio.taozuowen.ui;

import android.view.View;

import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.util.AppUtils;

final class SearchButtonListener implements View.OnClickListener {
	final SearchActivity searchActivity;
	
	SearchButtonListener(SearchActivity activity) {
		searchActivity = activity;
	}
	
	public final void onClick(View view) {
		if(!searchActivity.searching)
			searchActivity.finish();
		else if(searchActivity.searchInput.getText().toString().trim().length() == 0)
			AppUtils.showToast(searchActivity, R.string.searchempty);
		else {
			searchActivity.search(searchActivity.searchInput.getText().toString().trim());
		}
	}
}
