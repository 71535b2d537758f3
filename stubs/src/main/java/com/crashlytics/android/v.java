/*
 * Stand-in for the crash-reporting SDK's recorder, which can't be had here: it keeps each crash
 * that N hands it in memory and prints it, instead of sending it to a server.
 */
package com.crashlytics.android;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class v {
	final List<String> crashes = new ArrayList<String>();

	static void access$1700(v owner, Date date, Thread thread, Throwable throwable) {
		String crash = date + " " + thread.getName() + ": " + throwable;
		synchronized (owner.crashes) {
			owner.crashes.add(crash);
		}
		System.err.println("crash recorded: " + crash);
	}
}
