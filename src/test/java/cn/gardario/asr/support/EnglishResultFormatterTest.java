/*
 * Checks that EnglishResultFormatter strips the markers and joins pieces: a second partial starts
 * with a comma and no space, while a complete piece starts with a space and ends with "?" or "."
 * by the question test.
 */
package cn.gardario.asr.support;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.qualelio.taozuowen.StandInTestRunner;
import org.robolectric.annotation.Config;

// Robolectric for AsrLogger's android.util.Log.
@RunWith(StandInTestRunner.class)
@Config(application = Application.class)
public class EnglishResultFormatterTest {

	@Test
	public void piecesAreSpacedAndSentenceEndsWithEnglishMark() {
		EnglishResultFormatter f = new EnglishResultFormatter();
		assertEquals("hello", f.formatPartial("<s>hello</s>"));
		assertEquals(",world", f.formatPartial("world"));
		assertEquals(" how are you?", f.formatComplete("how are you</s>"));

		f = new EnglishResultFormatter();
		assertEquals("it", f.formatPartial("<s>it"));
		assertEquals(" is fine.", f.formatComplete("is fine</s>"));
		// A result that is empty after cleaning yields an empty string, with no mark added.
		assertEquals("", new EnglishResultFormatter().formatComplete("<s></s>"));
	}
}
