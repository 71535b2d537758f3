/*
 * On the main screen, a non-empty JSON reply from the version check is passed as text to the
 * update dialog with the flag false. A null or empty reply shows nothing.
 */
package com.qualelio.taozuowen.ui;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.qualelio.taozuowen.util.AppUtils;

import org.json.JSONObject;

/**
 * 检查版本更新的回调
 */
final class MainConfigCallback extends AjaxCallback {
	final MainActivity activity;
	
	MainConfigCallback(final MainActivity activity) {
		this.activity = activity;
	}
	
	public final void callback(String url, Object json, AjaxStatus status) {
		JSONObject result = (JSONObject) json;
		if (result != null && result.length() != 0) {
			AppUtils.showUpdateDialog(activity, result.toString(), false);
		}
	}
}
