/*
 * Fetches the current article again by its id from the article API. On success it replaces the
 * activity's item; onTaskDone then asks the activity to refresh its views.
 */
package com.qualelio.taozuowen.ui;

import com.qualelio.taozuowen.ApiUrls;
import com.qualelio.taozuowen.util.ApiClient;
import com.qualelio.taozuowen.util.BaseTask;
import com.qualelio.taozuowen.model.CompositionItem;

import java.util.HashMap;
import java.util.Map;

/**
 * 根据id获取一篇作文
 */
final class ReadingLoadTask extends BaseTask {
	final CompositionReadingActivity activity;
	
	ReadingLoadTask(final CompositionReadingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onTaskDone() {
		activity.update();
	}
	
	@Override
	public final boolean doWork() {
		boolean result = false;
		Map params = new HashMap<String, String>();
		// The id is sent as a string, so 42 becomes "42".
		params.put("id", activity.item.getId() + "");
		String resp = ApiClient.request(ApiUrls.buildApiUrl("api.article.getArticle"), params);
		
		CompositionItem item = CompositionItem.parseSingle(resp);
		// If parsing fails, the old item stays in place and doWork reports false.
		if (item != null) {
			activity.item = item;
			result = true;
		}
		
		return result;
	}
}
