/*
 * Checks MainActivity: fifteen tiles in FilterFactory order with their labels and icons, hot
 * badges matching the server's hot list, an update dialog naming the latest version, the search
 * box and settings icon opening their screens, a tile click passing its index, back twice to exit,
 * and a toast when offline.
 */
package com.qualelio.taozuowen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.StandInTestBase;
import com.qualelio.taozuowen.genre.FilterFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.qualelio.taozuowen.StandInTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.qualelio.taozuowen.util.ApiClient;
import com.qualelio.taozuowen.ApiUrls;

/** Job 3: the main screen's tiles, hot badges, version check, buttons, back and network check. */
@RunWith(StandInTestRunner.class)
public class MainScreenJobTest extends StandInTestBase {

	@Test
	public void mainScreenShowsTilesHotBadgesAndTheUpdateDialog() throws Exception {
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Both the hot list and the version check come from background requests, so the test waits
		// for both.
		waitUntil(() -> main.hotTagIndices != null && ShadowDialog.getLatestDialog() != null);
		// Fetches the hot list straight from the server with ApiClient, giving the labels that
		// must carry a badge.
		JSONArray hot = new JSONObject(ApiClient.request(ApiUrls.buildApiUrl("api.common.getHotList"), null)).getJSONArray("list");
		List<String> hotLabels = new ArrayList<String>();
		for (int i = 0; i < hot.length(); i++) {
			hotLabels.add(hot.getString(i));
		}
		GridView grid = (GridView) main.findViewById(R.id.gridview);
		assertEquals(15, grid.getAdapter().getCount());
		for (int i = 0; i < 15; i++) {
			View tile = grid.getAdapter().getView(i, null, grid);
			String label = ((TextView) tile.findViewById(R.id.title)).getText().toString();
			assertEquals(FilterFactory.labels[i], label);
			assertEquals(FilterFactory.iconIds[i].intValue(),
					shadowOf(((ImageView) tile.findViewById(R.id.category)).getBackground()).getCreatedFromResId());
			// The label is the failure message, so a failing check names the tile; a badge must
			// show exactly when the label is in the hot list.
			assertEquals(label, hotLabels.contains(label), tile.findViewById(R.id.hotlogo).getVisibility() == View.VISIBLE);
		}
		TextView version = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.find_new_version_tv);
		// The dialog's text must contain the version the server reports as latest.
		assertTrue(version.getText().toString().contains(server().data().latestVersion().version));
	}

	@Test
	public void searchBoxAndSettingsIconOpenTheirScreens() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.searchtext).performClick();
		assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.setting).performClick();
		assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		GridView grid = (GridView) main.findViewById(R.id.gridview);
		// Clicking tile 3 starts an activity with extra_data 3, the key CompositionListActivity
		// reads its category from.
		grid.performItemClick(null, 3, 3);
		assertEquals(3, shadowOf(main).getNextStartedActivity().getIntExtra("extra_data", -1));
	}

	@Test
	public void backOnceHintsAndTwiceExits() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Back is sent as ACTION_UP events: the first only shows the exit hint, the second
		// finishes.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(main.getString(R.string.tzw_exit_hint), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}

	@Test
	public void offlineShowsTheNetworkErrorToast() throws Exception {
		// Going offline before the activity is built means its check at start finds no connection.
		goOffline();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals(main.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
	}
}
