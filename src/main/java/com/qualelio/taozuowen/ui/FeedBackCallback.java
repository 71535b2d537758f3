/*
 * Handles the server reply to a feedback post. Only a JSON body whose status field equals "0"
 * counts as success: it shows the success toast and finishes the feedback screen. Any other reply
 * shows the failure toast and leaves the screen open.
 */
package com.qualelio.taozuowen.ui;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.util.AppUtils;

import org.json.JSONObject;

final class FeedBackCallback extends AjaxCallback {
	final FeedBackClickListener listener;
	
	FeedBackCallback(final FeedBackClickListener listener) {
		this.listener = listener;
	}
	
	public final void callback(String url, Object json, AjaxStatus status) {
		JSONObject result = (JSONObject) json;
		// A null reply maps to an empty status. optString also returns an empty string when the
		// status field is missing, so both cases reach the failure branch.
		String failStatus = result == null ? "" : result.optString("status");
		if (result != null && failStatus.equals("0")) {
			AppUtils.showToast(listener.activity, R.string.successfeedback);
			listener.activity.finish();
		} else {
			AppUtils.showToast(listener.activity, R.string.failedfeedback);
		}
	}
}
