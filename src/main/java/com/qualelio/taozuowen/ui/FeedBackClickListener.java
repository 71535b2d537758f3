/*
 * Submit handler for the feedback form. Blank input is rejected with a toast; otherwise the
 * trimmed text and the feedback method name go into the activity's request map and are posted, and
 * FeedBackCallback handles the reply.
 */
package com.qualelio.taozuowen.ui;

import android.view.View;

import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.util.AppUtils;

import org.json.JSONObject;

final class FeedBackClickListener implements View.OnClickListener {
	final FeedBackActivity activity;
	
	FeedBackClickListener(final FeedBackActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View view) {
		// The text is trimmed before the check, so input made only of whitespace counts as empty.
		if (activity.suggestEditText.getText().toString().trim().length() == 0) {
			AppUtils.showToast(activity, R.string.checksuggestion);
		} else {
			activity.map.put("method", "api.setting.feedback");
			activity.map.put("f_info", activity.suggestEditText.getText().toString().trim());
			// The endpoint is the taozuowen.api.url system property, or the built-in default when
			// it is unset. The activity's map is reused, so any other keys already in it are sent
			// as well.
			activity.query.ajax(System.getProperty("taozuowen.api.url", "http://api.essays.example"), activity.map, JSONObject.class, new FeedBackCallback(this));
		}
	}
}
