/*
 * Empties the search input when it has text; when the input is already empty, the same button
 * opens the voice dialog instead.
 */
package com.qualelio.taozuowen.ui;

import android.view.View;

final class SearchClearListener implements View.OnClickListener {
	final SearchActivity searchActivity;
	SearchClearListener(SearchActivity activity) {
		searchActivity = activity;
	}
	
	public final void onClick(View view) {
		if(searchActivity.searchInput.getText().toString().length() != 0) {
			searchActivity.searchInput.setText("");
		} else 
		searchActivity.voiceDialog.show();
	}
}
