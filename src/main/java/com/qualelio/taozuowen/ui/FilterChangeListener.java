/*
 * Records a filter choice in the list screen's request parameters and reloads the list from empty.
 */
package com.qualelio.taozuowen.ui;

import com.qualelio.taozuowen.views.CategorySelectListener;

/**
 * 当筛选器选择变更 触发搜索
 */
final class FilterChangeListener implements CategorySelectListener {
	final CompositionListActivity activity;
	
	FilterChangeListener(final CompositionListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onSelected(String param, int selectid) {
		// The id is stored as text under the filter's parameter name, so id 3 becomes "3";
		// choosing again on the same filter replaces the old value.
		activity.params.put(param, selectid + "");
		// Clearing before the refresh drops rows that were loaded under the old filter.
		activity.listView.clear();
		activity.listView.startRefresh();
	}
}
