/*
 * Process-wide singleton that keeps the stage, genre and theme dictionaries used by the filter
 * strategies. It must be initialised once through init, because a second call throws and
 * getInstance returns null before init. The constructor parses the last cached genre_list from the
 * "genre" SharedPreferences and then starts a GenreRefreshTask. That task may later persist a
 * newer response and swap genreInfo while holding this object's lock. Sign tags are not kept in
 * memory: each getSignTags call re-parses the cached sign_list.
 */
package com.qualelio.taozuowen.genre;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.qualelio.taozuowen.util.AppUtils;
import com.qualelio.taozuowen.util.TaskRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GenreManager {
	private static GenreManager instance = null;

	public static void init(Context ctx) {
		if (instance != null) {
			throw new RuntimeException("GenreManager re init");
		} else {
			instance = new GenreManager(ctx);
		}
	}

	public static GenreManager getInstance() {
		return instance;
	}

	private Context mContext;
	/**
	 * Package-visible so GenreRefreshTask can write the cached responses.
	 */
	SharedPreferences prefs;
	/**
	 * Replaced wholesale by GenreRefreshTask once a complete response has been parsed.
	 */
	ClassifyInfo genreInfo;

	private GenreManager(Context context) {
		prefs = context.getSharedPreferences("genre", Context.MODE_PRIVATE);
		genreInfo = parseGenreInfo(prefs.getString("genre_list", ""));
		update();
	}

	public final Map getGenresByStage(int stage) {
		// The int is boxed to an Integer, matching the keys stored by parseGenreInfo. It returns
		// null for a stage with no genre list.
		return (Map) genreInfo.genresByStage.get(stage);
	}
	public final Map getThemes() {
		return genreInfo.themes;
	}
	public final Map getStages() {
		return genreInfo.stages;
	}
	public final Map getSignTags() {
		return parseSignTags(prefs.getString("sign_list", ""));
	}

	public final void update() {
		TaskRunner.restartTask(mContext, new GenreRefreshTask(this));
	}

	/**
	 * Always returns an info object with three non-null maps. They stay empty for an empty string
	 * or a non-zero status. A JSONException keeps whatever entries were added before it. For
	 * example, stage_list [{stage_id:1,label:"A"}] with genre_list
	 * [{stage_id:1,genre:[{genre_id:5,label:"B"}]}] yields stages {1:"A"} and genresByStage
	 * {1:{5:"B"}}.
	 */
	static ClassifyInfo parseGenreInfo(String rsp) {
		ClassifyInfo info;
		Map stages;
		Map genresByStage;
		Map themes;
		info = new ClassifyInfo();
		stages = new LinkedHashMap();
		genresByStage = new LinkedHashMap();
		themes = new LinkedHashMap();
		info.stages = stages;
		info.genresByStage = genresByStage;
		info.themes = themes;
		if (!TextUtils.isEmpty(rsp)) {
			try {
				JSONObject jo = new JSONObject(rsp);
				if (jo.getInt("status") == 0) {
					JSONObject list = jo.getJSONObject("list");
					JSONArray stage_list = list.getJSONArray("stage_list");
					for (int i = 0; i < stage_list.length(); i++) {
						JSONObject jo2 = stage_list.getJSONObject(i);
						stages.put(jo2.getInt("stage_id"), jo2.getString("label"));
					}
					JSONArray genre_list = list.getJSONArray("genre_list");
					for (int i = 0; i < genre_list.length(); i++) {
						JSONObject jo2 = genre_list.getJSONObject(i);
						Integer stage_id = jo2.getInt("stage_id");
						JSONArray subgenre = jo2.getJSONArray("genre");
						Map genres = new LinkedHashMap();
						for (int j = 0; j < subgenre.length(); j++) {
							JSONObject subgenre_jo = subgenre.getJSONObject(j);
							genres.put(subgenre_jo.getInt("genre_id"), subgenre_jo.getString("label"));
						}
						genresByStage.put(stage_id, genres);
					}
					JSONArray theme_list = list.getJSONArray("theme_list");
					for (int i = 0; i < theme_list.length(); i++) {
						JSONObject jo_theme = theme_list.getJSONObject(i);
						themes.put(jo_theme.getInt("theme_id"), jo_theme.getString("label"));
					}			
				} 
			} catch (JSONException je) {
				AppUtils.debug("parseClassifyInfo JSONException " + je.getMessage());
			}
		}
		AppUtils.debug(info.toString());
		return info;
	}

	/**
	 * Returns an empty map for empty input, a non-zero status or a parse error. Otherwise it maps
	 * each tag_id to its tag_name, in list order.
	 */
	static Map parseSignTags(String rsp) {
		Map tags = new LinkedHashMap();
		if (!TextUtils.isEmpty(rsp)) {
			if (TextUtils.isEmpty(rsp)) {
				return tags;
			}
			try {
				JSONObject jo = new JSONObject(rsp);
				if (jo	.getInt("status") == 0) {
					JSONArray list = jo.getJSONArray("list");
					for (int i = 0; i < list.length(); i++) {
						JSONObject list_jo = list.getJSONObject(i);
						tags.put(list_jo.getInt("tag_id"), list_jo.getString("tag_name"));
					}
				}
			} catch (JSONException je) {
				AppUtils.debug("parseClassifyInfo JSONException " + je.getMessage());
			}
		}
		return tags;
	}

}
