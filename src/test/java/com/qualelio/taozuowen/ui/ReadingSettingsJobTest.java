/*
 * Exercises the reading screen's settings panel. openReading loads a real composition through the
 * API client and waits for the screen's refresh. The tests open the popup through the header's
 * right text, click options inside its content view, and check both the reader view and the
 * "reading_setting" preferences. Opening a second screen confirms that saved values are applied at
 * launch. The first back only closes the popup and a second back finishes; a back followed quickly
 * by a reopen must still let the next back close it.
 */
package com.qualelio.taozuowen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.qualelio.taozuowen.ApiUrls;
import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.StandInTestBase;
import com.qualelio.taozuowen.StandInTestRunner;
import com.qualelio.taozuowen.model.CompositionItem;
import com.qualelio.taozuowen.util.ApiClient;
import com.qualelio.taozuowen.views.HeaderView;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** Job 7: the reading screen's "Aa" panel: text size, brightness and night mode. */
@RunWith(StandInTestRunner.class)
public class ReadingSettingsJobTest extends StandInTestBase {

	/** Opens reading on the newest composition the stand-in lists, once its refresh has landed. */
	static CompositionReadingActivity openReading() throws Exception {
		// The list request carries page_count "1"; only the first parsed item is used.
		HashMap params = new HashMap();
		params.put("page_count", "1");
		CompositionItem item = (CompositionItem) CompositionItem.parseList(
				ApiClient.request(ApiUrls.buildApiUrl("api.article.getListByType"), params)).get(0);
		final CompositionReadingActivity a = Robolectric.buildActivity(CompositionReadingActivity.class,
				new Intent(app(), CompositionReadingActivity.class).putExtra("extra_data", item)).setup().get();
		// The screen replaces its item object when the refresh lands, so a reference comparison is
		// how the wait sees that the fetched item has arrived.
		waitUntil(() -> a.item != item);
		return a;
	}

	private static PopupWindow window(CompositionReadingActivity a) {
		// window is a private field of the panel and is read reflectively.
		return ReflectionHelpers.getField(a.settingsPanel, "window");
	}

	private static void tapAa(CompositionReadingActivity a) {
		((HeaderView) a.findViewById(R.id.header_view)).getRightText().performClick();
	}

	/**
	 * panel is the id of a view group inside the popup and option is a child index, so 2 clicks
	 * its third child.
	 */
	private static void check(CompositionReadingActivity a, int panel, int option) {
		((ViewGroup) window(a).getContentView().findViewById(panel)).getChildAt(option).performClick();
	}

	private static void assertApplied(CompositionReadingActivity a, float size, boolean night, int brightness) {
		assertEquals(size, a.readerView.getTextSize(), 0f);
		// Text colour is compared as an exact ARGB int for each mode.
		assertEquals(night ? 0xff7f7f7f : 0xff222222, a.readerView.getCurrentTextColor());
		assertEquals(a.getResources().getColor(night ? R.color.color_night_mode : R.color.tzy_white),
				((ColorDrawable) a.tagContainer.getBackground()).getColor());
		// Brightness is kept on a 0 to 255 scale and the window attribute is that value over 255;
		// for example, 1 gives about 0.0039.
		assertEquals(brightness / 255f, a.getWindow().getAttributes().screenBrightness, 0.001f);
	}

	@Test
	public void settingsApplyAtOnceAreKeptAndRestoredAndBackClosesThePanelFirst() throws Exception {
		CompositionReadingActivity a = openReading();
		tapAa(a);
		assertTrue(window(a).isShowing());

		check(a, R.id.text_size, 2);
		// A brightness of 0 would black the screen out; it is raised to 1.
		((SeekBar) window(a).getContentView().findViewById(R.id.brightness)).setProgress(0);
		check(a, R.id.night_mode, 1);
		// Each change takes effect while the panel stays open, and each is written to the
		// preferences at once, as the next three checks show.
		assertApplied(a, a.textSizes[2], true, 1);
		SharedPreferences prefs = app().getSharedPreferences("reading_setting", 0);
		assertEquals(2, prefs.getInt("text_size", -1));
		assertEquals(1, prefs.getInt("brightness", -1));
		assertEquals(1, prefs.getInt("night_mode", -1));

		// With the popup showing, back must close it and leave the activity running.
		a.onBackPressed();
		assertFalse(window(a).isShowing());
		assertFalse(a.isFinishing());
		a.onBackPressed();
		assertTrue(a.isFinishing());

		// A new screen reads the saved preferences, so size index 2, night mode and brightness 1
		// apply before the panel is touched.
		CompositionReadingActivity again = openReading();
		assertApplied(again, again.textSizes[2], true, 1);
		tapAa(again);
		// Night-mode option 2 turns night colours off while the saved size and brightness stay.
		check(again, R.id.night_mode, 2);
		assertApplied(again, again.textSizes[2], false, 1);
	}

	@Test
	public void panelReopenedJustAfterBackIsStillClosedByTheNextBack() throws Exception {
		CompositionReadingActivity a = openReading();
		tapAa(a);
		a.onBackPressed();
		tapAa(a);
		// 600 ms of idle lets any delayed work from the first close run; the back after it must
		// still see the reopened popup as open and close it rather than finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		a.onBackPressed();
		assertFalse(window(a).isShowing());
		assertFalse(a.isFinishing());
	}
}
