package com.qualelio.taozuowen.ui;

import cn.gardario.basic.USCRecognizerDialogListener;
import cn.gardario.common.USCError;

final class VoiceResultListener implements USCRecognizerDialogListener {
	final SearchActivity searchActivity;
	// The pieces heard so far in this session.
	private final StringBuilder heard = new StringBuilder();
	
	VoiceResultListener(SearchActivity activity) {
		searchActivity = activity;
	}
	
	@Override
	public final void onResult(String result, boolean islast) {
		// Pieces are gathered until the last one; then the last character of the whole result, its
		// end mark, is dropped, so "abc." becomes "abc". If what remains is blank, the dialog is
		// cancelled instead.
		heard.append(result);
		if (!islast)
			return;
		result = heard.toString();
		heard.setLength(0);
		if (result == null || result.length() == 0 || result.substring(0, result.length() - 1).trim().length() == 0)
             searchActivity.voiceDialog.cancel();
         else
             searchActivity.search(result.substring(0, result.length() - 1));
	}
	
	@Override
	public final void onEnd(USCError error) {
		heard.setLength(0);
	}
}
