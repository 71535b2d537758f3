/*
 * Turns a stream of text chunks into punctuated output. formatPartial handles each interim chunk
 * and formatComplete the last one, and both share pendingPrefix and fullText until reset() clears
 * them. Listed tags are removed or turned into commas, and a comma ending a chunk is held back and
 * emitted before the next chunk. The finished text gets questionMark or period, chosen by
 * questionPattern, and subclasses change marks and patterns in initPunctuation.
 */
package cn.gardario.asr.support;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResultFormatter {
    protected String pendingPrefix = "";

    /**
     * Holds all text accepted since reset(), including any trailing comma that formatPartial
     * withheld from its return value; empty means nothing has been accepted yet.
     */
    protected String fullText = "";

    protected String comma = "，";
    protected String doubleComma = comma + comma;
    protected String questionMark = "？";
    protected String period = "。";
    protected String questionPattern = "([吗呢]$)|(^(请问)|(为(什么|啥))|(怎么))";

    /**
     * Built from comma only when the object is constructed, as are doubleComma and both patterns,
     * so a subclass that changes comma in initPunctuation must rebuild them all.
     */
    protected String leadingCommaRegex = "^" + comma;
    protected String trailingCommaRegex = comma + "$";

    protected boolean enablePunctuation = true;
    protected Pattern emptyPattern = null;
    
    protected Pattern leadingCommaPattern = Pattern.compile(leadingCommaRegex);
    protected Pattern trailingCommaPattern = Pattern.compile(trailingCommaRegex);
    
    public ResultFormatter() {

    }

    protected void initPunctuation() {

    }

    public void setPunctuationEnabled(boolean enable) {
        this.enablePunctuation = enable;
    }

    public boolean isPunctuationEnabled(boolean enable) {
        return enablePunctuation;
    }

    public String cleanText(String input) {
        String result = "";
        if (input != null && !"".equals(input)) {
        	Pattern sPattern = Pattern.compile("<s>|<unk>");
    		Pattern endPattern = Pattern.compile("(</s>)+|<SIL>");
    		Pattern doublePattern = Pattern.compile(doubleComma);
    		String text = sPattern.matcher(input).replaceAll("");
    		if(enablePunctuation) {
    			// Each "</s>" run and each "<SIL>" becomes a comma, and each adjacent pair of
    			// commas is merged into one; with punctuation off, both are deleted.
    			result = doublePattern.matcher(endPattern.matcher(text).replaceAll(comma)).replaceAll(comma);
    		}else {
    			result = doublePattern.matcher(endPattern.matcher(text).replaceAll("")).replaceAll("");
    		}
    		
			if(endsWithComma(fullText)) {
				result = trailingCommaPattern.matcher(result).replaceAll("");
			}
        }
		return result;
    }

    public void reset() {
        pendingPrefix = "";
        fullText = "";
    }

    public boolean startsWithComma(String input) {
        if ("".equals(input)) {
            return false;
        }

        return leadingCommaPattern.matcher(input).find();
    }

    public boolean endsWithComma(String input) {
        if ("".equals(input)) {
            return false;
        }

        return trailingCommaPattern.matcher(input).find();
    }

    public String formatPartial(String input) {
        if (input == null || "".equals(input)) {
            return "";
        }
        
        // 去除字符、“,”
        String tmp = cleanText(input);
        
        // 第一个词语且无“,”  或非第一个词语且有“,”  去除
        if ("".equals(fullText) || !"".equals(pendingPrefix)) {
        	tmp = leadingCommaPattern.matcher(tmp).replaceAll("");
        }       

        fullText += tmp;

        // Example: from empty state, "abc</s>" cleans to "abc，", is stored with its comma, and is
        // returned as "abc" with "，" pending. A following "def" then returns "，def", matching
        // fullText "abc，def".
        if (endsWithComma(tmp)) {
        	tmp = trailingCommaPattern.matcher(tmp).replaceAll("");
            pendingPrefix = comma;
        } else {
            if (enablePunctuation) {
            	tmp = pendingPrefix + tmp;
            }

            pendingPrefix = "";
        }
        return tmp;
    }

    public String formatComplete(String input) {
        // 去尾逗号
        String result = Pattern.compile("(" + trailingCommaRegex + ")").matcher(cleanText(input)).replaceAll("");

        if ("".equals(result) && "".equals(fullText)) {
            return result;
        }
        
        // 去头逗号
        if ("".equals(fullText) || !"".equals(pendingPrefix)) {
        	result = leadingCommaPattern.matcher(result).replaceAll("");
        }
        
        // fullText is kept, so reset() must be called before the next sentence, or the end mark
        // and the leading-comma check will see the old text.
        fullText += result;
        
        if (!"".equals(fullText)) {
            if (enablePunctuation) {
            	result = pendingPrefix + result;
            }
        	pendingPrefix = "";
        }

        if (enablePunctuation) {
        	result += pickEndMark(fullText);
        }

        return result;
    }

    protected String pickEndMark(String fullText) {
        Pattern p = Pattern.compile(questionPattern);
        Matcher m = p.matcher(fullText);

        return (m.find()) ? questionMark : period;
    }
}
