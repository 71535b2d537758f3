/*
 * Drives CompositionListActivity against the server's data: paging, refresh, filter choices and
 * the reading screen for category 0, a category opened while the stage list holds a stage without
 * genres, an unknown category, empty and offline results, and the signature list of category 14
 * with copy on long press. Expected ids come from the server data through primaryIds and are
 * compared with the items the list view holds, read by reflection.
 */
package com.qualelio.taozuowen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.StandInTestBase;
import com.qualelio.taozuowen.genre.GenreManager;
import com.qualelio.taozuowen.model.CompositionItem;
import com.qualelio.taozuowen.views.CategoryFilterView;
import com.qualelio.taozuowen.views.CategoryView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.qualelio.taozuowen.StandInTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import standin.Data;

/** Jobs 4 and 5: a category's list with its filters, and the signature list. */
@RunWith(StandInTestRunner.class)
public class CategoryListJobTest extends StandInTestBase {

	/**
	 * Waits twice: first for genre data, since the activity builds its filters from it, then for
	 * the first page of items to arrive.
	 */
	private static CompositionListActivity open(int category) throws Exception {
		// As after the app's first start: the genres have come from the server.
		waitUntil(() -> app().getSharedPreferences("genre", 0).contains("genre_list"));
		final CompositionListActivity activity = Robolectric.buildActivity(CompositionListActivity.class,
				new Intent(app(), CompositionListActivity.class).putExtra("extra_data", category)).setup().get();
		waitUntil(() -> !items(activity).isEmpty());
		return activity;
	}

	/**
	 * Reads the list view's private items field by reflection; this is the list the adapter shows.
	 */
	private static List items(CompositionListActivity activity) {
		return (List) ReflectionHelpers.getField(activity.listView, "items");
	}

	private static List<Long> ids(CompositionListActivity activity) {
		List<Long> ids = new ArrayList<Long>();
		for (Object item : items(activity)) {
			ids.add(((CompositionItem) item).getId());
		}
		return ids;
	}

	/**
	 * Finds the filter whose key matches, opens its drop-down with a click and clicks the entry at
	 * position in its private list; a key no filter has only idles. The 600 ms idle lets the
	 * choice and any reload it posts run.
	 */
	private static void choose(CompositionListActivity activity, String key, int position) throws Exception {
		CategoryView filters = (CategoryView) activity.findViewById(R.id.category_view);
		for (int i = 0; i < filters.getChildCount(); i++) {
			CategoryFilterView filter = (CategoryFilterView) filters.getChildAt(i);
			if (filter.getKey().equals(key)) {
				filter.performClick();
				ListView list = (ListView) ReflectionHelpers.getField(filter, "listView");
				list.performItemClick(null, position, position);
			}
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	/**
	 * Ids of stage-1 compositions of the given genre, or of every genre when genre is 0, sorted
	 * newest id first: ids 3, 8 and 5 give [8, 5, 3], the order the list must show.
	 */
	private static List<Long> primaryIds(int genre) throws Exception {
		List<Long> ids = new ArrayList<Long>();
		for (Data.Composition c : server().data().compositions()) {
			if (c.stage == 1 && (genre == 0 || c.genre == genre)) {
				ids.add(c.id);
			}
		}
		ids.sort((a, b) -> Long.compare(b, a));
		return ids;
	}

	@Test
	public void categoryListPagesFiltersAndOpensReading() throws Exception {
		final CompositionListActivity activity = open(0);
		assertEquals("小学作文", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
		CategoryView filters = (CategoryView) activity.findViewById(R.id.category_view);
		// The filter bar must measure exactly 40 dp in pixels, rounded, with no state bits set: at
		// density 1.5 that is 60.
		assertEquals(Math.round(40 * activity.getResources().getDisplayMetrics().density), filters.getMeasuredHeightAndState());
		List<String> keys = new ArrayList<String>();
		for (int i = 0; i < filters.getChildCount(); i++) {
			keys.add(((CategoryFilterView) filters.getChildAt(i)).getKey());
		}
		assertEquals(Arrays.asList("genre_id", "grade_id", "counter_id"), keys);
		assertEquals(primaryIds(0), ids(activity));

		// Shrinks the page size to 2 by reflection, then clears and reloads from the first page,
		// so paging shows on the few items the server holds.
		ReflectionHelpers.setField(activity.listView, "pageSize", 2);
		activity.listView.clear();
		activity.listView.startRefresh();
		waitUntil(() -> items(activity).size() == 2);
		// Loading more appends the second page, taking the list from 2 to 4 items, which must be
		// the first four expected ids in order, with no gaps or repeats between pages.
		activity.listView.onLoadMore();
		waitUntil(() -> items(activity).size() == 4);
		assertEquals(primaryIds(0).subList(0, 4), ids(activity));
		// A refresh must leave the four loaded ids as they were; the sleep and idle give its
		// request time to finish before the check.
		activity.listView.onRefresh();
		Thread.sleep(300);
		waitUntil(() -> true);
		assertEquals(primaryIds(0).subList(0, 4), ids(activity));

		// The second entry of the genre filter selects genre 1; with the page size still 2, the
		// first page holds that genre's two newest ids.
		choose(activity, "genre_id", 1);
		waitUntil(() -> items(activity).size() == 2);
		assertEquals(primaryIds(1).subList(0, 2), ids(activity));

		// Row position 1 opens item 0, so row positions run one ahead of item indices.
		activity.listView.performItemClick(null, 1, 0);
		Intent reading = shadowOf(activity).getNextStartedActivity();
		assertEquals(CompositionReadingActivity.class.getName(), reading.getComponent().getClassName());
		assertEquals(primaryIds(1).get(0).longValue(), ((CompositionItem) reading.getParcelableExtra("extra_data")).getId());
	}

	@Test
	public void genreListSkipsAStageWithoutGenresAndAnUnknownCategoryClosesCleanly() throws Exception {
		waitUntil(() -> app().getSharedPreferences("genre", 0).contains("genre_list"));
		// Puts a stage 9 without genres at the front of the saved stage list, reparses it through
		// the private parseGenreInfo and installs the result in GenreManager, so the activity sees
		// it with no network round trip.
		JSONObject saved = new JSONObject(app().getSharedPreferences("genre", 0).getString("genre_list", ""));
		JSONArray stages = saved.getJSONObject("list").getJSONArray("stage_list");
		JSONArray withExtra = new JSONArray().put(new JSONObject().put("stage_id", 9).put("label", "其他"));
		for (int i = 0; i < stages.length(); i++) {
			withExtra.put(stages.get(i));
		}
		saved.getJSONObject("list").put("stage_list", withExtra);
		Object info = ReflectionHelpers.callStaticMethod(GenreManager.class, "parseGenreInfo",
				ClassParameter.from(String.class, saved.toString()));
		ReflectionHelpers.setField(GenreManager.getInstance(), "genreInfo", info);
		// Category 7 must open despite stage 9 having no genres, and start with genre_id "1" in
		// its request parameters.
		final CompositionListActivity activity = Robolectric.buildActivity(CompositionListActivity.class,
				new Intent(app(), CompositionListActivity.class).putExtra("extra_data", 7)).setup().get();
		assertFalse(activity.isFinishing());
		assertEquals("1", activity.params.get("genre_id"));

		// Category 99 matches no category, so the activity finishes during setup; destroy must
		// still run without error.
		CompositionListActivity unknown = Robolectric.buildActivity(CompositionListActivity.class,
				new Intent(app(), CompositionListActivity.class).putExtra("extra_data", 99)).setup().destroy().get();
		assertTrue(unknown.isFinishing());
	}

	@Test
	public void emptyFilterShowsEmptyTextOrNetworkErrorOffline() throws Exception {
		// Genre entry 1 with grade entry 6 matches no composition in the server data, so the empty
		// view shows the empty_result text.
		final CompositionListActivity activity = open(0);
		choose(activity, "genre_id", 1);
		choose(activity, "grade_id", 6);
		waitUntil(() -> activity.listView.getEmptyView() != null && activity.listView.getEmptyView().isShown());
		final TextView empty = (TextView) activity.listView.getEmptyView();
		assertEquals(activity.getString(R.string.empty_result), empty.getText().toString());
		// Once offline, a new filter choice makes the same empty view show network_error; the
		// sleep lets the failing request end.
		goOffline();
		choose(activity, "counter_id", 1);
		Thread.sleep(300);
		waitUntil(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals(activity.getString(R.string.network_error), empty.getText().toString());
	}

	@Test
	public void signaturesHaveNoTitleOpenNothingAndCopyOnLongPress() throws Exception {
		final CompositionListActivity activity = open(14);
		// The signature list's first page holds at most 30 items: 12 signatures give 12, 45 give
		// 30.
		assertEquals(server().data().signatures().size() > 30 ? 30 : server().data().signatures().size(), items(activity).size());
		View row = activity.listView.getAdapter().getView(1, null, activity.listView);
		assertEquals(View.GONE, row.findViewById(R.id.titleview).getVisibility());
		// Clicking a signature row starts no activity.
		activity.listView.performItemClick(row, 1, 0);
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Long-pressing row 1 shows the popup; its copy action closes it and puts item 0's trimmed
		// content on the clipboard, again one row ahead of the item index.
		activity.listView.getOnItemLongClickListener().onItemLongClick(activity.listView, row, 1, 0);
		assertTrue(activity.popupWindow.isShowing());
		activity.popupWindow.getContentView().findViewById(R.id.txt_copy).performClick();
		assertFalse(activity.popupWindow.isShowing());
		String content = ((CompositionItem) items(activity).get(0)).getContent();
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(content.trim(), clipboard.getText().toString());
		assertEquals("内容已复制到剪切板", ShadowToast.getTextOfLatestToast());
	}
}
