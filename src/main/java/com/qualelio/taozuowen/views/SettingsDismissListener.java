/*
 * When the settings popup closes, queues message 0 for the panel's handler 500 ms later, and that
 * handler then clears showing.
 */
package com.qualelio.taozuowen.views;

import android.widget.PopupWindow;

final class SettingsDismissListener implements PopupWindow.OnDismissListener {

	final ReadingSettingsPanel panel;
	
	SettingsDismissListener(final ReadingSettingsPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void onDismiss() {
		panel.mHandler.sendEmptyMessageDelayed(0, 500);		
	}
}
