/*
 * Plays the native side against flyChicken's payment flow. Each test calls the private
 * show_java_dialog by reflection with an item index, presses dialog buttons, then reads back
 * toasts and the messages logged under the gameqhshow tag. EgamePay's private static answer field
 * decides how each payment ends; tests set it by reflection, and it is reset after every test.
 */
package com.game.flyChicken;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import cn.egame.terminal.paysdk.EgamePay;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The native game's calls into flyChicken, as the native side makes them. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	@Before
	public void startGame() {
		Robolectric.buildActivity(flyChicken.class).setup();
	}

	@After
	public void unpaid() throws Exception {
		// Restores -1 (UNPAID), so a PAID or CANCELLED value set by one test cannot reach the next
		// through the static field.
		answer(-1);
	}

	/** The billing stand-in's answer, which only a test sets. */
	private static void answer(int answer) throws Exception {
		Field field = EgamePay.class.getDeclaredField("answer");
		field.setAccessible(true);
		// A null target works because the field is static.
		field.setInt(null, answer);
	}

	private static AlertDialog nativeAsks(int index) throws Exception {
		Method show = flyChicken.class.getDeclaredMethod("show_java_dialog", int.class);
		show.setAccessible(true);
		// The method must return 1 for every index tried. Idling afterwards lets any dialog it
		// queued appear; the lookup below may be null when none has been shown in this test.
		assertEquals(1, show.invoke(null, index));
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String message(AlertDialog dialog) {
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	/** What the native stand-in was told. */
	private static List<String> nativeCalls() {
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("gameqhshow")) {
			calls.add(item.msg);
		}
		return calls;
	}

	@Test
	public void confirmationPaysOnYesAndFailsOnNo() throws Exception {
		AlertDialog dialog = nativeAsks(0);
		assertEquals("是否花费1元购买激活游戏", message(dialog));
		assertEquals("是", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		// With answer still -1, EgamePay calls payFailed with -1, and that error code appears in
		// the toast.
		assertEquals("支付失败：错误代码：-1", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowToast.shownToastCount());

		click(nativeAsks(5), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, ShadowToast.shownToastCount());
		// Both indexes report failure: the first because the payment came back unpaid, the second
		// because it was declined.
		assertEquals(Arrays.asList("fail0", "fail5"), nativeCalls());
	}

	@Test
	public void reviveAsksTwiceAndFailsOnEitherDecline() throws Exception {
		AlertDialog buy = nativeAsks(6);
		assertEquals("购买", buy.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		click(buy, DialogInterface.BUTTON_POSITIVE);
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否确认花费2元购买复活", message(confirm));
		// Set before the second confirmation is pressed, so EgamePay answers with paySuccess.
		answer(0);
		click(confirm, DialogInterface.BUTTON_POSITIVE);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

		click(nativeAsks(6), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Arrays.asList("success6", "fail6"), nativeCalls());
	}

	@Test
	public void otherItemsPayWithoutDialog() throws Exception {
		// 1 is CANCELLED, so EgamePay calls payCancel.
		answer(1);
		assertNull(nativeAsks(3));
		assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("fail3"), nativeCalls());
	}
}
