/*
 * A long press hides the menu and selects around the last touch point that
 * SelectableTextTouchListener recorded; returning true consumes the press.
 */
package com.qualelio.taozuowen.views;

import android.view.View;

final class SelectableTextLongClickListener implements View.OnLongClickListener {
	
	final SelectableTextView textView;
	
	SelectableTextLongClickListener(final SelectableTextView textView) {
		this.textView = textView;
	}
	
	@Override
	public final boolean onLongClick(final View v) {
		textView.hideSelectionMenu();
		SelectableTextView.selectAroundPosition(textView, textView.anchorX, 
    			textView.anchorY);
		return true;
	}
}
