/*
 * Saves the chosen text size index under "text_size" and passes it to the panel's callback, if one
 * is set.
 */
package com.qualelio.taozuowen.views;

final class TextSizeOptionListener implements OnOptionSelectedListener {

	final ReadingSettingsPanel panel;

	TextSizeOptionListener(final ReadingSettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onSelected(final int position) {
		panel.prefs.edit().putInt("text_size", position).commit();
		if (panel.callback != null) {
			panel.callback.onTextSizeChanged(position);
		}
	}
}
