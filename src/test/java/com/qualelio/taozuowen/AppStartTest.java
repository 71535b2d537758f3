/*
 * Checks the Application's start: it fetches genre data from the StandInServer into the "genre"
 * preferences and into GenreManager, and when the refresh fails it keeps using the genre data
 * cached in those preferences.
 */
package com.qualelio.taozuowen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.SharedPreferences;

import com.qualelio.taozuowen.genre.GenreManager;

import org.junit.Test;
import org.junit.runner.RunWith;

import org.robolectric.util.ReflectionHelpers;

/** Job 1: the Application sets up the app context, the genre data and the recognizer. */
@RunWith(StandInTestRunner.class)
public class AppStartTest extends StandInTestBase {

	@Test
	public void startRefreshesGenresFromServerIntoPreferences() throws Exception {
		final SharedPreferences prefs = app().getSharedPreferences("genre", 0);
		assertNotNull(AppContext.getAppContext());
		// The refresh runs off the main thread, so the test polls until both keys have been
		// written.
		waitUntil(() -> prefs.contains("genre_list") && prefs.contains("sign_list"));
		GenreManager genres = GenreManager.getInstance();
		assertEquals(server().data().stages().size(), genres.getStages().size());
		assertFalse(genres.getThemes().isEmpty());
		assertFalse(genres.getGenresByStage(1).isEmpty());
		assertEquals(server().data().signTags().size(), genres.getSignTags().size());
	}

	@Test
	public void startUsesCachedGenresAndKeepsThemWhenTheRefreshFails() throws Exception {
		String cached = "{\"status\":0,\"list\":{\"stage_list\":[{\"stage_id\":9,\"label\":\"缓存\"}],"
				+ "\"genre_list\":[{\"stage_id\":9,\"genre\":[{\"genre_id\":5,\"label\":\"写人\"}]}],"
				+ "\"theme_list\":[{\"theme_id\":7,\"label\":\"考试\"}]}}";
		final SharedPreferences prefs = app().getSharedPreferences("genre", 0);
		waitUntil(() -> prefs.contains("genre_list"));
		prefs.edit().putString("genre_list", cached).commit();
		// Points the app's API setting at another loopback port, so the refresh made during
		// onCreate fails while the cached genre_list stays.
		System.setProperty("taozuowen.api.url", "http://127.0.0.1:1");
		try {
			// Clears the singleton so the onCreate below builds GenreManager anew from the cached
			// preferences.
			ReflectionHelpers.setStaticField(GenreManager.class, "instance", null);
			((TaoZuowenApplication) app()).onCreate();
			// The sleep gives the failing request time to end; waitUntil with an always-true
			// condition then only idles the main looper to run what it posted.
			Thread.sleep(500);
			waitUntil(() -> true);
			assertEquals("缓存", GenreManager.getInstance().getStages().get(9));
		} finally {
			// Runs even when an assertion fails, so later tests reach the server again.
			server().pointAppHere();
		}
	}
}
