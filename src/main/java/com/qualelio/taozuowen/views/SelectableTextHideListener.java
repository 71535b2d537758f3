/*
 * On a hide request, hides the text view's selection menu directly.
 */
package com.qualelio.taozuowen.views;

final class SelectableTextHideListener implements OnHideRequestListener {

	final SelectableTextView textView;
	
	SelectableTextHideListener(final SelectableTextView textView) {
		this.textView = textView;
	}
	
	@Override
	public final void onHideRequested() {
		textView.selectionMenu.hide();
	}
	
}
