/*
 * Checks that QuestionPunctuator.endPunctuation returns "?" for sentences opening with a question
 * word or an auxiliary such as "can", "is" or "am", or ending with "why", and "." otherwise, even
 * when "why" sits inside the sentence.
 */
package cn.gardario.asr.support;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class QuestionPunctuatorTest {

	@Test
	public void questionsGetQuestionMarkOthersPeriod() {
		assertEquals("?", QuestionPunctuator.endPunctuation("what is your name"));
		assertEquals("?", QuestionPunctuator.endPunctuation("Can you help me"));
		assertEquals("?", QuestionPunctuator.endPunctuation("is it raining"));
		assertEquals("?", QuestionPunctuator.endPunctuation("am I late"));
		assertEquals(".", QuestionPunctuator.endPunctuation("I like reading"));
		assertEquals(".", QuestionPunctuator.endPunctuation("the weather is fine"));
		assertEquals("?", QuestionPunctuator.endPunctuation("you did that why"));
		assertEquals(".", QuestionPunctuator.endPunctuation("I know why he left"));
	}
}
