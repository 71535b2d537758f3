/*
 * Keeps the base class's full-width marks and changes only questionPattern; copy and clone give a
 * fresh instance with empty state.
 */
package cn.gardario.asr.support;

public class CantoneseResultFormatter extends ResultFormatter {
	public CantoneseResultFormatter() {
		initPunctuation();
	}
	
    @Override
    protected void initPunctuation() {
    	questionPattern = "(([咩嗎]|乜野|乜)$|^(点解))";
    }
    
	public ResultFormatter copy() {
		return new CantoneseResultFormatter();
	}
	
	@Override
	public Object clone() {
		return copy();
	}
}
