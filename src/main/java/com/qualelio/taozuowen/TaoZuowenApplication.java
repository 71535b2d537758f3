/*
 * Application entry point that stores itself as the static instance, then sets up the shared
 * context, verbose logging, the genre manager and the recognizer. The instance is set first so
 * code that resolves resources through getInstance can run.
 */
package com.qualelio.taozuowen;

import android.app.Application;

import com.qualelio.taozuowen.genre.GenreManager;
import com.qualelio.taozuowen.util.AppUtils;
import com.qualelio.taozuowen.util.Logger;

public class TaoZuowenApplication extends Application {

	private static TaoZuowenApplication instance;
	
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		AppContext.init(this);
		Logger.enableVerbose();
		GenreManager.init(this);
		AppUtils.getRecognizer(this);
	}

	public static TaoZuowenApplication getInstance() {
		return instance;
	}
}
