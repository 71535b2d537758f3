/*
 * Stand-in for the share SDK, which can't be had here: k starts it for a context and H stops
 * it; no sharing platform is reached.
 */
package cn.sharesdk.framework;

import android.content.Context;

public final class g {
	private static Context started;

	public static synchronized void k(Context context) {
		started = context.getApplicationContext();
	}

	public static synchronized void H() {
		started = null;
	}
}
