/*
 * Static wrappers that send debug, info and error messages to the Android log, all under the tag
 * asr.
 */
package cn.gardario.asr.support;

import android.util.Log;

/**
 * The log of the voice-input parts, under one tag.
 */
public class AsrLogger {
	private static final String TAG = "asr";

	public static void debug(String msg) {
		Log.d(TAG, msg);
	}

	public static void info(String msg) {
		Log.i(TAG, msg);
	}

	public static void error(String msg) {
		Log.e(TAG, msg);
	}
}
