/*
 * Stand-in for the crash-reporting SDK, which can't be had here: start installs an uncaught
 * exception handler that records the crash through N and v, then hands on to the previous handler.
 */
package com.crashlytics.android;

import android.content.Context;

import java.util.Date;

public final class Crashlytics {
	private static v reporter;

	public static synchronized void start(Context context) {
		if (reporter != null) {
			return;
		}
		reporter = new v();
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable throwable) {
				try {
					new N(reporter, new Date(), thread, throwable).call();
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (previous != null) {
					previous.uncaughtException(thread, throwable);
				}
			}
		});
	}
}
