/*
 * Long-pressing a list row opens a copy popup anchored below that row. The popup's copy button
 * gets a CopyClickListener that carries the row position, so the row's text can be copied when the
 * button is tapped.
 */
package com.qualelio.taozuowen.ui;

import android.view.View;
import android.widget.AdapterView;

import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.util.AppUtils;

final class CompositionItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final CompositionListActivity activity;
	
	CompositionItemLongClickListener(final CompositionListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		activity.popupWindow = CompositionListActivity.createCopyPopup(activity);
		activity.popupWindow.getContentView().findViewById(R.id.txt_copy).setOnClickListener(new CopyClickListener(this, position));
		// The popup is offset half the screen width to the right and one hundredth of the screen
		// height upward; a 720x1280 screen gives (360, -12).
		activity.popupWindow.showAsDropDown(view, AppUtils.getScreenWidth(activity) / 2, -AppUtils.getScreenHeight(activity) / 100);
		// Returning true marks the long press as consumed.
		return true;
	}
}
