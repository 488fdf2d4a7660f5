/*
 * Displays a grid of tiles whose labels and link targets all come from the "kelley" preferences.
 * Tapping a tile's image opens its target through ish, which tries the configured package first
 * and the store URL second. On create it writes the "shrihari" value into "samson", then may show
 * an interstitial for the "seat" slot through AdManager. That happens only when the daily show and
 * click caps, the "misleading" and "rajasthan" flags and AdManager.isDue all allow it. The menu's
 * share item sends storeUrlPrefix plus this app's package name, and activity results are handed to
 * AdManager.
 */
package com.tordarel.apple.wallpaperfullhd.fruitappledulalwallpaperfullhd;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

public class knives extends Activity {

	SharedPreferences.Editor editor;
	/**
	 * Each is loaded once in onCreate from the "kelley" preferences and is the empty string when
	 * its key is absent.
	 */
	String knivesState,
			knivesSlot,
			viewUriPrefix,
			storeUrlPrefix,
			almanac,
			shareMimeType,
			targetPackage,
			altUriPrefix,
			borrowed,
			defaultValue;
	SharedPreferences prefs;

	/**
	 * Has the public void method(View) signature that Android requires for an android:onClick
	 * handler named in a layout.
	 */
	public void exits(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.essential);
		final Button button = findViewById(R.id.greatly);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		prefs = getSharedPreferences("kelley", MODE_PRIVATE);
		defaultValue = "";
		knivesState = prefs.getString("shrihari", defaultValue);
		knivesSlot = prefs.getString("seat", defaultValue);
		viewUriPrefix = prefs.getString("featuring", defaultValue);
		storeUrlPrefix = prefs.getString("wand", defaultValue);
		altUriPrefix = prefs.getString("ethnic", defaultValue);
		almanac = prefs.getString("almanac", defaultValue);
		targetPackage = prefs.getString("body", defaultValue);
		shareMimeType = prefs.getString("ocean", defaultValue);
		borrowed = prefs.getString("borrowed", defaultValue);

		// samba.onResume finishes when "samson" holds none of its stay-open markers, so writing
		// the shrihari value here makes samba close when the user backs out of this screen to it,
		// unless the value matches one of samba's own markers.
		getSharedPreferences("kelley", MODE_PRIVATE).edit()
		.putString("samson", knivesState).apply();

		((TextView) findViewById(R.id.critique)).setText(prefs.getString("mold",
				defaultValue));

		((TextView) findViewById(R.id.varies)).setText(prefs.getString("ghost",
				defaultValue));

		// Each tile pairs a label, the shared "chip" caption and an image. The image's target key
		// is read inside onClick, so a preference change after onCreate is picked up on the next
		// tap.
		ImageView profound = findViewById(R.id.profound);
		((TextView) findViewById(R.id.splits)).setText(prefs.getString("chip",
				defaultValue));
		
		profound.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ish(knives.this,
						prefs.getString("buck", defaultValue));

			}
		});
		((TextView) findViewById(R.id.augusta)).setText(prefs.getString("mahindra",
				defaultValue));

		ImageView xanax = findViewById(R.id.xanax);
		((TextView) findViewById(R.id.pierced)).setText(prefs.getString("chip",
				defaultValue));
		
		xanax.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				ish(knives.this,
						prefs.getString("andover", defaultValue));

			}
		});

		((TextView) findViewById(R.id.esta)).setText(prefs.getString("bhairav",
				defaultValue));

		ImageView tamila = findViewById(R.id.tamila);
		((TextView) findViewById(R.id.successive)).setText(prefs.getString(
				"chip", defaultValue));
		tamila.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ish(knives.this, 
						prefs.getString("viii", defaultValue));

			}
		});

		((TextView) findViewById(R.id.manifest)).setText(prefs.getString("potent",
				defaultValue));

		ImageView lightbox = findViewById(R.id.lightbox);
		((TextView) findViewById(R.id.shaun)).setText(prefs.getString("chip",
				defaultValue));
		lightbox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				ish(knives.this,
						prefs.getString("suryashankar", defaultValue));

			}
		});

		((TextView) findViewById(R.id.sage)).setText(prefs.getString("detection",
				defaultValue));

		ImageView hartford = findViewById(R.id.hartford);
		((TextView) findViewById(R.id.respected)).setText(prefs.getString(
				"chip", defaultValue));
		hartford.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				ish(knives.this,
						prefs.getString("apples", defaultValue));

			}
		});

		((TextView) findViewById(R.id.yankee)).setText(prefs.getString("bandhul",
				defaultValue));

		ImageView eighteen = findViewById(R.id.eighteen);
		((TextView) findViewById(R.id.crawl)).setText(prefs.getString("chip",
				defaultValue));
		eighteen.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				ish(knives.this,
						prefs.getString("pushes", defaultValue));

			}
		});

		((TextView) findViewById(R.id.dart)).setText(prefs.getString("happier",
				defaultValue));

		ImageView classy = findViewById(R.id.classy);
		((TextView) findViewById(R.id.centennial)).setText(prefs.getString(
				"chip", defaultValue));
		classy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				ish(knives.this,
						prefs.getString("onions", defaultValue));

			}
		});

		((TextView) findViewById(R.id.japanese)).setText(prefs.getString("voip",
				defaultValue));

		ImageView ashlee = findViewById(R.id.ashlee);
		((TextView) findViewById(R.id.beats)).setText(prefs.getString("chip",
				defaultValue));
		ashlee.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				ish(knives.this,
						prefs.getString("makul", defaultValue));

			}
		});

		((RelativeLayout) findViewById(R.id.mainLL)).setBackgroundColor(Color.BLACK);

		// Requires "jesus" to hold a JSON object, because Gson yields null for an empty string and
		// the venu41 check below reads a field of settings.
		RemoteConfig settings = new Gson().fromJson(prefs.getString("jesus", defaultValue),
				RemoteConfig.class);
		// A missing venu41 becomes the empty string, so SlotRecord is never built from null.
		if (settings.venu41 == null)
			settings.venu41 = "";

		// init is called before any of the daily-count or due checks below use AdManager.
		AdManager.init(this);
		SlotRecord record = new SlotRecord(settings.venu41);

		// All five conditions must hold, and the chain short-circuits, so isDue is evaluated
		// only after the other four pass. "misleading" below 1 means samba's main button has not
		// yet taken its store path.
		if (AdManager.showsToday(this, knivesSlot) < record.maxDailyShows
				&& AdManager.clicksToday(this, knivesSlot) < record.maxDailyClicks
				&& prefs.getLong("misleading", 0) < 1
				&& prefs.getBoolean("rajasthan", false) && AdManager.isDue(this,
						knivesSlot, record.offset, record.interval, record.chance)) {
			
			// The network is set first so that loadAndShow uses the one configured for this slot.
			AdManager.setNetwork(record.network);
			AdManager.loadAndShow(record.adUnitId, this, record.countdownMillis, knivesSlot);
			
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.basque, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		// The share text is storeUrlPrefix joined to this app's package name, typed with the
		// "ocean" MIME value.
		if (id == R.id.action_share) {
			Intent i = new Intent();
			i.setAction(Intent.ACTION_SEND);
			i.putExtra(Intent.EXTRA_TEXT, (storeUrlPrefix + getPackageName()));
			i.setType(shareMimeType);
			startActivity(i);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	protected void onPause() {
		super.onPause();

	}

	protected void onResume() {
		super.onResume();

	}

	/**
	 * Tries viewUriPrefix+target inside the app whose package is "body". If no activity from that
	 * package resolves it, it opens storeUrlPrefix+target with whatever handles it. For example,
	 * target "x" becomes viewUriPrefix+"x" first.
	 */
	public void ish(Context context, String target) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewUriPrefix
				+ target));
		PackageManager pm = context.getPackageManager();
		boolean found = false;
		// queryIntentActivities lists every activity able to view the URI. Only the first one
		// whose package equals targetPackage is launched, and the loop then breaks.
		for (ResolveInfo resInfo : pm.queryIntentActivities(intent, 0)) {
			String packageName = resInfo.activityInfo.applicationInfo.packageName;
			if (packageName.equals(targetPackage)) {
				ActivityInfo ai = resInfo.activityInfo;
				ComponentName componentName = new ComponentName(
						ai.applicationInfo.packageName, ai.name);
				// NEW_TASK allows the launch from any Context. RESET_TASK_IF_NEEDED and CLEAR_TOP
				// bring an existing task of that app forward instead of stacking another copy.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// Pinning the component sends the intent straight to that activity, with no
				// chooser.
				intent.setComponent(componentName);
				context.startActivity(intent);
				found = true;
				break;
			}
		}
		// Reached when the package is absent or none of its activities resolves the URI. An
		// ActivityNotFoundException from this launch propagates to the caller.
		if (!found) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrlPrefix
					+ target));
			context.startActivity(intent);
		}
	}

	/**
	 * Every result goes to AdManager.handleResult, and super is not called.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		AdManager.handleResult(requestCode, resultCode, data);
	}
}
