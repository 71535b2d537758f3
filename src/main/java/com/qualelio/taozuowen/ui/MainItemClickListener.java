/*
 * Opens CompositionListActivity for the tapped position, passing the position as extra_data.
 */
package com.qualelio.taozuowen.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualelio.taozuowen.genre.FilterFactory;

/**
 * itemclick listener 除最后一项外 跳转到对应的作文列表界面
 */
final class MainItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;
	
	MainItemClickListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// The item at index iconIds.length, one past the last icon, is skipped; with eight icons,
		// position 8 opens nothing.
		if (position != FilterFactory.iconIds.length) {
			Intent intent = new Intent(activity, CompositionListActivity.class);
			intent.putExtra("extra_data", position);
			activity.startActivity(intent);
		}
	}
}
