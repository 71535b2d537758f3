/*
 * Prints, rather than asserts, what the app does when started: it builds the guide activity, moves
 * to its last page and presses start, builds MainActivity from the intent the guide started, waits
 * for the hot list, then prints each tile's title with a mark for hot ones and whether the update
 * dialog appeared.
 */
package com.qualelio.taozuowen.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.StandInTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.qualelio.taozuowen.StandInTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start, not a test: `mvn test -Dtest=AppLauncher` starts the stand-in server, launches
 * the app from its Application through the launcher activity to the main screen, and prints what
 * that screen shows.
 */
@RunWith(StandInTestRunner.class)
public class AppLauncher extends StandInTestBase {

	@Test
	public void launch() throws Exception {
		System.out.println("stand-in server on port " + server().port());
		final IntroduceActivity intro = Robolectric.buildActivity(IntroduceActivity.class).setup().get();
		System.out.println("guide shown: " + (intro.viewPager != null));
		// Page 2 is the guide's last page, where the start button is shown.
		intro.viewPager.setCurrentItem(2);
		intro.startExperience(intro.startButton);
		Intent next = shadowOf(intro).getNextStartedActivity();
		final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// hotTagIndices is set only once the hot list has arrived, so tiles built after this show
		// their badges.
		waitUntil(() -> main.hotTagIndices != null);
		GridView grid = (GridView) main.findViewById(R.id.gridview);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View tile = grid.getAdapter().getView(i, null, grid);
			boolean hot = tile.findViewById(R.id.hotlogo).getVisibility() == View.VISIBLE;
			System.out.println("tile " + i + ": " + ((TextView) tile.findViewById(R.id.title)).getText() + (hot ? "  [hot]" : ""));
		}
		// One more idle pass runs whatever the version check posted before the dialog is looked
		// for.
		waitUntil(() -> true);
		System.out.println("update dialog shown: " + (ShadowDialog.getLatestDialog() != null));
	}
}
