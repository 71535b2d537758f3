/*
 * Applies the brightness SeekBar's value to the panel's activity and saves it under "brightness"
 * in the panel's preferences.
 */
package com.qualelio.taozuowen.views;

import android.widget.SeekBar;

import com.qualelio.taozuowen.util.AppUtils;

final class BrightnessChangeListener implements SeekBar.OnSeekBarChangeListener {

	final ReadingSettingsPanel panel;
	
	BrightnessChangeListener(final ReadingSettingsPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void onStopTrackingTouch(final SeekBar seekBar) {
		
	}

	@Override
	public final void onStartTrackingTouch(final SeekBar seekBar) {
		
	}

	@Override
	public final void onProgressChanged(final SeekBar seekBar, int progress, final boolean fromUser) {
		// Progress 0 is raised to 1, so the bar's 0 to 255 range is applied and stored as 1 to
		// 255.
		if (progress == 0) {
            progress = 1;
        }
        AppUtils.setScreenBrightness(panel.mActivity, progress);
        panel.prefs.edit().putInt("brightness", progress).commit();
	}
}
