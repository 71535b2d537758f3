/*
 * Checks that CantoneseResultFormatter drops the <s> and </s> markers and ends a complete sentence
 * with a full-width question mark when it reads as a question, otherwise with a full-width period.
 */
package cn.gardario.asr.support;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CantoneseResultFormatterTest {

	@Test
	public void cantoneseQuestionsEndWithQuestionMark() {
		assertEquals("你去唔去咩？", new CantoneseResultFormatter().formatComplete("<s>你去唔去咩</s>"));
		assertEquals("点解佢唔嚟？", new CantoneseResultFormatter().formatComplete("点解佢唔嚟"));
		assertEquals("你讲乜？", new CantoneseResultFormatter().formatComplete("你讲乜"));
		assertEquals("我哋食饭。", new CantoneseResultFormatter().formatComplete("我哋食饭"));
		assertEquals("我去买野。", new CantoneseResultFormatter().formatComplete("我去买野"));

		// One formatter keeps state between calls: after a partial piece, the complete piece that
		// follows starts with a comma.
		CantoneseResultFormatter f = new CantoneseResultFormatter();
		assertEquals("佢嚟", f.formatPartial("佢嚟</s>"));
		assertEquals("，我走。", f.formatComplete("我走"));
		// A copy starts empty: nothing pending, nothing in fullText.
		assertEquals("好", f.copy().formatPartial("好"));
	}
}
