/*
 * Formats English text chunks using the base class's shared pendingPrefix and fullText state. It
 * trims each chunk, separates chunks with a space, folds a space before a comma into the comma,
 * and picks the end mark with QuestionPunctuator instead of questionPattern.
 */
package cn.gardario.asr.support;

import java.util.regex.Pattern;

public class EnglishResultFormatter extends ResultFormatter {
	/**
	 * Matches the " ," that is left when a held comma is joined and the separating space is then
	 * put in front.
	 */
	protected Pattern spacedCommaPattern = Pattern.compile(" ,");
	
	public EnglishResultFormatter() {
		initPunctuation();
	}
	
    @Override
    public String formatPartial(String input) {
        if (input == null || "".equals(input)) {
            return "";
        }
        
        // 去除字符、“,”
        String tmp = cleanText(input.trim());
        
        // 第一个词语且无“,”  或非第一个词语且有“,”  去除
        if ("".equals(fullText) || !"".equals(pendingPrefix)) {
        	tmp = leadingCommaPattern.matcher(tmp).replaceAll("");
        }       
        
        // Example: with fullText "hello" and pendingPrefix ",", input "world" becomes ",world",
        // then " ,world", then ",world", which leaves fullText as "hello,world".
        if (endsWithComma(tmp)) {
        	tmp = trailingCommaPattern.matcher(tmp).replaceAll("");
            pendingPrefix = comma;
        } else {
            if (enablePunctuation) {
            	tmp = pendingPrefix + tmp;
            }else {
            	tmp = " " + tmp;
            }

            pendingPrefix = "";
        }
        
        tmp = tmp.trim();
        // 补齐字符间空格
        if(!"".equals(fullText) && !"".equals(tmp))
        	tmp = " " + tmp;
        
        if (enablePunctuation) 
        	tmp = spacedCommaPattern.matcher(tmp).replaceAll(",");
        else 
        	tmp = spacedCommaPattern.matcher(tmp).replaceAll(" ");
        
        // Unlike the base class, fullText grows only after the trailing comma is removed and the
        // space is added, so it equals the concatenated partial return values.
        fullText += tmp;
        return tmp;
    }
    
    /**
     * English marks. doubleComma, both regex strings and their patterns are rebuilt because they
     * derive from comma; formatComplete compiles trailingCommaRegex on each call.
     */
    @Override
    protected void initPunctuation() {
    	comma = ",";
    	questionMark = "?";
    	period = ".";
    	doubleComma = ",,";
    	leadingCommaRegex = "^" + comma;
    	trailingCommaRegex = comma + "$";
    	leadingCommaPattern = Pattern.compile(leadingCommaRegex);
    	trailingCommaPattern = Pattern.compile(trailingCommaRegex);
    }
    
	public ResultFormatter copy() {
		return new EnglishResultFormatter();
	}
	
	@Override
	public Object clone() {
		return copy();
	}
	
	@Override
	public String formatComplete(String input) {
		AsrLogger.info("AsrResultFormatEnglish  sentence");
		// input must not be null, since it is trimmed before cleanText sees it.
		String result = Pattern.compile("(" + trailingCommaRegex + ")").matcher(cleanText(input.trim())).replaceAll("");
		if ("".equals(result) && "".equals(fullText)) {
            return result;
        }
        
        // 去头逗号
        if ("".equals(fullText) || !"".equals(pendingPrefix)) {
        	result = leadingCommaPattern.matcher(result).replaceAll("");
        }
		
        result = result.trim();
        
        
        if (!"".equals(fullText)) {
            if (enablePunctuation) {
            	result = pendingPrefix + result;
            }else {
            	result = " " + result;
            }
        	pendingPrefix = "";
        }
        
        // 补齐字符间空格
        if(!"".equals(fullText) && !"".equals(result))
        	result = " " + result;
        
        // The end mark is chosen from all text since the last reset(), and it is left off when
        // punctuation is disabled.
        fullText += result;
        if (enablePunctuation) {
        	//去除逗号间空格
        	result = spacedCommaPattern.matcher(result).replaceAll(",") + pickEndMark(fullText);
        }else {
        	result = spacedCommaPattern.matcher(result).replaceAll(" ");
        }
        AsrLogger.info("AsrResultFormatEnglish over...");
        return result;
	}
	
	@Override
    protected String pickEndMark(String fullText) {
		return QuestionPunctuator.endPunctuation(fullText);
    }
}
