/*
 * Gives tests one shared server, the Robolectric application context, and helpers that cut the
 * network, send touches and wait for background work. StandInTestRunner calls server() before
 * every test, so the server is up and the app's settings point at it before any test code runs;
 * waitUntil is how tests keep pace with threads the app starts.
 */
package com.qualelio.taozuowen;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * Runs a test against the stand-in server, started once on a free loopback port, with the app's
 * server settings pointed at it. Run with StandInTestRunner, which starts it before the
 * Application's onCreate.
 */
public abstract class StandInTestBase {
	/** What the speech stand-in hears in any audio that is not silence. */
	public static final String SPOKEN = "春天的校园";

	private static StandInServer server;

	public static synchronized StandInServer server() throws Exception {
		if (server == null) {
			// Port 0 lets the system choose a free port; pointAppHere runs only on this first
			// start, since later calls return the existing server.
			server = StandInServer.start(0, SPOKEN);
			server.pointAppHere();
		}
		return server;
	}

	protected static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	protected static void goOffline() {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, the app's connectivity check finds no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Sends the view one touch event at (x, y). */
	public static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down and event time are both now and meta state is 0; the event is recycled once the
		// view has handled it.
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	/**
	 * Runs the main looper, its clock moving on with real time, until the condition holds;
	 * background work goes on meanwhile.
	 */
	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		// Gives up after 20 seconds; fail throws an AssertionError that ends the test.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting");
			}
			// Each round moves the looper's clock 20 ms and then sleeps 20 ms of real time, so
			// posted delays and background threads advance together.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
		}
		// One last idle runs whatever the work that satisfied the condition posted.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
