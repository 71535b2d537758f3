/*
 * Robolectric tests that drive the voice search dialog opened from SearchActivity and feed the
 * shadowed microphone synthetic audio. Each test builds the activity, sets the audio source or the
 * network state, opens the dialog with a click, and then waits for or checks the dialog's views.
 * The audio source is static shadow state, so it has to be set before the dialog starts recording
 * and cleared after each test.
 */
package cn.gardario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.StandInTestBase;
import com.qualelio.taozuowen.ui.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.qualelio.taozuowen.StandInTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

/** Job 10: voice search from the search screen. */
@RunWith(StandInTestRunner.class)
public class VoiceSearchFlowTest extends StandInTestBase {

	/**
	 * The microphone gives `bytes` of a square wave of the amplitude (0: silence) at about real
	 * speed, then ends.
	 */
	private static void speak(final int amplitude, final int bytes) {
		// The source is static shadow state that every later test shares until quiet clears it.
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			int left = bytes;

			public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
				if (left <= 0) {
					return -1;
				}
				// Each read returns at most what is left; with 4096-byte reads, 32000 bytes take 8
				// reads and the last one returns 3328.
				int n = Math.min(size, left);
				for (int i = 0; i + 1 < n; i += 2) {
					// Samples are 16-bit little-endian, low byte first: 10 samples at +amplitude,
					// then 10 at -amplitude, and the pattern restarts at each read; an odd n
					// leaves its last byte untouched.
					short s = (short) ((i / 2) % 20 < 10 ? amplitude : -amplitude);
					data[offset + i] = (byte) s;
					data[offset + i + 1] = (byte) (s >> 8);
				}
				left -= n;
				try {
					// Sleeping n/32 ms paces the stream at 32 bytes per millisecond, so 32000
					// bytes take about one second.
					Thread.sleep(n / 32);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				return n;
			}
		});
	}

	@After
	public void quiet() {
		ShadowAudioRecord.clearSource();
	}

	private static Dialog openVoice(SearchActivity search) {
		search.findViewById(R.id.clearedit).performClick();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void spokenPhraseIsSearched() throws Exception {
		final SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		// The source is set before openVoice so that recording reads this wave from its very first
		// read.
		speak(8000, 32000);
		final Dialog dialog = openVoice(search);
		final ProgressBar volume = (ProgressBar) dialog.findViewById(R.id.voice_volume);
		// A nonzero volume shows that the audio reached the level meter before the search result
		// is checked.
		waitUntil(() -> volume.getProgress() > 0);
		final ListView list = (ListView) search.findViewById(R.id.zlist);
		waitUntil(() -> !dialog.isShowing() && list.getAdapter() != null && list.getAdapter().getCount() > 0);
		assertEquals(SPOKEN, ((EditText) search.findViewById(R.id.searchtext)).getText().toString());
	}

	@Test
	public void silenceShowsNothingHeard() throws Exception {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		speak(0, 32000);
		final Dialog dialog = openVoice(search);
		final TextView state = (TextView) dialog.findViewById(R.id.voice_state);
		waitUntil(() -> search.getString(R.string.voice_nothing_heard).equals(state.getText().toString()));
		assertTrue(dialog.isShowing());
	}

	@Test
	public void offlineShowsNetworkErrorAndSettings() {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		goOffline();
		Dialog dialog = openVoice(search);
		assertEquals("\u7F51\u7EDC\u8FDE\u63A5\u9519\u8BEF", ((TextView) dialog.findViewById(R.id.voice_state)).getText().toString());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.voice_setting).getVisibility());
	}
}
