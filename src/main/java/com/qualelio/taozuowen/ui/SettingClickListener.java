/*
 * Opens SettingActivity from the main screen with the default transition, unlike
 * SearchClickListener.
 */
package com.qualelio.taozuowen.ui;

import android.content.Intent;
import android.view.View;

final class SettingClickListener implements View.OnClickListener {
	final MainActivity activity;

	SettingClickListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View view) {
		activity.startActivity(new Intent(activity, SettingActivity.class));
	}
}
