// Stand-in for the carrier billing SDK: no billing service is reached, so every payment answers
// unpaid. Only a test's own call may set answer to PAID or CANCELLED.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class EgamePay {
	static final int UNPAID = -1, PAID = 0, CANCELLED = 1;
	private static int answer = UNPAID;

	public static void init(Context context) {
	}

	public static void pay(Activity activity, Map params, EgamePayListener listener) {
		if (answer == PAID) {
			listener.paySuccess(params);
		} else if (answer == CANCELLED) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, UNPAID);
		}
	}
}
