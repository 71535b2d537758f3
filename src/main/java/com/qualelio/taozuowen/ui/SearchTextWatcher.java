/*
 * Switches the search screen between cancel mode and search mode as the input changes, and sets
 * the searching flag that SearchButtonListener reads. It also starts a record lookup when the text
 * is not empty.
 */
package com.qualelio.taozuowen.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.qualelio.taozuowen.R;

final class SearchTextWatcher implements TextWatcher {
	final SearchActivity searchActivity;
	
	SearchTextWatcher(SearchActivity activity) {
		searchActivity = activity;
	}
	
	/**
	 * Empty text switches to cancel mode with the voice icon and recent records; whitespace-only
	 * text stays in search mode, where the button toasts on it.
	 */
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		if(s.length() == 0) {
			searchActivity.clearIcon.setImageResource(R.drawable.voicebutton);
			searchActivity.searching = false;
			searchActivity.searchButton.setText("取消");
			searchActivity.latestRecordTitle.setText("最近搜索记录");
			searchActivity.loadRecords();
		}
		else {
			searchActivity.clearIcon.setImageResource(R.drawable.tzy_wrong);
			searchActivity.searching = true;
			searchActivity.searchButton.setText("搜索");
			searchActivity.latestRecordTitle.setText("搜索匹配字");
			// A lookup starts on each non-empty change, but only while mListContainer is hidden;
			// while it is visible, typing only flips the mode.
			if (searchActivity.mListContainer.getVisibility() != View.VISIBLE) {
	            (new RecordSearchTask(searchActivity)).execute(new String[] {
	                s.toString()
	            });
	        }
		}
	}
	
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	
	public final void afterTextChanged(Editable s) {
	}
}
