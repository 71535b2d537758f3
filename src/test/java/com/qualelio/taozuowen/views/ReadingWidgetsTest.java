/*
 * Tests RadioSelectionPanel and ReaderView's selection on their own under a plain Application. The
 * panel test gives three options, the first with an empty label, and checks that every selection
 * is reported. The reader test inflates the reading layout, fills the ReaderView with 80 identical
 * lines and long-presses the first character. It then drives a handle of a selection placed with
 * showSelection, and finally scrolls the reader's parent. Handles are read from selectionMenu by
 * field name, and their popup tells whether they are shown.
 */
package com.qualelio.taozuowen.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import com.qualelio.taozuowen.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.qualelio.taozuowen.StandInTestBase;
import com.qualelio.taozuowen.StandInTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The reading widgets' own rules: exclusive options, and a selection made by long press whose
 * handles move its ends and which a scroll clears.
 */
@RunWith(StandInTestRunner.class)
@Config(application = Application.class)
public class ReadingWidgetsTest {

	private static int highlights(ReaderView reader) {
		Spanned text = (Spanned) reader.getText();
		return text.getSpans(0, text.length(), BackgroundColorSpan.class).length;
	}

	private static boolean handleShown(ReaderView reader, String name) {
		SelectionHandle handle = ReflectionHelpers.getField(reader.selectionMenu, name);
		return handle.popup.isShowing();
	}

	@Test
	public void optionsAreExclusiveAndEverySelectionIsReported() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RadioSelectionPanel panel = new RadioSelectionPanel(activity, null);
		final List reported = new ArrayList();
		// An empty label leaves child 0 invisible; the callback records every reported position.
		panel.setOptions(new ArrayList(Arrays.asList("", "on", "off")), position -> reported.add(position));
		activity.setContentView(panel);

		assertEquals(View.INVISIBLE, panel.getChildAt(0).getVisibility());
		panel.setSelection(2);
		panel.getChildAt(1).performClick();
		// Both the programmatic setSelection(2) and the click on child 1 are reported, in that
		// order.
		assertEquals(Arrays.asList(2, 1), reported);
		assertTrue(((RadioButton) panel.getChildAt(1)).isChecked());
		// Checking child 1 unchecks child 2, so only one option is checked at a time.
		assertFalse(((RadioButton) panel.getChildAt(2)).isChecked());
	}

	@Test
	public void longPressAtTextStartSelectsHandlesMoveItsEndsAndScrollClears() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.setContentView(R.layout.activity_composition_reading);
		ReaderView reader = (ReaderView) activity.findViewById(R.id.reader_view);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 80; i++) {
			text.append("春天来了，校园里的花都开了。\n");
		}
		reader.setText(text.toString());
		shadowOf(Looper.getMainLooper()).idle();

		// A long press on the first character selects from offset 0.
		StandInTestBase.touch(reader, MotionEvent.ACTION_DOWN, 1, 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		StandInTestBase.touch(reader, MotionEvent.ACTION_UP, 1, 1);
		SelectionSpan selection = reader.getSelection();
		// Start and end may be in either order, so the smaller one is checked.
		assertEquals(0, Math.min(selection.getStart(), selection.getEnd()));
		assertEquals(text.substring(0, 3), selection.getSelectedText().toString());
		assertEquals(1, highlights(reader));
		assertTrue(handleShown(reader, "startHandle") && handleShown(reader, "endHandle"));

		// Dragging the start handle of a selection on line 2 up to line 0 moves the start there.
		reader.hideSelectionMenu();
		reader.selectionMenu.showSelection(30, 33);
		SelectionHandle start = ReflectionHelpers.getField(reader.selectionMenu, "startHandle");
		int[] window = new int[2];
		((View) reader.getParent()).getLocationInWindow(window);
		int y = window[1] + reader.getTotalPaddingTop() + 5;
		// A down at the handle's offsetX and y 0 grabs it.
		StandInTestBase.touch(start, MotionEvent.ACTION_DOWN, start.offsetX, 0);
		StandInTestBase.touch(start, MotionEvent.ACTION_MOVE, 100, y);
		StandInTestBase.touch(start, MotionEvent.ACTION_UP, 100, y);
		int expected = reader.getLayout().getOffsetForHorizontal(0, 100 - reader.getTotalPaddingLeft());
		assertEquals(expected, reader.getSelection().getStart());
		assertEquals(33 - expected, reader.getSelection().getSelectedText().length());

		((View) reader.getParent()).scrollTo(0, 100);
		assertEquals(0, highlights(reader));
		assertFalse(handleShown(reader, "startHandle") || handleShown(reader, "endHandle"));
	}
}
