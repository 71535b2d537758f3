/*
 * Drives the reading screen the way a list row would. CompositionReadingActivity.start builds the
 * intent from a bare host activity, and the screen is then launched with that intent. The test
 * waits for the text and tags fetched by id to replace the stale ones the intent carried. Finally
 * it taps the second tag with real touch events and checks that a search screen is started with
 * that tag's text.
 */
package com.qualelio.taozuowen.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.StandInTestBase;
import com.qualelio.taozuowen.StandInTestRunner;
import com.qualelio.taozuowen.model.CompositionItem;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 6: the reading screen refreshes its composition from the stand-in and lists its tags. */
@RunWith(StandInTestRunner.class)
public class ReadingJobTest extends StandInTestBase {

	@Test
	public void readingRefreshesByIdListsTagsAndTagOpensSearch() throws Exception {
		// What a list row hands over before the article is fetched: id 8 with stale text, no tags.
		CompositionItem shown = new CompositionItem();
		shown.setId(8);
		shown.setTitle("热闹的春节");
		shown.setContent("旧的正文");
		shown.setRelatedTags(new HashMap());
		Activity list = Robolectric.buildActivity(Activity.class).setup().get();
		CompositionReadingActivity.start(list, shown);
		// start only records the intent on the host's shadow, and the reading activity is built
		// from it separately, so the title check below sees what the intent carried before any
		// fetch.
		Intent open = shadowOf(list).getNextStartedActivity();
		final CompositionReadingActivity a = Robolectric.buildActivity(CompositionReadingActivity.class, open).setup().get();
		assertEquals("热闹的春节", ((TextView) a.findViewById(R.id.txt_title)).getText().toString());

		// The expected body is read from the server's data for id 8, so the wait below passes only
		// once the fetched content has replaced the stale text set above.
		String content = server().data().compositions().stream().filter(c -> c.id == 8).findFirst().get().content;
		waitUntil(() -> a.readerView.getText().toString().equals(content));
		final AdapterView tags = (AdapterView) a.findViewById(R.id.tag_list);
		// Two tag rows appear only after the fetch, because the item handed over had an empty tag
		// map.
		waitUntil(() -> tags.getChildCount() == 2);
		assertEquals("春节", ((TextView) tags.getChildAt(0)).getText().toString());
		assertEquals("家乡", ((TextView) tags.getChildAt(1)).getText().toString());

		View second = tags.getChildAt(1);
		// The tap goes to the tag list itself, at the horizontal middle of its second child and
		// half its height, so the list's own hit-testing picks the item.
		int x = (second.getLeft() + second.getRight()) / 2;
		touch(tags, MotionEvent.ACTION_DOWN, x, second.getHeight() / 2);
		touch(tags, MotionEvent.ACTION_UP, x, second.getHeight() / 2);
		// A second of idle lets the posted click handling run before the started intent is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent search = shadowOf(a).getNextStartedActivity();
		assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
		assertEquals("家乡", search.getStringExtra("extra_data"));
	}
}
