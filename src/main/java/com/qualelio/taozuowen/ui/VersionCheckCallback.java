/*
 * Finishes SettingActivity's version check. It cancels the progress dialog, then passes any JSON
 * reply as text to the update dialog with the flag true; a null reply only closes the dialog.
 */
package com.qualelio.taozuowen.ui;

import android.app.ProgressDialog;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.qualelio.taozuowen.util.AppUtils;

import org.json.JSONObject;

final class VersionCheckCallback extends AjaxCallback {
	final SettingActivity activity;
	final ProgressDialog dialog;

	VersionCheckCallback(final SettingActivity activity, final ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void callback(String url, Object json, AjaxStatus status) {
		JSONObject result = (JSONObject) json;
		// The dialog is cancelled before the null check, so it closes even when the reply is null.
		dialog.cancel();
		if (result != null) {
			AppUtils.showUpdateDialog(activity, result.toString(), true);
		}
	}
}
