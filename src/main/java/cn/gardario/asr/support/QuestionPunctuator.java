/*
 * Decides whether English text is a question by testing it against case-insensitive regular
 * expressions compiled once in the static initializer. endPunctuation returns "?" as soon as any
 * pattern is found anywhere in the text, and "." otherwise, so pattern order only changes how
 * early the loop stops.
 */
package cn.gardario.asr.support;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QuestionPunctuator {
	public static final String PERIOD = ".";

	/**
	 * A raw list of Pattern objects. It is public and mutable, so patterns added later are also
	 * tested, and any element that is not a Pattern makes the cast in endPunctuation throw.
	 */
	public static List questionPatterns;

	static {
		questionPatterns = new ArrayList();

		// 一般疑问句: (should,ought to,may,need,must,were,could,will,are,can,have,had,do,
		// shall) + 主语(you,we,I,they)
		questionPatterns
				.add(compilePattern("(should|should not|shouldn't|ought to|ought not to|oughtn't|may|may not|mayn't|need|need not|needn't|must|must not|mustn't|were|were not|weren't|could|could not|couldn't|will|will not|won’t|are|are not|aren't|can|can not|can't|have|have not|haven't|had|had not|hadn't|do|do not|don't|did|did not|didn't|shall|shall not|shan't) (you|we|I|they) .*"));
		// The " .*" form needs a space after the subject, so this "$" twin covers text that ends
		// on the subject, as in "will you".
		questionPatterns
				.add(compilePattern("(should|should not|shouldn't|ought to|ought not to|oughtn't|may|may not|mayn't|need|need not|needn't|must|must not|mustn't|were|were not|weren't|could|could not|couldn't|will|will not|won’t|are|are not|aren't|can|can not|can't|have|have not|haven't|had|had not|hadn't|do|do not|don't|did|did not|didn't|shall|shall not|shan't) (you|we|I|they)$"));

		// 一般疑问句: am,am not,ain't + i
		questionPatterns.add(compilePattern("(am|am not|ain't) (i) .*"));
		questionPatterns.add(compilePattern("(am|am not|ain't) (i)$"));

		// (was,was not,wasn't,is,is not,isn't,has,has not,hasn't,can,can not,can't,does,does not,doesn't,did,did not,didn't,had,had
		// not,hadn't) + (it,he,she)
		questionPatterns.add(compilePattern("(was|was not|wasn't|is|is not|isn't|has|has not|hasn't|can|can not|can't|does|does not|doesn't|did|did not|didn't|had|had not|hadn't) (it|he|she) .*"));
		questionPatterns.add(compilePattern("(was|was not|wasn't|is|is not|isn't|has|has not|hasn't|can|can not|can't|does|does not|doesn't|did|did not|didn't|had|had not|hadn't) (it|he|she)$"));

		// 句首助动词:
		// (has,has not,hasn't,can,can not,can't,does,does not,doesn't,did,did
		// not,didn't,had, had not, hadn't)
		questionPatterns.add(compilePattern("^(has|has not|hasn't|can|can not|can't|does|does not|doesn't|did|did not|didn't|had|had not|hadn't) "));
		questionPatterns.add(compilePattern("^(has|has not|hasn't|can|can not|can't|does|does not|doesn't|did|did not|didn't|had|had not|hadn't) (that) "));

		// 特殊疑问句
		questionPatterns.add(compilePattern("^(who|when|what|where|which|how|why|how much|how many|how long|how old|what's|what is) "));
		// Each of these words ends a question only at the end of the sentence.
		questionPatterns.add(compilePattern("(why|how much|how many|how long|how old)$"));

		// 疑问词 + (do,did,is,hava,had,had not)
		questionPatterns.add(compilePattern("(who|when|what|where|which|how|why|how much|how many|how long|how old|what's) (do|did|is|hava|had|had not) .*"));
		questionPatterns.add(compilePattern("(who|when|what|where|which|how|why|how much|how many|how long|how old|what's) (do|did|is|hava|had|had not) "));
	}

	public static String endPunctuation(String sentence) {
		Iterator iterator = questionPatterns.iterator();
		boolean question = false;
		while (iterator.hasNext()) {
			Pattern p = (Pattern) iterator.next();
			Matcher m = p.matcher(sentence);

			if (m.find()) {
				question = true;
				break;
			}
		}
		// An empty sentence matches no pattern and gets ".".
		return question ? "?" : PERIOD;
	}

	private static Pattern compilePattern(String pattern) {
		// CASE_INSENSITIVE lets the lowercase "i" subject and capitalised first words match alike.
		return Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
	}
}
