/*
 * Sets the same marks and question pattern that the base fields already start with, so output
 * equals a plain ResultFormatter's; copy and clone give a fresh instance with empty state.
 */
package cn.gardario.asr.support;

public class ChineseResultFormatter extends ResultFormatter {
	public ChineseResultFormatter() {
		initPunctuation();
	}
	
    @Override
    protected void initPunctuation() {
    	comma = "，";
    	doubleComma = comma + comma;
    	questionMark = "？";
        period = "。";
        questionPattern = "([吗呢]$)|(^(请问)|(为(什么|啥))|(怎么))";
    }
    
	public ResultFormatter copy() {
		return new ChineseResultFormatter();
	}
	
	@Override
	public Object clone() {
		return copy();
	}
}
