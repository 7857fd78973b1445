package com.galnevo.azul;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * Shows the bms layout for five seconds, then opens SplashScreen.
 */
public class LogoScreen extends Activity {
	// Splash screen timer
	private static int SPLASH_TIME_OUT = 5000;
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(android.R.style.Theme_Black_NoTitleBar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bms);

		// onDestroy removes the callback, so leaving with Back before the delay opens nothing.
		handler.postDelayed(new Runnable() {

			/*
			 * Showing splash screen with a timer.
			 */

			@Override
			public void run() {
				// This method will be executed once the timer is over
				Intent i = new Intent(LogoScreen.this, SplashScreen.class);
				// finish() removes this screen, so Back does not come back to it.
				startActivity(i);

				// close this activity
				finish();
			}
		}, SPLASH_TIME_OUT);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
