/*
 * Handles the delayed dismiss message by marking the settings panel closed; it runs on the Looper
 * of the thread that created it.
 */
package com.qualelio.taozuowen.views;

import android.os.Handler;
import android.os.Message;

final class SettingsDismissHandler extends Handler {

	final ReadingSettingsPanel panel;

	SettingsDismissHandler(final ReadingSettingsPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void handleMessage(final Message msg) {
		panel.showing = false;
	}
}
