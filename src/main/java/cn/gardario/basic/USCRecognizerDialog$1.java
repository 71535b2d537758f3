package cn.gardario.basic;

import android.content.Intent;

import cn.gardario.ui.DialogCallback;

class USCRecognizerDialog$1 implements DialogCallback {
    final USCRecognizerDialog dialog;

    USCRecognizerDialog$1(USCRecognizerDialog this$0) {
        dialog = this$0;
    }

    public void onSayOver() {
        dialog.stopRecording();
    }

    public void onCancel() {
        // The listener gets null here, as it does from handleError when no error occurred.
        dialog.cancel();
        
        if(dialog.listener != null) {
            dialog.listener.onEnd(null);
        }
    }

    public void onStart() {
        // Reset so the next startListening acts; when offline, an error shows instead of recorder
        // init.
        dialog.started = false;
        if(dialog.isNetworkAvailable()) {
            dialog.dialog.onInitRecorder();
        } else {
            dialog.dialog.showError("\u7F51\u7EDC\u8FDE\u63A5\u9519\u8BEF", true);
        }

    }

    public void onSetting() {
        Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
        dialog.context.startActivity(intent);
        dialog.dialog.dismiss();
    }

    public void onInitRecorder() {
        // Clearing first keeps earlier text out of handleError's empty check.
        dialog.resultBuilder.delete(0, dialog.resultBuilder.length());
        dialog.startRecording();
    }
}
