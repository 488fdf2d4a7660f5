/*
 * Shows the "recharge" extra as centred white text on a full-screen, untitled screen. When the
 * "alok" extra is positive, it closes itself after that many milliseconds with RESULT_OK and an
 * extra keyed by the stored "homework" string. Opening it also copies the "schmidt" preference
 * into "samson".
 */
package com.tordarel.apple.wallpaperfullhd.fruitappledulalwallpaperfullhd;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class jong extends Activity {
	String resultKey, message;
	SharedPreferences prefs;
	Bundle extras;
	long durationMillis;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		extras = getIntent().getExtras();
		if (extras == null) {
			// With no extras the duration stays 0, so no timer starts and the screen stays until
			// the user closes it.
			durationMillis = 0;
			message = "";
		} else {
			durationMillis = extras.getLong("alok");
			message = extras.getString("recharge");
		}

		prefs = getSharedPreferences("kelley", MODE_PRIVATE);
		resultKey = prefs.getString("homework", "");
		// samba.onResume stays open when "samson" equals its schmidt value, so this copy keeps
		// samba open when the user returns to it from here.
		prefs.edit().putString("samson", prefs.getString("schmidt", "")).apply();
	
		// requestWindowFeature must run before setContentView, so it comes ahead of building the
		// layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		RelativeLayout myLayout = new RelativeLayout(this);
		final TextView tv = new TextView(this);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		myLayout.setLayoutParams(layoutParams);

		tv.setText(message);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		tv.setTextColor(Color.WHITE);
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,
				RelativeLayout.TRUE);
		myLayout.addView(tv, layoutParams);

		setContentView(myLayout);

		if (durationMillis > 0) {
			// The interval equals the total, so onTick does no useful work and onFinish fires
			// once; for example, 5000 finishes after five seconds.
			new CountDownTimer(durationMillis, durationMillis) {
				@Override
				public void onFinish() {
					Intent retIntent = new Intent();
					retIntent.putExtra(resultKey, "");
					setResult(RESULT_OK, retIntent);
					finish();
				}

				@Override
				public void onTick(long millisUntilFinished) {
				}
			}.start();
		}

	}

	protected void onDestroy() {
		super.onDestroy();
	}

	protected void onResume() {
		super.onResume();
	}

}
