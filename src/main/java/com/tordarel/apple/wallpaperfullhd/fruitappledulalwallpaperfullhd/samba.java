/*
 * Runs a prompt screen whose texts, buttons and ad behaviour are driven by the "kelley"
 * preferences and the "jesus" JSON config. onCreate decides three things: whether to show an
 * interstitial now under the venu31 rules, whether to show the rating bar and hide the secondary
 * button, and whether to preload an ad for the "toolkit" slot under the venu32 rules. The main
 * button first sends the user once to this app's own listing; after that it either opens an
 * "upstairs" link or starts knives. The secondary button shows a preloaded ad or closes the
 * screen. Screens it opens write a marker into "samson", which onResume reads to decide between
 * staying open and finishing.
 */
package com.tordarel.apple.wallpaperfullhd.fruitappledulalwallpaperfullhd;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

public class samba extends Activity {

	/**
	 * resumeCount counts onResume calls on this instance. The others are read from same-named
	 * preference keys. misleadingCount and bounceCount are also bumped in memory when their stored
	 * values are incremented, so later checks in this instance see the new value without
	 * rereading.
	 */
	long resumeCount, salonCount, czechCount, studioCount, identifierCount,
			redundancyCount, misleadingCount, bounceCount;
	SharedPreferences prefs;
	RemoteConfig emptySettings;
	SharedPreferences.Editor editor;
	/**
	 * Preference values read once in onCreate. sambaState, countdownState, adShowingState and
	 * linkOpenedState are the markers that onResume compares with "samson".
	 */
	String sambaState, sambaSlot, countdownState, linkOpenedState, adShowingState,
			totalSlot, viewUriPrefix, corpValue, suffix, almanacKey,
			suffixTwo, paydayValue, extension, storeUrlPrefix,
			altUriPrefix, midlandValue, personalKey, emptyString, vigorousKey,
			targetPackage, separator, fileStem, carpetsDefault,
			sambaPreloadSlot;
	Button primaryButton, secondaryButton;
	int intentFlags;

	 private InterstitialAd interstitialAd;
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	 super.onCreate(savedInstanceState);
	
	 resumeCount = 0;
	 emptySettings = new RemoteConfig();
	 prefs = getSharedPreferences("kelley", MODE_PRIVATE);
	 sambaState = prefs.getString("awkward", "");
	 sambaSlot = prefs.getString("akshit", "");
	 sambaPreloadSlot = prefs.getString("toolkit", "");
	 countdownState = prefs.getString("schmidt", "");
	 adShowingState = prefs.getString("graphite",
	 "");
	 linkOpenedState = prefs.getString("districts",
	 "");
	 totalSlot = prefs.getString("turnout",
	 "");
	 corpValue = prefs.getString("corp", "");
	 paydayValue = prefs.getString("payday",
	 "");
	 targetPackage = prefs.getString("body", "");
	 emptyString = "";
	 vigorousKey = prefs.getString("vigorous",
	 "");
	 fileStem = prefs.getString("fgets",
	 "");
	 suffix = prefs.getString("manuel",
	 "");
	 personalKey = prefs.getString("personal",
	 "");
	 separator = prefs.getString("movie", "");
	 extension = prefs.getString("shapes",
	 "");
	 suffixTwo = prefs.getString("brooke",
	 "");
	 viewUriPrefix = prefs.getString("featuring",
	 "");
	 storeUrlPrefix = prefs.getString("wand",
	 "");
	 altUriPrefix = prefs.getString("ethnic",
	 "");
	 almanacKey = prefs.getString("almanac",
	 "");
	 carpetsDefault = prefs.getString("carpets",
	 "");
	 midlandValue = prefs.getString("midland",
	 "");
	 // Requires "narun", or "carpets" when "narun" is absent, to hold a decimal integer; otherwise
	 // Integer.parseInt throws NumberFormatException and onCreate stops here.
	 intentFlags = Integer.parseInt(prefs.getString(
	 "narun", carpetsDefault));
	
	 // Writes the awkward marker into "samson", a value onResume treats as a reason to stay open.
	 getSharedPreferences("kelley", MODE_PRIVATE).edit()
	 .putString("samson", sambaState).apply();
	
	 // Same precondition as elsewhere: "jesus" must hold a JSON object, or config is null when
	 // venu31 is checked.
	 RemoteConfig config = new Gson().fromJson(
	 prefs.getString("jesus", ""), RemoteConfig.class);
	 salonCount = prefs.getLong("salon", 0);
	 czechCount = prefs.getLong("czech", 0);
	 studioCount = prefs.getLong("studio", 0);
	 identifierCount = prefs.getLong("identifier", 0);
	 redundancyCount = prefs.getLong("redundancy", 0);
	 misleadingCount = prefs.getLong("misleading", 0);
	 bounceCount = prefs.getLong("bounce", 0);
	
	 setContentView(R.layout.presario);
	
	 primaryButton = findViewById(R.id.democrats);
	
	 primaryButton.setText(prefs.getString("obsolete", ""));
	
	 secondaryButton = findViewById(R.id.sahas);
	
	 secondaryButton.setText(prefs.getString("mips", ""));
	
	 primaryButton.setOnClickListener(new MainClickListener(this));
	
	 secondaryButton.setOnClickListener(new ProceedListener(this));
	
	 Button closeButton = findViewById(R.id.chaanakya);
	 RatingBar ratingbar = findViewById(R.id.relational);
	 // The rating bar starts hidden, and only the else branch below shows it.
	 ratingbar.setVisibility(View.GONE);
	 closeButton.setOnClickListener(new FinishListener(this));
	
	 if (config.venu31 == null)
	 config.venu31 = "";
	
	 AdManager.init(this);
	 SlotRecord record = new SlotRecord(config.venu31);
	
	 // Computed before the branch below. A true value forces the first branch, so record is still
	 // built from venu31 when showNow is used later.
	 boolean showNow = false;
	
	 if (AdManager.showsToday(this, sambaSlot) < record.maxDailyShows
	 && AdManager.clicksToday(this, sambaSlot) <
	 record.maxDailyClicks
	 && prefs.getLong("misleading", 0) < 1
	 && prefs.getBoolean("rajasthan", false)
	 && AdManager.isDue(this, sambaSlot, record.offset,
	 record.interval, record.chance))
	 showNow = true;
	
	 // Any one of these shows the "domain" text with the rating bar hidden: a nonzero turnout
	 // result, showNow, the main button already used once, or the hide step having run five times.
	 if (AdManager.showsToday(this, totalSlot) != 0 || showNow ||
	 misleadingCount >= 1 || bounceCount >= 5) {
	
	 TextView tv = findViewById(R.id.vertical);
	 tv.setText(prefs.getString("domain", ""));
	
	 } else {
	
	 TextView textView = findViewById(R.id.vertical);
	 textView.setText(prefs.getString("diversity", ""));
	
	 RatingBar ratingbar2 = findViewById(R.id.relational);
	 ratingbar2.setVisibility(View.VISIBLE);
	
	 // Reparsed so that the venu32, pepsi and secrets fields used below come from a fresh object.
	 config = new Gson().fromJson(prefs.getString("jesus",
	 ""), RemoteConfig.class);
	 if (config.venu32 == null)
	 config.venu32 = "";
	
	 // From here record comes from venu32 instead of venu31.
	 record = new SlotRecord(config.venu32);
	
	 // && binds tighter than ||, so this reads (flag test && salon+czech > pepsi && secrets equals
	 // midland) || (salon+czech > 1 && studio+identifier > 15). The flag test is true whenever
	 // "rajasthan" is false or showsToday returns 0. Example: salon 1, czech 1, studio 10,
	 // identifier 6 gives 2 > 1 and 16 > 15, true whatever the flag.
	 if (((prefs.getBoolean("rajasthan", false) && AdManager.showsToday(
	 this, totalSlot) == 0) || !prefs.getBoolean(
	 "rajasthan", false))
	
	 && (salonCount + czechCount > config.pepsi && config.secrets
	 .equals(midlandValue))
	 || (salonCount + czechCount > 1 && studioCount + identifierCount > 15))
	
	 {
	
	 ((Button) findViewById(R.id.sahas))
	 .setVisibility(View.GONE);
	
	 // With the secondary button gone, passing 0 clears the main button's right alignment and it
	 // is centred instead.
	 Button primaryButton2 = findViewById(R.id.democrats);
	
	 RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) primaryButton2
	 .getLayoutParams();
	 relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
	 relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT,
	 RelativeLayout.TRUE);
	 primaryButton2.setLayoutParams(relativeParams);
	
	 // Each run of this hide step adds one to bounce. Once bounce reaches 5, the outer test above
	 // takes the "domain" branch, so the rating bar and this step no longer run.
	 editor = prefs.edit();
	 editor.putLong("bounce",
	 prefs.getLong("bounce", 0) + 1);
	 editor.apply();
	 prefs = getSharedPreferences("kelley", MODE_PRIVATE);
	 bounceCount = bounceCount + 1;
	 }
	 }
	
	 ((TextView) findViewById(R.id.jusal)).setText(prefs.getString(
	 "devised", ""));
	
	 ((TextView) findViewById(R.id.jargon)).setText(prefs.getString(
	 "eclipse", ""));
	
	 // With showNow true, record here still comes from venu31.
	 if (showNow) {
	 AdManager.setNetwork(record.network);
	 AdManager.loadAndShow(record.adUnitId, this, record.countdownMillis,
	 sambaSlot);
	 }
	
	 // config is the venu31-parsed object when the rating branch was skipped, and the reparsed one
	 // otherwise; in both cases venu32 is null-guarded before use.
	 if (config.venu32 == null)
	 config.venu32 = "";
	
	 record = new SlotRecord(config.venu32);
	 // This preload skips isDue, so it depends only on the caps and flags; isDue is applied later,
	 // when the secondary button tries to show the ad.
	 if (AdManager.showsToday(this, sambaPreloadSlot) < record.maxDailyShows
	 && AdManager.clicksToday(this, sambaPreloadSlot) <
	 record.maxDailyClicks
	 && prefs.getLong("misleading", 0) < 1
	 && prefs.getBoolean("rajasthan", false)) {
	 AdManager.setNetwork(record.network);
	 AdManager.preload(record.adUnitId, this, sambaPreloadSlot);
	 }
	
	 }
	
	 protected void onDestroy() {
	 // Puts the same awkward marker back that onCreate wrote.
	 getSharedPreferences("kelley", MODE_PRIVATE).edit()
	 .putString("samson", sambaState).apply();
	 super.onDestroy();
	 }
	
	 protected void onResume() {
	 super.onResume();
	
	 // The first onResume follows onCreate and does nothing more. Later calls happen when the user
	 // comes back from another screen.
	 resumeCount++;
	
	 if (resumeCount > 1) {
	
	 boolean stayOpen = false;
	
	 if (resumeCount > 1) {
	
	 // "samson" equal to the schmidt or awkward value keeps the screen open. The graphite value
	 // keeps it open only when AdManager.shownSlot equals the akshit value. Any other value, such
	 // as districts or shrihari, closes it.
	 if (getSharedPreferences("kelley", MODE_PRIVATE).getString("samson",
	 "").equals(countdownState))
	 stayOpen = true;
	 else {
	 if (getSharedPreferences("kelley", MODE_PRIVATE).getString("samson",
	 "").equals(adShowingState)) {
	 if (!AdManager.shownSlot.equals(sambaSlot)) {
	 stayOpen = false;
	 } else
	 stayOpen = true;
	 } else if (getSharedPreferences("kelley", MODE_PRIVATE).getString(
	 "samson", "").equals(sambaState))
	 stayOpen = true;
	 }
	
	 }
	
	 // When staying open, the ad is kept if it was preloaded for the toolkit slot, replaced if it
	 // was preloaded for another slot, and loaded if none is ready. All of this runs under the
	 // same caps and flags as onCreate's preload.
	 if (stayOpen) {
	 RemoteConfig config = new Gson().fromJson(prefs.getString(
	 "jesus", ""), RemoteConfig.class);
	 if (config.venu32 == null)
	 config.venu32 = "";
	
	 SlotRecord record = new SlotRecord(config.venu32);
	 if (AdManager.showsToday(this, sambaPreloadSlot) < record.maxDailyShows
	 && AdManager.clicksToday(this, sambaPreloadSlot) <
	 record.maxDailyClicks
	 && prefs.getLong("misleading", 0) < 1
	 && prefs.getBoolean("rajasthan", false)) {
	
	 if (AdManager.isPreloaded(this)) {
	
	 if (!AdManager.preloadSlot.equals(sambaPreloadSlot)) {
	 // Releasing first drops the other slot's ad before the toolkit one loads.
	 AdManager.release(this);
	 AdManager.setNetwork(record.network);
	 AdManager.preload(
	 record.adUnitId, this,
	 sambaPreloadSlot);
	 }
	
	 } else {
	 AdManager.setNetwork(record.network);
	 AdManager.preload(record.adUnitId, this,
	 sambaPreloadSlot);
	 }
	
	 }
	 }
	
	 // Both branches reset "samson" to the awkward marker, so the next return stays open unless
	 // the screen opened in between overwrites it.
	 if (!stayOpen) {
	 getSharedPreferences("kelley", MODE_PRIVATE).edit()
	 .putString("samson", sambaState)
	 .apply();
	 finish();
	
	 } else
	 getSharedPreferences("kelley", MODE_PRIVATE).edit()
	 .putString("samson", sambaState)
	 .apply();
	
	 }
	
	 }
	
	 protected void onActivityResult(int requestCode, int resultCode, Intent
	 data) {
	 // Every result goes to AdManager.handleResult, and super is not called.
	 AdManager.handleResult(requestCode, resultCode, data);
	
	 
	 }

	/**
	 * Resolves targets the same way as knives.ish, using this screen's prefixes and the "body"
	 * package: it opens viewUriPrefix+target in that package if possible, otherwise
	 * storeUrlPrefix+target.
	 */
	public void ish(Context context, String target) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewUriPrefix
				+ target));
		PackageManager pm = context.getPackageManager();
		boolean found = false;
		for (ResolveInfo resInfo : pm.queryIntentActivities(intent, 0)) {
			String packageName = resInfo.activityInfo.applicationInfo.packageName;
			if (packageName.equals(targetPackage)) {
				ActivityInfo ai = resInfo.activityInfo;
				ComponentName componentName = new ComponentName(
						ai.applicationInfo.packageName, ai.name);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setComponent(componentName);
				context.startActivity(intent);
				found = true;
				break;
			}
		}
		if (!found) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrlPrefix
					+ target));
			context.startActivity(intent);
		}
	}

	/**
	 * Closes the activity passed in at construction.
	 */
	class FinishListener implements View.OnClickListener {
		private final samba activity;

		FinishListener(samba activity) {
			this.activity = activity;
		}

		public void onClick(View v) {
			activity.finish();
		}
	}

	class MainClickListener implements View.OnClickListener {

		/**
		 * Parsed once when onCreate builds the listener, so later changes to "jesus" do not reach
		 * clicks. onClick lowercases bingo, so the JSON must contain it.
		 */
		RemoteConfig settings = new Gson().fromJson(prefs.getString("jesus", ""),
				RemoteConfig.class);
		private final samba activity;

		MainClickListener(samba activity) {
			this.activity = activity;
		}

		public void onClick(View v) {

			// The store path runs only while showsToday returns 0, the button is unused and bounce
			// is below 5. Taking it counts one use, so the next click goes to the else branch.
			if (AdManager.showsToday(activity, totalSlot) == 0
					&& activity.misleadingCount < 1
					&& activity.bounceCount < 5) {
				try {
					// Passing this app's own package name opens its own listing. If the launch
					// throws, the counter is not bumped and the screen closes instead.
					ish(activity, activity.getPackageName());
					editor = activity.prefs.edit();
					editor.putLong("misleading",
							activity.prefs.getLong("misleading", 0) + 1);
					editor.apply();
					prefs = getSharedPreferences("kelley", MODE_PRIVATE);
					activity.misleadingCount = activity.misleadingCount + 1;
				} catch (ActivityNotFoundException e) {
					activity.finish();
				}
			} else {

				// Here finish means "start knives", not "close this screen".
				boolean finish = true;

				// Opens the link when bingo matches payday, or when it matches corp and
				// salon+czech is even. For example, salon 1 and czech 1 give 2, which is even, so
				// a corp match opens it; salon 1 and czech 0 give 1, so only a payday match does.
				if (((activity.salonCount + activity.czechCount) % 2 == 0 && settings.bingo
						.toLowerCase().equals(corpValue))
						|| settings.bingo.toLowerCase().equals(paydayValue)) {

					finish = false;
					String host = altUriPrefix;
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(host
									+ activity.prefs.getString("upstairs", "")));
					// intentFlags holds the integer parsed from "narun" in onCreate.
					intent.addFlags(intentFlags);
					try {
						// samson is set to the districts marker before the launch, so onResume
						// finishes this screen when the user returns.
						getSharedPreferences("kelley", MODE_PRIVATE).edit()
								.putString("samson", linkOpenedState).apply();
						activity.startActivity(intent);

					} catch (ActivityNotFoundException e) {
						activity.finish();
					}
				}

				if (finish) {
					// Starts knives without finishing. knives writes shrihari into samson, so
					// returning here closes this screen.
					Intent intent = new Intent(activity, knives.class);
					activity.startActivity(intent);
				}

			}

		}
	}

	class ProceedListener implements View.OnClickListener {

		private final samba activity;

		ProceedListener(samba activity) {
			this.activity = activity;
		}

		public void onClick(View v) {

			// Reads the config on every click, unlike MainClickListener.
			RemoteConfig config = new Gson().fromJson(prefs.getString("jesus", ""),
					RemoteConfig.class);
			if (config.venu32 == null)
				config.venu32 = "";

			SlotRecord record = new SlotRecord(config.venu32);
			// Closes the screen unless every check passes and isPreloaded is true.
			if (AdManager.showsToday(activity, sambaPreloadSlot) < record.maxDailyShows
					&& AdManager.clicksToday(activity, sambaPreloadSlot) < record.maxDailyClicks
					&& prefs.getLong("misleading", 0) < 1
					&& prefs.getBoolean("rajasthan", false) && AdManager
						.isDue(activity, sambaPreloadSlot, record.offset,
								record.interval, record.chance)) {

				// Only an already loaded ad is shown; nothing is loaded on demand here, and the
				// screen closes instead.
				if (AdManager.isPreloaded(activity)) {

					AdManager.showPreloaded(activity, record.countdownMillis, sambaPreloadSlot);

				} else
					activity.finish();
			} else
				activity.finish();

		}
	}
}
