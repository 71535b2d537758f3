/*
 * Records each touch position as the text view's anchor and returns false, so click and long-click
 * handling still receive the event.
 */
package com.qualelio.taozuowen.views;

import android.view.MotionEvent;
import android.view.View;

final class SelectableTextTouchListener implements View.OnTouchListener {

	final SelectableTextView textView;
	
	SelectableTextTouchListener(final SelectableTextView textView) {
		this.textView = textView;
	}
	
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		textView.anchorX = (int) event.getX();
		textView.anchorY = (int) event.getY();
		return false;
	}
}
