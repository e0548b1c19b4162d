// Stand-in for the carrier SDK's service: a plain exit confirmation, and a toast in place of its
// more-games page.
package cn.play.dserv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

public class CheckTool {
	public static void exit(Activity activity, final ExitCallBack callBack) {
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					callBack.exit();
				} else {
					callBack.cancel();
				}
			}
		};
		new AlertDialog.Builder(activity).setMessage("退出游戏？")
				.setPositiveButton("退出", answer).setNegativeButton("取消", answer).show();
	}

	public static void more(Activity activity) {
		Toast.makeText(activity, "更多游戏", Toast.LENGTH_SHORT).show();
	}
}
