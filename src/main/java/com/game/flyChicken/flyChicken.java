/*
 * Connects a Cocos2d-x game's native side to an in-app payment SDK and to the platform's exit and
 * more-games screens. Static entry points post Messages to one shared Handler. The handler either
 * starts a payment directly or first shows one or two confirmation dialogs. The SDK listener maps
 * each item description back to its item code, and payend then calls the matching native success
 * or fail method. The static activity and context fields are set in onCreate and read by the
 * handler and the listener, so onCreate must run before any entry point is used.
 */
package com.game.flyChicken;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class flyChicken extends Cocos2dxActivity {
	/**
	 * Set in onCreate. Every dialog, SDK call and runOnUiThread below uses it, so it is null until
	 * the activity has been created.
	 */
	static Activity activity;
	static Context context;
	public static int index;
	private static String TAGNAME = "flyChicken";

	private Cocos2dxGLSurfaceView mGLView;

	static {
	      // These libraries load when the class is first initialised, so the native success and
	      // fail methods below are bound before anything can call them.
	      System.loadLibrary("cocosdenshion");
	      System.loadLibrary("box2d");
	      System.loadLibrary("gameqhshow");
	}

	/**
	 * Item codes at indexes 0 to 6. jdpay and the dialogs index this array with the id they
	 * receive, so an id outside that range throws.
	 */
	public static final String[] payCode = { "TOOL1", "TOOL2", "TOOL3", "TOOL4",
			"TOOL5", "TOOL6", "TOOL7" };

	// 商品说明，下标与 payCode 对应，支付回调时据此反查商品编码
	public static final String[] payshuoming = {"购买后激活游戏所有关卡。",
			"购买后获得一个姜饼人，抵消一次伤害 。", "购买后获得一瓶鸡力神，让玩家一开始就拥有很多能量。", "购买后华丽跳绳升级一级，提升跳跃能力。",
			"购买后英雄气概升级一级，提升超人时间。", "购买后在上次死亡进度继续游戏。从主界面继续游戏，延续上次死亡时进度",
			"购买后马上原地复活。", };


	/**
	 * Message kinds: 1 starts a purchase for the item index in obj, 2 and 3 open the exit and
	 * more-games screens, 4 shows a yes/no purchase confirmation, and 5 shows the buy/cancel
	 * prompt that leads to 4.
	 */
	static Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				jdpay((Integer) msg.obj);
				break;

			case 2:
				activity.runOnUiThread(new Runnable() {
					public void run() {
						// 游戏退出时使用
						CheckTool.exit(activity, new ExitCallBack() {

							public void exit() {
								// 退出游戏
								System.exit(0);
							}

							public void cancel() {
								// 取消退出
							}
						});
					}
				});
				break;
			case 3:
				activity.runOnUiThread(new Runnable() {
					public void run() {
						// 显示更多游戏
						CheckTool.more(activity);
					}
				});
				break;

			case 4:
				// In cases 4 and 5 the dialog text arrives in obj and the item index in arg1.
				String message = msg.obj.toString();
				final int id = msg.arg1;
				final String itemcode = payCode[id];

				// Only the positive button starts a payment. The negative button reports failure
				// at once, so the native side still gets a result for that item.
				new AlertDialog.Builder(activity)
						.setTitle("提示！")
						.setMessage(message)
						.setPositiveButton("是",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										String itemshuomin = payshuoming[id];
										HashMap<String, String> payParams = new HashMap<String, String>();
										payParams.put("toolsAlias", itemcode);
										payParams
												.put("toolsDesc", itemshuomin);
										Pay(payParams);

									}
								})
						.setNegativeButton("否",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										payend(itemcode, 0);
									}
								}).show();
				break;
			case 5:
				String message1 = msg.obj.toString();
				final int id1 = msg.arg1;
				final String itemcode1 = payCode[id1];

				new AlertDialog.Builder(activity)
						.setTitle("提示！")
						.setMessage(message1)
						.setPositiveButton("购买",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// Buying here opens a second confirmation (case 4) for the
										// same index instead of paying straight away, so this item
										// passes through two dialogs before payment.
										Message msg = Message.obtain();
										msg.what = 4;
										msg.obj = "是否确认花费2元购买复活";
										msg.arg1 = id1;
										flyChicken.mHandler.sendMessage(msg);
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										payend(itemcode1, 0);
									}
								}).show();
				break;
			}
		}
	};

	/**
	 * Routes by item index: 6 gets the buy/cancel prompt first, 0 and 5 get a single confirmation
	 * with a price message, and 1 to 4 go to payment with no dialog. For example, id 3 builds
	 * toolsAlias "TOOL4" with the description at index 3 and calls Pay directly.
	 */
	static void jdpay(int id) {
		if (id == 6) {
			Message msg = Message.obtain();
			msg.what = 5;
			msg.obj = "角色已经死亡，是否选择复活";
			msg.arg1 = id;
			mHandler.sendMessage(msg);
		} else {
			if (id == 0 || id == 5) {
				String message = "";
				if (id == 0) {
					message = "是否花费1元购买激活游戏";
				} else if (id == 5) {
					message = "是否花费4元购买复活继续游戏";
				}

				Message msg = Message.obtain();
				msg.what = 4;
				msg.obj = message;
				msg.arg1 = id;
				mHandler.sendMessage(msg);

			} else {
				String itemcode = payCode[id];
				String itemshuomin = payshuoming[id];
				HashMap<String, String> payParams = new HashMap<String, String>();
				payParams.put("toolsAlias", itemcode);
				payParams.put("toolsDesc", itemshuomin);
				Pay(payParams);
			}
		}
	}

	/**
	 * payParams carries toolsAlias and toolsDesc. Each listener callback reads toolsDesc from the
	 * returned map and turns it back into an item code, so that string must equal an entry of
	 * payshuoming exactly.
	 */
	static void Pay(HashMap payParams) {
		EgamePay.pay(activity, payParams, new EgamePayListener() {
			@Override
			public void paySuccess(Map params) {
				String itemshuoming = (String) params.get("toolsDesc");
				String itemcode = getitemcode(itemshuoming);
				payend(itemcode, 1);
				Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void payFailed(Map params, int errorInt) {
				String itemshuoming = (String) params.get("toolsDesc");
				String itemcode = getitemcode(itemshuoming);
				payend(itemcode, 0);
				Toast.makeText(context, "支付失败：错误代码：" + errorInt,
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void payCancel(Map params) {
				String itemshuoming = (String) params.get("toolsDesc");
				String itemcode = getitemcode(itemshuoming);
				payend(itemcode, 0);
				Toast.makeText(context, "支付已取消", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Linear scan of the descriptions. With no match the empty string is returned, and payend then
	 * calls no native method. A null sm throws.
	 */
	private static String getitemcode(String sm) {
		String itemcode = "";
		for (int i = 0; i < payshuoming.length; i++) {
			if (sm.equals(payshuoming[i])) {
				itemcode = payCode[i];
			}
		}
		return itemcode;
	}

	/**
	 * A state of 1 calls successN, and any other value calls failN, where N is the code's index in
	 * payCode (TOOL1 is 0, TOOL7 is 6). A code that matches none of them is ignored.
	 */
	static void payend(String itemcode, int state) {
		if ("TOOL1".equals(itemcode)) {
			if (state == 1) {
				success0();
			} else {
				fail0();
			}
		} else if ("TOOL2".equals(itemcode)) {
			if (state == 1) {
				success1();
			} else {
				fail1();
			}
		} else if ("TOOL3".equals(itemcode)) {
			if (state == 1) {
				success2();
			} else {
				fail2();
			}
		} else if ("TOOL4".equals(itemcode)) {
			if (state == 1) {
				success3();
			} else {
				fail3();
			}
		} else if ("TOOL5".equals(itemcode)) {
			if (state == 1) {
				success4();
			} else {
				fail4();
			}
		} else if ("TOOL6".equals(itemcode)) {
			if (state == 1) {
				success5();
			} else {
				fail5();
			}
		} else if ("TOOL7".equals(itemcode)) {
			if (state == 1) {
				success6();
			} else {
				fail6();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		String packageName = getApplication().getPackageName();
		// The package name is passed to the Cocos2d-x base class before the GL view is built.
		super.setPackageName(packageName);

		this.mGLView = new Cocos2dxGLSurfaceView(this);

		this.mGLView.setCocos2dxRenderer(new Cocos2dxRenderer());

		setContentView(this.mGLView);

		// The static references are published here for the handler, and the payment SDK is then
		// initialised with the same context.
		activity = this;
		context = this;
		EgamePay.init(context);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The GL view and the analytics agent follow the activity lifecycle, so rendering stops
		// while the activity is paused.
		mGLView.onPause();
		EgameAgent.onPause(context);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLView.onResume();
		EgameAgent.onResume(context);
	}

	public static native void success0();

	public static native void fail0();

	public static native void success1();

	public static native void fail1();

	public static native void success2();

	public static native void fail2();

	public static native void success3();

	public static native void fail3();

	public static native void success4();

	public static native void fail4();

	public static native void success5();

	public static native void fail5();

	public static native void success6();

	public static native void fail6();

	/**
	 * Posts message 1 with the boxed index and returns 1 at once. The purchase itself goes on
	 * later, when the handler processes the message.
	 */
	private static int show_java_dialog(int index) {
		Log.e(TAGNAME, "show_java_dialog:" + index);
		Message msg = Message.obtain();
		msg.what = 1;
		msg.obj = index;
		mHandler.sendMessage(msg);
		return 1;

	}

	public static void addMoerGame() {
		Log.e(TAGNAME, "addMoerGame");
		moreGame();
	}

	// 是否播放背景音乐
	public static boolean soundBool() {
		Log.e(TAGNAME, "soundBool");
		return true;
	}

	// 更多游戏
	public static void moreGame() {
		Log.e(TAGNAME, "moreGame");
		Message msg = Message.obtain();
		msg.what = 3;
		mHandler.sendMessage(msg);
	}

	// 结束游戏
	public static void exitGame() {
		Log.e(TAGNAME, "exitGame");
		Message msg = Message.obtain();
		msg.what = 2;
		mHandler.sendMessage(msg);
	}

}
