/*
 * Saves the night mode choice under "night_mode" and tells the panel's callback, which treats only
 * position 1 as on.
 */
package com.qualelio.taozuowen.views;

final class NightModeOptionListener implements OnOptionSelectedListener {

	final ReadingSettingsPanel panel;

	NightModeOptionListener(final ReadingSettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onSelected(final int position) {
		panel.prefs.edit().putInt("night_mode", position).commit();
		if (panel.callback != null) {
			panel.callback.onNightModeChanged(position == 1);
		}
	}
}
