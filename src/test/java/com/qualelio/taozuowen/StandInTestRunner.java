/*
 * Robolectric runner that, before each test, starts or reuses the server and clears GenreManager's
 * static instance inside the test's sandbox, then hands over to Robolectric's own setup, which
 * creates the Application.
 */
package com.qualelio.taozuowen;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import com.qualelio.taozuowen.genre.GenreManager;

/**
 * Robolectric, with the stand-in server up and the app's settings pointing at it before the
 * Application starts, so the app's start reaches it as it would on a device.
 */
public class StandInTestRunner extends RobolectricTestRunner {

	public StandInTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
		// Classes are looked up through the sandbox, since the test runs against the sandbox's own
		// loaded copies and not the runner's.
		sandbox.bootstrappedClass(StandInTestBase.class).getMethod("server").invoke(null);
		// Robolectric starts the Application anew for every test, but static state stays.
		Field instance = sandbox.bootstrappedClass(GenreManager.class).getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		// Called last, so the server and the cleared singleton are in place when the Application's
		// onCreate runs.
		super.beforeTest(sandbox, method, bootstrappedMethod);
	}
}
