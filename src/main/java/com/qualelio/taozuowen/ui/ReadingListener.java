/*
 * Applies reading settings to the reading screen. A text-size index is looked up in the activity's
 * textSizes array, and a night-mode change is handed to the activity's static applyNightMode.
 */
package com.qualelio.taozuowen.ui;

import com.qualelio.taozuowen.views.ReadingSettingsCallback;

/**
 * 改变字体大小和背景后的回调
 */
final class ReadingListener implements ReadingSettingsCallback {
	final CompositionReadingActivity activity;
	
	ReadingListener(final CompositionReadingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onTextSizeChanged(int index) {
		// index has to be a valid position in textSizes.
		activity.readerView.applyTextSize(activity.textSizes[index]);
	}
	
	@Override
	public final void onNightModeChanged(boolean night) {
		CompositionReadingActivity.applyNightMode(activity, night);
	}
}
