/*
 * Each tap opens or closes the reading screen's settings panel by calling its toggle.
 */
package com.qualelio.taozuowen.ui;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
	final CompositionReadingActivity activity;
	
	ToggleClickListener(final CompositionReadingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.settingsPanel.toggle();
	}
}
