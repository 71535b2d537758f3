/*
 * On a click while the search box lacks focus, makes it focusable again and hides the search
 * results; a click while it has focus does nothing.
 */
package com.qualelio.taozuowen.ui;

import android.view.View;

final class SearchFocusListener implements View.OnClickListener {
	final SearchActivity searchActivity;
	
	SearchFocusListener(SearchActivity activity) {
		searchActivity = activity;
	}
	
	public final void onClick(View view) {
		if(!searchActivity.searchInput.hasFocus()) {
			searchActivity.searchInput.setFocusable(true);
			searchActivity.searchInput.setFocusableInTouchMode(true);
			SearchActivity.hideSearchResults(searchActivity);
		}
	}
}
