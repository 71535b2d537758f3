/*
 * Runs speech recognition behind a modal listening dialog and reports results to an optional
 * listener. The dialog's callback drives each session: start checks the network, recorder init
 * clears the result buffer and starts recording, and say-over stops recording. The base-class
 * hooks send volume, partial results and errors back into the dialog and the listener. Partial
 * text builds up in resultBuilder, so an error-free end with no text can be shown as an error
 * instead of closing the dialog.
 */
package cn.gardario.basic;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.gardario.ui.ListeningDialog;
import cn.gardario.ui.DialogCallback;
import cn.gardario.asr.RecognizerBase;
import cn.gardario.asr.RecognizerConfig;
import cn.gardario.common.USCError;

public final class USCRecognizerDialog extends RecognizerBase {

	/**
	 * May be null, so every use is guarded.
	 */
	USCRecognizerDialogListener listener;
	StringBuilder resultBuilder;
	

	/**
	 * control ui
	 */
	ListeningDialog dialog;

	/**
	 * call back of dialog
	 */
	private DialogCallback callback = new ListeningDialogCallback(this);

	/**
	 * Makes dialog.onRecordingStarted fire once per session; stopListening and onStart reset it.
	 */
	boolean started;

	/**
	 * constructor.
	 * 
	 * @param context
	 *            the context used for the dialog
	 * @param appKey
	 *            the application key
	 */
	public USCRecognizerDialog(Context context, String appKey) {
		super(context, appKey);
		resultBuilder = new StringBuilder();
		started = false;
		dialog = new ListeningDialog(context, callback);
		// Touching outside cannot close the dialog, so the user closes it through the callback.
		dialog.setCanceledOnTouchOutside(false);
	}

	final boolean isNetworkAvailable() {
		NetworkInfo activeNetworkInfo = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active.
		return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
	}

	@Override
	protected final void handleError(int code) {
		// A null error means the session ended normally.
		USCError error = engine.getError(code);
		if (listener != null) {
			listener.onEnd(error);
		}
		if (error != null) {
			dialog.showError(error.msg, false);
		} else {
			// A normal end with nothing appended is still reported in the dialog as a failure.
			if ("".equals(resultBuilder.toString())) {
				dialog.showError("没有听到声音", false);
			} else {
				dialog.dismiss();
			}
		}
	}


	
	@Override
	protected final void appendResult(String partial, boolean last) {
		if (listener != null) {
			listener.onResult(partial, last);
		}
		// The listener sees each fragment before it is buffered.
		resultBuilder.append(partial);
	}


	@Override
	protected final void setVolume(int volume) {
		dialog.setVolume(volume);
	}

	@Override
	public final void cancel() {
		super.cancel();
		dialog.cancel();
	}

	@Override
	protected final void startListening() {
		if (!started) {
			stopRecording();
			started = true;
			dialog.onRecordingStarted();
		}
	}

	@Override
	protected final void stopListening() {
		started = false;
		dialog.onRecordingStopped();
	}

	/**
	 * set the default language to recognize.
	 * 
	 * @param language
	 *            the specific language
	 */
	public final void setLanguage(String language) {
		RecognizerConfig.getInstance().setLanguage(language);
	}

	/**
	 * 
	 * @param l
	 *            call back listener
	 */
	public final void setListener(USCRecognizerDialogListener l) {
		listener = l;
	}

	/**
	 * call me to show the dialog
	 */
	public final void show() {
		dialog.show();
	}

	/**
	 * What the listening dialog asks of this recognizer.
	 */
	private static final class ListeningDialogCallback implements DialogCallback {
		final USCRecognizerDialog recognizer;

		ListeningDialogCallback(USCRecognizerDialog recognizer) {
			this.recognizer = recognizer;
		}

		public void onSayOver() {
			recognizer.stopRecording();
		}

		public void onCancel() {
			recognizer.cancel();
			
			if(recognizer.listener != null) {
				// Cancelling also reports onEnd with a null error, the same as an error-free end.
				recognizer.listener.onEnd(null);
			}
		}

		public void onStart() {
			recognizer.started = false;
			if(recognizer.isNetworkAvailable()) {
				recognizer.dialog.onInitRecorder();
			} else {
				recognizer.dialog.showError("\u7F51\u7EDC\u8FDE\u63A5\u9519\u8BEF", true);
			}

		}

		public void onSetting() {
			Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
			recognizer.context.startActivity(intent);
			recognizer.dialog.dismiss();
		}

		public void onInitRecorder() {
			// Clears the previous session's text so it cannot stop handleError from reporting an
			// empty result.
			recognizer.resultBuilder.delete(0, recognizer.resultBuilder.length());
			recognizer.startRecording();
		}
	}
}
