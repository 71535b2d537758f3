/*
 * Checks IntroduceActivity: while the "isFirst" flag in "user_info" is true or absent it shows a
 * three-page guide whose background color, dot highlights and start button follow the page, and
 * start opens MainActivity, finishes and clears the flag. Back steps pages backward and finishes
 * on the first page. With the flag false it shows a loading layout without the pager and opens
 * MainActivity after about one second.
 */
package com.qualelio.taozuowen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.StandInTestBase;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.qualelio.taozuowen.StandInTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 2: the guide on the first launch, the loading page on later ones. */
@RunWith(StandInTestRunner.class)
public class GuideJobTest extends StandInTestBase {

	@Test
	public void firstLaunchGuideStartsTheAppOnPageThree() {
		IntroduceActivity intro = Robolectric.buildActivity(IntroduceActivity.class).setup().get();
		assertNotNull(intro.findViewById(R.id.vp));
		// The start button stays hidden on the first two pages and shows only on the last.
		assertEquals(View.GONE, intro.startButton.getVisibility());
		intro.viewPager.setCurrentItem(1);
		// Each page sets the pager's background to its own color.
		assertEquals(Color.parseColor("#dc8fb9"), ((ColorDrawable) intro.viewPager.getBackground()).getColor());
		assertEquals(View.GONE, intro.startButton.getVisibility());
		intro.viewPager.setCurrentItem(2);
		assertEquals(Color.parseColor("#ee9a6d"), ((ColorDrawable) intro.viewPager.getBackground()).getColor());
		assertEquals(View.VISIBLE, intro.startButton.getVisibility());
		// The current page's dot uses the darkenred drawable and the others white.
		assertEquals(R.drawable.darkenred, shadowOf(((View) intro.dots.get(2)).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.white, shadowOf(((View) intro.dots.get(1)).getBackground()).getCreatedFromResId());
		intro.startButton.performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
		assertTrue(intro.isFinishing());
		// The flag defaults to true when absent, so reading false proves the start button wrote
		// it.
		assertFalse(app().getSharedPreferences("user_info", 0).getBoolean("isFirst", true));
	}

	@Test
	public void backStepsThroughTheGuideAndFinishesOnPageZero() {
		IntroduceActivity intro = Robolectric.buildActivity(IntroduceActivity.class).setup().get();
		intro.viewPager.setCurrentItem(2);
		// onKeyDown is called directly; each back press moves one page back while the page is
		// above 0.
		intro.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, intro.viewPager.getCurrentItem());
		intro.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(0, intro.viewPager.getCurrentItem());
		assertFalse(intro.isFinishing());
		// On page 0, back finishes the activity instead of moving.
		intro.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(intro.isFinishing());
		// The guide still shows next time, since only the start button clears the flag.
		assertTrue(app().getSharedPreferences("user_info", 0).getBoolean("isFirst", true));
	}

	@Test
	public void laterLaunchShowsLoadingPageThenMainScreenAfterOneSecond() {
		// Writing the flag as false before the activity is built selects the loading page.
		app().getSharedPreferences("user_info", 0).edit().putBoolean("isFirst", false).commit();
		ActivityController<IntroduceActivity> controller = Robolectric.buildActivity(IntroduceActivity.class).setup();
		IntroduceActivity intro = controller.get();
		assertNull(intro.findViewById(R.id.vp));
		// Nothing has started at 900 ms but MainActivity has at 1100 ms, so the delay lies between
		// the two.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertNull(shadowOf(intro).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
		assertTrue(intro.isFinishing());
	}
}
