/*
 * Drives the game activity's exit and more-games entry points under Robolectric. After each call
 * it runs the main looper, so any queued dialog or toast appears before it is checked.
 */
package com.game.flyChicken;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
	/** Confirming ends the process through System.exit, which would end the test run too. */
	@Test
	public void exitAsksAndDecliningKeepsTheGame() {
		flyChicken game = Robolectric.buildActivity(flyChicken.class).setup().get();
		flyChicken.exitGame();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The negative button is the only one pressed here. Afterwards the dialog must be closed
		// and the activity must not be finishing.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());
	}

	@Test
	public void moreGamesShowsTheMoreGamesPage() {
		Robolectric.buildActivity(flyChicken.class).setup();
		flyChicken.addMoerGame();
		shadowOf(Looper.getMainLooper()).idle();
		// Passes only if the latest toast carries exactly the text that CheckTool.more shows.
		assertEquals("更多游戏", ShadowToast.getTextOfLatestToast());
	}
}
