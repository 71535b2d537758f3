package com.qualelio.taozuowen.ui;

import cn.gardario.basic.USCRecognizerDialogListener;
import cn.gardario.common.USCError;

final class VoiceResultListener implements USCRecognizerDialogListener {
	final SearchActivity searchActivity;
	
	VoiceResultListener(SearchActivity activity) {
		searchActivity = activity;
	}
	
	@Override
	public final void onResult(String result, boolean islast) {
		// The last character of the result is always dropped, so "abc." becomes "abc". If what
		// remains is blank, the dialog is cancelled instead. islast is not consulted.
		if (result == null || result.length() == 0 || result.substring(0, result.length() - 1).trim().length() == 0)
             searchActivity.voiceDialog.cancel();
         else
             searchActivity.search(result.substring(0, result.length() - 1));
	}
	
	@Override
	public final void onEnd(USCError error) {
	}
}
