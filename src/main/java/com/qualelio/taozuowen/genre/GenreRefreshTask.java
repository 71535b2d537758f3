/*
 * Background refresh of the genre dictionaries and sign tags. doWork fetches both API responses
 * into fields, and onTaskDone reads those fields. A response replaces the cached copy only if it
 * parses to something usable, so a bad or empty reply leaves the previous data in place.
 */
package com.qualelio.taozuowen.genre;

import android.text.TextUtils;

import com.qualelio.taozuowen.ApiUrls;
import com.qualelio.taozuowen.util.ApiClient;
import com.qualelio.taozuowen.util.AppUtils;
import com.qualelio.taozuowen.util.BaseTask;
import com.qualelio.taozuowen.util.Logger;

import java.util.Map;

final class GenreRefreshTask extends BaseTask {
	final GenreManager manager;
	private String classifyResponse;
	private String signResponse;

	GenreRefreshTask(GenreManager manager) {
		classifyResponse = null;
		signResponse = null;
		this.manager = manager;
	}

	@Override
	public final void onTaskDone() {
		if (!TextUtils.isEmpty(classifyResponse)) {
			Logger.debugLog("mResponseCategory", classifyResponse);
			ClassifyInfo info = GenreManager.parseGenreInfo(classifyResponse);
			AppUtils.debug(info.toString());
			boolean flag = true;
			// Accepted only when stages, genres and themes are all non-empty, so a partial
			// response cannot wipe out working dictionaries.
			if (info.stages == null || info.stages.size() <= 0 || info.genresByStage == null
					|| info.genresByStage.size() <= 0 || info.themes == null || info.themes.size() <= 0) {
				flag = false;
			}
			if (flag) {
				// The preference write and the in-memory swap happen together under the manager's
				// lock, so both reflect the same response.
				synchronized (manager) {
					manager.prefs.edit().putString("genre_list", classifyResponse).commit();
					manager.genreInfo = info;
				}
			}
		}
		if (!TextUtils.isEmpty(signResponse)) {
			Logger.debugLog("ssd", signResponse);
			Map tags = GenreManager.parseSignTags(signResponse);
			if (tags != null && tags.size() > 0) {
				synchronized (manager) {
					// Only the raw text is stored, because getSignTags re-parses it on each call.
					manager.prefs.edit().putString("sign_list", signResponse).commit();
				}
			}
		}
	}

	@Override
	public final boolean doWork() {
		classifyResponse = ApiClient.request(ApiUrls.buildApiUrl("api.article.getClassifyInfo"), null);
		signResponse = ApiClient.request(ApiUrls.buildApiUrl("api.article.getWisdomTagList"), null);
		// Reports success if at least one of the two requests returned a body.
		return !TextUtils.isEmpty(classifyResponse) || !TextUtils.isEmpty(signResponse);
	}
}
