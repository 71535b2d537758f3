/*
 * A plain click on the selectable text view hides its selection menu.
 */
package com.qualelio.taozuowen.views;

import android.view.View;

final class SelectableTextClickListener implements View.OnClickListener {

	final SelectableTextView textView;
	
	SelectableTextClickListener(final SelectableTextView textView) {
		this.textView = textView;
	}
	
	@Override
	public final void onClick(final View v) {
		textView.hideSelectionMenu();
	}
}
