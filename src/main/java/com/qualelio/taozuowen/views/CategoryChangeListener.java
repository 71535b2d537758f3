/*
 * Reacts to a selection in one category filter: when the owning CategoryView has a change gate,
 * every other child filter is refreshed if the gate allows it, and the selection is then passed on
 * to the view's own selection listener, if one is set.
 */
package com.qualelio.taozuowen.views;

final class CategoryChangeListener implements CategorySelectListener {
    final CategoryView categoryView;

    CategoryChangeListener(CategoryView view) {
        categoryView = view;
    }

    @Override
    public final void onSelected(String key, int index) {
        if (categoryView.changeGate != null) {
            for (int i = 0; i < categoryView.getChildCount(); ++i) {
                CategoryFilterView filterView = (CategoryFilterView) categoryView.getChildAt(i);
                // This is a reference comparison, so only a child whose getKey() returns the same
                // String instance as key is skipped.
                if (key != filterView.getKey()) {
                    if (categoryView.changeGate.shouldNotify()) {
                        filterView.notifyDataSetChanged();
                    }
                }
            }
        }

        if (categoryView.selectionListener != null) {
            categoryView.selectionListener.onSelected(key, index);
        }
    }
}
