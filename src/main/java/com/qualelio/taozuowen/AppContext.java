/*
 * Holds the application Context and a Handler in static fields. init must run before
 * getAppContext, which throws until then, while getHandler returns null before init.
 */
package com.qualelio.taozuowen;

import android.content.Context;
import android.os.Handler;

public final class AppContext {
	private static Context appContext = null;
	private static Handler mainHandler = null;

	public static Context getAppContext() {
		if (appContext == null) {
			throw new IllegalStateException("Call set method first");
		}
		return appContext;
	}

	public static void init(Context app) {
		appContext = app.getApplicationContext();
		mainHandler = new Handler();
	}

	public static Handler getHandler() {
		return mainHandler;
	}
}
