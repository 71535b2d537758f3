package com.qualelio.taozuowen;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.qualelio.taozuowen.genre.GenreManager;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

/**
 * Runs a test against the stand-in server, started once on a free loopback port, with the app's
 * server settings pointed at it. The app itself starts as Robolectric starts it: the
 * Application's onCreate before each test.
 */
public abstract class StandInTestBase {
	/** What the speech stand-in hears in any audio that is not silence. */
	public static final String SPOKEN = "春天的校园";

	private static StandInServer server;

	protected static synchronized StandInServer server() throws Exception {
		if (server == null) {
			server = StandInServer.start(0, SPOKEN);
			server.pointAppHere();
		}
		return server;
	}

	@Before
	public void pointAtStandIn() throws Exception {
		server();
	}

	@After
	public void forgetProcessState() {
		// Robolectric starts the Application anew for every test, but static state stays.
		ReflectionHelpers.setStaticField(GenreManager.class, "instance", null);
	}

	protected static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	protected static void goOffline() {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Runs the main looper until the condition holds; background work goes on meanwhile. */
	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
