/*
 * Tests the search screen against a Thrift service and the HTTP word search. The helpers read row
 * texts from the hot-word and record LinearLayouts by child view id and collect the
 * CompositionItem entries of the result ListView. searchTyped sets the text, presses the button
 * and waits for results, so every call also adds one history entry. The tests cover hot words that
 * match the service's own answer, suggestions with counts for a typed prefix, highlighted result
 * titles that open reading, a failing client for a bad address, newest-first history with
 * clearing, and the button's blank and empty cases.
 */
package com.qualelio.taozuowen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qualelio.rpc.ServiceConnection;
import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.StandInTestBase;
import com.qualelio.taozuowen.StandInTestRunner;
import com.qualelio.taozuowen.model.CompositionItem;
import com.qualelio.taozuowen.util.SearchHistoryStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.thrift.TException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 9: the search screen against the stand-in's Thrift service and word search. */
@RunWith(StandInTestRunner.class)
public class SearchJobTest extends StandInTestBase {

	private static List<String> texts(LinearLayout rows, int id) {
		List<String> out = new ArrayList<>();
		// Rows that lack the given view id are skipped, so the list holds only the texts of rows
		// that have it.
		for (int i = 0; i < rows.getChildCount(); i++) {
			View v = rows.getChildAt(i).findViewById(id);
			if (v != null) {
				out.add(((TextView) v).getText().toString());
			}
		}
		return out;
	}

	private static List<CompositionItem> results(SearchActivity a) {
		ListView list = (ListView) a.findViewById(R.id.zlist);
		List<CompositionItem> out = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			// getItemAtPosition also covers header and footer positions; the instanceof check
			// keeps only compositions.
			if (list.getItemAtPosition(i) instanceof CompositionItem) {
				out.add((CompositionItem) list.getItemAtPosition(i));
			}
		}
		return out;
	}

	private static void searchTyped(SearchActivity a, String word) throws Exception {
		a.searchInput.setText(word);
		a.searchButton.performClick();
		waitUntil(() -> results(a).size() > 0);
	}

	@Test
	public void searchShowsHotWordsSuggestionsAndHighlightedResultsThatOpenReading() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.searchtext).performClick();
		final SearchActivity a = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		waitUntil(() -> a.hotList.getChildCount() > 0);
		Set<String> hot = new HashSet<>(texts(a.hotList, R.id.hottitle));
		// The comparison is between sets, so the order in which rows are shown does not matter.
		assertEquals(new HashSet<>(new ServiceConnection().getClient().getHotWords().keySet()), hot);

		// Typing alone, without pressing the button, fills recordList with suggestion rows.
		a.searchInput.setText("春");
		waitUntil(() -> texts(a.recordList, R.id.recordtitle).contains("春雨"));
		int row = texts(a.recordList, R.id.recordtitle).indexOf("春雨");
		assertEquals("约2篇作文", ((TextView) a.recordList.getChildAt(row).findViewById(R.id.counttitle)).getText().toString());

		searchTyped(a, "妈妈");
		assertEquals(View.VISIBLE, a.mListContainer.getVisibility());
		List<CompositionItem> found = results(a);
		assertEquals(3, found.size());
		ListView list = (ListView) a.findViewById(R.id.zlist);
		// Adapter positions count the header views, so the first result sits at
		// getHeaderViewsCount().
		int first = list.getHeaderViewsCount();
		View rowView = list.getAdapter().getView(first, null, list);
		Spanned title = (Spanned) ((TextView) rowView.findViewById(R.id.title)).getText();
		assertEquals("我的妈妈", title.toString());
		ForegroundColorSpan[] spans = title.getSpans(0, title.length(), ForegroundColorSpan.class);
		// A single foreground span from offset 2 to 4 covers exactly the two-character keyword at
		// the end of the four-character title.
		assertEquals(1, spans.length);
		assertEquals(2, title.getSpanStart(spans[0]));
		assertEquals(4, title.getSpanEnd(spans[0]));

		// The click hands the whole CompositionItem to reading as a parcelable extra.
		list.performItemClick(rowView, first, 0);
		Intent reading = shadowOf(a).getNextStartedActivity();
		assertEquals(CompositionReadingActivity.class.getName(), reading.getComponent().getClassName());
		assertEquals("我的妈妈", ((CompositionItem) reading.getParcelableExtra("extra_data")).getTitle());
	}

	@Test
	public void badServiceAddressFailsTheCallInsteadOfGivingNoClient() {
		String url = System.getProperty("taozuowen.thrift.url");
		// An address that no client can be built from must make getClient throw TException; the
		// old property is restored in finally so that later tests still reach the service.
		System.setProperty("taozuowen.thrift.url", "stand-in:thrift");
		try {
			new ServiceConnection().getClient();
			fail("no client can be built for that address");
		} catch (TException expected) {
		} finally {
			System.setProperty("taozuowen.thrift.url", url);
		}
	}

	@Test
	public void historyListsNewestFirstAndClearEmptiesIt() throws Exception {
		final SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
		assertEquals(View.VISIBLE, a.emptyView.getVisibility());
		searchTyped(a, "春节");
		searchTyped(a, "妈妈");
		a.clearIcon.performClick();
		// After the clear icon empties the input, clicking the input shows the stored history
		// instead of suggestions.
		a.searchInput.performClick();
		assertEquals(View.VISIBLE, a.recordList.getVisibility());
		// Newest first: the second search comes before the first.
		assertEquals(List.of("妈妈", "春节"), texts(a.recordList, R.id.recordtitle));

		// The last child of the history list is the clear row; clicking it removes every row and
		// every stored record.
		a.recordList.getChildAt(a.recordList.getChildCount() - 1).performClick();
		assertEquals(0, a.recordList.getChildCount());
		assertEquals(View.VISIBLE, a.emptyView.getVisibility());
		assertTrue(new SearchHistoryStore(a).getRecords().isEmpty());
	}

	@Test
	public void buttonToastsOnBlankTextAndCancelsWhenEmpty() {
		SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
		// Whitespace-only text shows a toast and keeps the screen open, while empty text finishes
		// it.
		a.searchInput.setText("   ");
		a.searchButton.performClick();
		assertEquals(a.getString(R.string.searchempty), ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		a.searchInput.setText("");
		a.searchButton.performClick();
		assertTrue(a.isFinishing());
	}
}
