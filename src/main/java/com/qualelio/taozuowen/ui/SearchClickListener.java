/*
 * Opens the search screen from the main screen, with the noanim resource used for both sides of
 * the transition.
 */
package com.qualelio.taozuowen.ui;

import android.content.Intent;
import android.view.View;

import com.qualelio.taozuowen.R;

final class SearchClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	SearchClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View view) {
		activity.startActivity(new Intent(activity, SearchActivity.class));
		activity.overridePendingTransition(R.anim.noanim, R.anim.noanim);
	}
}
