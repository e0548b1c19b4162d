/*
 * Splash screen that shows a layout for one second. A Timer task then starts the game activity and
 * finishes the splash.
 */
package com.game.flyChicken;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.tltd.fthx.egame.R;

import java.util.Timer;
import java.util.TimerTask;

public class logActivty extends Activity {
	/**
	 * Set in onCreate and used by the timer task to build the intent.
	 */
	public static Context context;
	private Timer timer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.samool);
		context = logActivty.this;
		timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				Intent intents = new Intent();
				intents.setClass(context, flyChicken.class);
				startActivity(intents);
				finish();
			}
		};
		// The delay is in milliseconds. The task's run executes on the Timer's background thread,
		// not on the UI thread.
		timer.schedule(task, 1000);
	}

	// Leaving the splash, by Back or by the task's finish(), ends the timer and its thread.
	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}

}
