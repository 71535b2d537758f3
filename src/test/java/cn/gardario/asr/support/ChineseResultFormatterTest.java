/*
 * Checks that ChineseResultFormatter strips the markers, leaves partial pieces without an end
 * mark, joins each later piece with a leading comma, and closes a complete sentence with a
 * question mark or period; reset clears the held state and turning punctuation off passes pieces
 * through bare.
 */
package cn.gardario.asr.support;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChineseResultFormatterTest {

	@Test
	public void heldCommaJoinsPiecesAndEndMarkFitsTheSentence() {
		ResultFormatter f = new ChineseResultFormatter();
		assertEquals("你好，吗", f.cleanText("你好</s><SIL>吗"));
		assertEquals("你好", f.formatPartial("<s>你好</s>"));
		assertEquals("，世界", f.formatPartial("世界"));
		assertEquals("在吗？", f.formatComplete("在吗</s>"));

		f.reset();
		// An empty complete result yields an empty string and gets no end mark.
		assertEquals("", f.formatComplete("<s></s>"));
		assertEquals("今天", f.formatPartial("今天<SIL>"));
		assertEquals("，天气很好。", f.formatComplete("天气很好</s>"));

		f = new ChineseResultFormatter();
		f.setPunctuationEnabled(false);
		assertEquals("你好", f.formatPartial("你好</s>"));
		assertEquals("世界", f.formatComplete("世界</s>"));
	}
}
