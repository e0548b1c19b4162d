/*
 * Checks the launch path and the game screen. The splash activity goes full screen with a single
 * content view, then starts flyChicken and finishes. The game activity shows a
 * Cocos2dxGLSurfaceView, sets Cocos2dxActivity.packageName, and keeps soundBool true through pause
 * and resume.
 */
package com.game.flyChicken;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
	private static boolean fullScreen(android.app.Activity activity) {
		// Nonzero only when the window's flags include FLAG_FULLSCREEN.
		return (activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
	}

	/** The start of the program: the splash hands on to the game screen after its second. */
	@Test
	public void launchShowsSplashThenStartsGame() throws Exception {
		logActivty splash = Robolectric.buildActivity(logActivty.class).setup().get();
		assertTrue(fullScreen(splash));
		ViewGroup content = splash.findViewById(android.R.id.content);
		assertEquals(1, content.getChildCount());

		// Real time must pass beyond the splash's wait before idling the main looper lets its
		// hand-off run.
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(flyChicken.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		flyChicken game = Robolectric.buildActivity(flyChicken.class, next).setup().get();
		// The static flyChicken.activity must point at the instance just built from the splash's
		// intent.
		assertSame(game, flyChicken.activity);
	}

	@Test
	public void gameScreenRunsEngineViewThroughPauseAndResume() {
		ActivityController<flyChicken> game = Robolectric.buildActivity(flyChicken.class).setup();
		assertTrue(fullScreen(game.get()));
		ViewGroup content = game.get().findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertEquals("com.tltd.fthx.egame", Cocos2dxActivity.packageName);
		game.pause().resume();
		// soundBool must still be true once the activity has resumed.
		assertTrue(flyChicken.soundBool());
	}
}
