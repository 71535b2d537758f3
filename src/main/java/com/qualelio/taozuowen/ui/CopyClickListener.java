/*
 * Handles the copy button in the popup that CompositionItemLongClickListener opens. It looks up
 * the list item at the stored position, copies that item's content through the activity, and then
 * dismisses the shared popup.
 */
package com.qualelio.taozuowen.ui;

import android.view.View;

import com.qualelio.taozuowen.model.CompositionItem;

final class CopyClickListener implements View.OnClickListener {
	final CompositionItemLongClickListener listener;
	final int position;
	
	CopyClickListener(final CompositionItemLongClickListener listener, final int position) {
		this.listener = listener;
		this.position = position;
	}
	
	@Override
	public final void onClick(View view) {
		listener.activity.copyToClipboard(((CompositionItem) listener.activity.listView.getItemAtPosition(position)).getContent(), listener.activity);
		listener.activity.popupWindow.dismiss();
	}
}
