/*
 * Receives a hot-list response, hands a non-empty JSON object to the activity's parseHotList, and
 * then tells the list adapter to refresh. The json is cast without a check, so it must be a
 * JSONObject or null.
 */
package com.qualelio.taozuowen.ui;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

/**
 * 读取列表数据后的回调
 */
final class HotListCallback extends AjaxCallback {
	final MainActivity activity;
	
	HotListCallback(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void callback(String url, Object json, AjaxStatus status) {
		JSONObject result = (JSONObject) json;
		if (result != null && result.length() != 0) {
			activity.parseHotList(result);
		}
		// Runs even when the response is null or empty, so the list redraws whatever data it
		// already holds.
		activity.adapter.notifyDataSetChanged();
	}
}
