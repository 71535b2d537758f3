/*
 * Tests text selection in the reading view. A long press selects the first three characters, adds
 * one background highlight and shows two handles. Dragging the end handle stretches the selection
 * to the end of the text. The buttons of the action panel at index 0, 1 and 2 copy, open search
 * and save a search-history record, and each of them clears the selection. The private selection
 * menu, its handles, their popups and the action view are reached through ReflectionHelpers.
 */
package com.qualelio.taozuowen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.StandInTestBase;
import com.qualelio.taozuowen.StandInTestRunner;
import com.qualelio.taozuowen.model.ListParams;
import com.qualelio.taozuowen.util.SearchHistoryStore;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Job 8: selecting text in reading, and the copy, search and note actions on it. */
@RunWith(StandInTestRunner.class)
public class TextSelectionJobTest extends StandInTestBase {

	private static void longPress(View view) {
		// A down and an up at the same point with a second of idle between them make a long press
		// rather than a tap.
		touch(view, MotionEvent.ACTION_DOWN, 40, 30);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		touch(view, MotionEvent.ACTION_UP, 40, 30);
	}

	private static int highlights(CompositionReadingActivity a) {
		Spanned text = (Spanned) a.readerView.getText();
		// The number of BackgroundColorSpan objects stands for the number of highlighted ranges.
		return text.getSpans(0, text.length(), BackgroundColorSpan.class).length;
	}

	private static View handle(CompositionReadingActivity a, String name) {
		return ReflectionHelpers.getField(ReflectionHelpers.getField(a.readerView, "selectionMenu"), name);
	}

	private static boolean shown(CompositionReadingActivity a, String handle) {
		return ((PopupWindow) ReflectionHelpers.getField(handle(a, handle), "popup")).isShowing();
	}

	/** The action panel is hidden over the window's top lines, so its buttons are tapped directly. */
	private static void act(CompositionReadingActivity a, int action) {
		// getActionView is private and is called reflectively.
		View panel = ReflectionHelpers.callInstanceMethod(a.readerView, "getActionView");
		((ViewGroup) panel).getChildAt(action).performClick();
	}

	@Test
	public void longPressSelectsWithHandlesAndTheActionsCopySearchAndNote() throws Exception {
		CompositionReadingActivity a = ReadingSettingsJobTest.openReading();
		// item is the composition that the refresh in openReading fetched.
		String content = a.item.getContent();
		longPress(a.readerView);
		assertEquals(content.substring(0, 3), a.readerView.getSelection().getSelectedText().toString());
		assertEquals(1, highlights(a));
		assertTrue(shown(a, "startHandle") && shown(a, "endHandle"));

		// The end handle dragged past the line's last character takes the end to the text's end.
		View end = handle(a, "endHandle");
		int[] window = new int[2];
		a.readerView.getLocationInWindow(window);
		// y is 3 px below the top of the text in window coordinates, so it lands on the first
		// line; the handle's move events use these coordinates.
		int y = window[1] + a.readerView.getTotalPaddingTop() + 3;
		// A down at local point (5, 0) on the handle's own view grabs it.
		touch(end, MotionEvent.ACTION_DOWN, 5, 0);
		touch(end, MotionEvent.ACTION_MOVE, a.readerView.getWidth(), y);
		touch(end, MotionEvent.ACTION_UP, a.readerView.getWidth(), y);
		act(a, 0);
		ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
		// After the drag the selection covers the whole content, so copying puts all of it on the
		// clipboard.
		assertEquals(content, clipboard.getText().toString());
		assertEquals(a.getString(R.string.reading_action_copy_succedd), ShadowToast.getTextOfLatestToast());
		// Copying also removes the highlight and hides both handles.
		assertEquals(0, highlights(a));
		assertFalse(shown(a, "startHandle") || shown(a, "endHandle"));

		longPress(a.readerView);
		// Each action ends the selection, so every action is preceded by a new long press.
		act(a, 1);
		Intent search = shadowOf(a).getNextStartedActivity();
		assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
		assertEquals(content.substring(0, 3), search.getStringExtra("extra_data"));

		longPress(a.readerView);
		act(a, 2);
		// The note action stores the selected text as the newest record, at index 0.
		assertEquals(content.substring(0, 3), ((ListParams) new SearchHistoryStore(a).getRecords().get(0)).getKeyword());
	}
}
