/*
 * Tests the list widgets on their own under a plain Application. show places a view in a fresh
 * activity and idles so that layout runs. touch sends one synthetic MotionEvent through
 * dispatchTouchEvent and idles. settle finishes header animations by idling and then calling
 * computeScroll by hand. The tests cover XListView's refresh threshold, HorizontalListView's
 * layout and taps after scrolling, AverageLinearLayout measured with no children, and
 * CategoryFilterView's popup opening again once its delayed close has run.
 */
package com.qualelio.taozuowen.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qualelio.taozuowen.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.qualelio.taozuowen.StandInTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The list widgets' own rules: the pull-to-refresh threshold, the horizontal list's layout and
 * clicks, and the filter tab's popup opening again once closed.
 */
@RunWith(StandInTestRunner.class)
@Config(application = Application.class)
public class ListWidgetsTest {

	private static Activity show(View view) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.setContentView(view);
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same and meta state is 0, so each event stands alone;
		// it is recycled once dispatched.
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the header animation to its end; the host draws no frames to run it. */
	private static void settle(XListView list) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// computeScroll normally runs during drawing; calling it here moves the header to where
		// the animation ends.
		list.computeScroll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List words(int count) {
		List items = new ArrayList();
		for (int i = 0; i < count; i++) {
			items.add("tag" + i);
		}
		return items;
	}

	@Test
	public void pullPastHeaderHeightRefreshesAndStopRefreshCollapses() {
		final int[] refreshes = new int[1];
		// The list's context activity is never set up; show attaches the list to a different,
		// fully set-up activity.
		XListView list = new XListView(Robolectric.buildActivity(Activity.class).get());
		list.setAdapter(new ArrayAdapter(list.getContext(), android.R.layout.simple_list_item_1, words(3)));
		list.setRefreshListener(new XListListener() {
			public void onRefresh() { refreshes[0]++; }
			public void onLoadMore() { }
		});
		show(list);
		assertTrue(list.refreshThreshold > 0);
		// The threshold equals the header content's height, which is known only after layout, so
		// it is checked after show.
		assertEquals(list.headerContent.getHeight(), list.refreshThreshold);

		// A short pull stays under the threshold and refreshes nothing.
		touch(list, MotionEvent.ACTION_DOWN, 10, 10);
		// The move is exactly refreshThreshold pixels long.
		touch(list, MotionEvent.ACTION_MOVE, 10, 10 + list.refreshThreshold);
		touch(list, MotionEvent.ACTION_UP, 10, 10 + list.refreshThreshold);
		assertEquals(0, refreshes[0]);

		touch(list, MotionEvent.ACTION_DOWN, 10, 10);
		// A move of three thresholds starts exactly one refresh.
		touch(list, MotionEvent.ACTION_MOVE, 10, 10 + 3 * list.refreshThreshold);
		touch(list, MotionEvent.ACTION_UP, 10, 10 + 3 * list.refreshThreshold);
		assertEquals(1, refreshes[0]);
		settle(list);
		// While refreshing, the header settles at the threshold height rather than at the pulled
		// height.
		assertEquals(list.refreshThreshold, list.headerView.getVisibleHeight());

		// Pulling again while that refresh runs starts no second one.
		touch(list, MotionEvent.ACTION_DOWN, 10, 10);
		touch(list, MotionEvent.ACTION_MOVE, 10, 10 + 3 * list.refreshThreshold);
		touch(list, MotionEvent.ACTION_UP, 10, 10 + 3 * list.refreshThreshold);
		assertEquals(1, refreshes[0]);
		settle(list);

		list.stopRefresh();
		settle(list);
		// stopRefresh collapses the header fully, to height 0.
		assertEquals(0, list.headerView.getVisibleHeight());
	}

	@Test
	public void horizontalListLaysOutSideBySideScrollsAndReportsTappedItem() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final HorizontalListView tags = new HorizontalListView(activity, null);
		tags.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, words(40)));
		final int[] clicked = {-1};
		tags.setOnItemClickListener((parent, view, position, id) -> clicked[0] = position);
		LinearLayout root = new LinearLayout(activity);
		// The row is 60 px tall, and the taps at y 30 hit its middle.
		root.addView(tags, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
		show(root);

		// Only some of the 40 items are laid out, so the list builds children only for what fits.
		assertTrue(tags.getChildCount() > 1 && tags.getChildCount() < 40);
		for (int i = 1; i < tags.getChildCount(); i++) {
			// Each child starts at the right edge of the one before it, with no gap.
			assertEquals(tags.getChildAt(i - 1).getRight(), tags.getChildAt(i).getLeft());
		}
		View second = tags.getChildAt(1);
		int x = (second.getLeft() + second.getRight()) / 2;
		touch(tags, MotionEvent.ACTION_DOWN, x, 30);
		touch(tags, MotionEvent.ACTION_UP, x, 30);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(1, clicked[0]);

		// Dragging left by more than the first item's width takes it out of sight.
		int width = tags.getChildAt(0).getWidth();
		touch(tags, MotionEvent.ACTION_DOWN, 400, 30);
		for (int i = 1; i <= 10; i++) {
			// Ten moves of a tenth of (width + 20) each add up to a drag of width + 20, more than
			// the first item's width.
			touch(tags, MotionEvent.ACTION_MOVE, 400 - i * (width + 20) / 10f, 30);
		}
		touch(tags, MotionEvent.ACTION_UP, 400 - width - 20, 30);
		// firstPosition is the adapter position of child 0, so at least one item has scrolled out.
		assertTrue(tags.firstPosition >= 1);
		View first = tags.getChildAt(0);
		// A tap 2 px inside the first visible child's right edge must report that child's adapter
		// position, not child index 0.
		touch(tags, MotionEvent.ACTION_DOWN, first.getRight() - 2, 30);
		touch(tags, MotionEvent.ACTION_UP, first.getRight() - 2, 30);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(tags.firstPosition, clicked[0]);
	}

	@Test
	public void evenLayoutMeasuresWithNoChildrenYet() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AverageLinearLayout row = new AverageLinearLayout(activity);
		row.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
		// An exact width spec of 300 px is honoured even though no children have been added.
		assertEquals(300, row.getMeasuredWidth());
	}

	@Test
	public void filterTabOpensAgainAfterItsPopupCloses() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Map items = new LinkedHashMap();
		// LinkedHashMap keeps insertion order, so list row 1 is the entry with key 7.
		items.put(0, "all");
		items.put(7, "seven");
		final int[] chosen = {-1};
		LinearLayout row = new LinearLayout(activity);
		CategoryFilterView tab = new CategoryFilterView(activity, "stage_id", "stage", items);
		row.addView(tab, new LinearLayout.LayoutParams(200, 60));
		show(row);
		// The second argument of the callback is recorded, and the check below shows that it
		// carries the key 7 of the chosen entry.
		tab.setupPopup((key, position) -> chosen[0] = position);

		tab.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(tab.popupShowing);
		ListView list = ReflectionHelpers.getField(tab, "listView");
		assertTrue(list.isShown());
		// A click on row 1 with a null view chooses the second entry and puts its label on the
		// tab.
		list.performItemClick(null, 1, 1);
		assertEquals(7, chosen[0]);
		assertEquals("seven", ((TextView) tab.findViewById(R.id.text)).getText().toString());
		// The list is hidden at once while popupShowing stays true until the delayed close runs.
		assertFalse(list.isShown());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		// Only after 600 ms of idle is the flag cleared, so that the next click opens the popup
		// again.
		assertFalse(tab.popupShowing);
		tab.performClick();
		assertTrue(tab.popupShowing);
	}
}
