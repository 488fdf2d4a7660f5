/*
 * Shows a gallery of built-in wallpapers with a full-size preview, and lets the user set, save to
 * Downloads or share the selected one. On creation it loads key/value settings from a raw resource
 * into the "kelley" preferences, reads its string settings from there and seeds per-slot random
 * numbers. It then settles a RemoteConfig: a JSON copy is kept under "jesus" with its version
 * under "fairbanks", and that version is compared against a Firebase Realtime Database node. When
 * they differ, the remote copy is fetched first. applyConfig, maybeShowAd, the gallery adapter and
 * onResume each read that stored JSON and gate AdManager calls on daily show and click limits and
 * preference flags.
 */
package com.tordarel.apple.wallpaperfullhd.fruitappledulalwallpaperfullhd;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class subunit extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    private ImageView preview;
    private Gallery gallery;
    private Bitmap previewBitmap;
    /**
     * The preview decode in flight; the task clears it itself after a successful post, and
     * onDestroy cancels it.
     */
    private ThumbnailLoader loadTask;
    /**
     * Thumbnail and wallpaper lists are parallel: one gallery position indexes thumbIds for
     * display and wallpaperIds for preview, set and share.
     */
    private ArrayList<Integer> thumbIds;
    private ArrayList<Integer> wallpaperIds;
    int requestCode;
    /**
     * Remembers which action asked for storage permission, 1 for save and 2 for share, so
     * onRequestPermissionsResult can resume it after the dialog.
     */
    int permissionAction;
    /**
     * Counts adapter getView calls since the last ad attempt, so it measures views bound rather
     * than scroll gestures.
     */
    int scrollCount = 0;
    /**
     * Parsed from "attracted". It is both the exclusive upper bound for the random draws in
     * onCreate and the PNG quality hint in shareWallpaper, which PNG ignores because it is
     * lossless.
     */
    int quality;
    VersionedConfig cacheEntry;
    VersionedConfig localCache;
    VersionedConfig remoteConfig;
    /**
     * Set to true when the version read either completes or is cancelled.
     */
    boolean fetched;
    /**
     * Counts onResume calls since onCreate; the first resume is 1.
     */
    long resumeCount;
    RemoteConfig localConfig;
    RemoteConfig defaults;
    /**
     * Version of the locally stored JSON copy, 0 when there is none.
     */
    Long storedVersion;
    Long remoteVersion;
    RemoteConfig config;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    FirebaseDatabase database;
    DatabaseReference versionRef;
    String empty;
    String loggingValue;
    String carpets;
    String tryingValue;
    String slotOne;
    String slotFive;
    String launchState;
    String launchSlot;
    String gallerySlot;
    String sambaState;
    String sambaSlot;
    String sambaPreloadSlot;
    String knivesState;
    String knivesSlot;
    String slotNine;
    String dbRoot;
    String adShowingState;
    String countdownState;
    String novaKey;
    String defaultNova;
    String vigorous;
    String fileStem;
    String cacheDirName;
    String suffix;
    String prefix;
    String personal;
    String separator;
    String extension;
    String suffixTwo;
    String trongValue;
    String discharges;
    String wives;
    String midland;
    String resType;
    String chooserTitle;
    String currentName;
    String label;
    /**
     * Read from the same "attracted" key as quality, and used as the minimum version a local copy
     * needs before it may be applied without the server.
     */
    long latestVersion;
    long maxCount;
    /**
     * Drawn once per onCreate in 1..quality and compared against config.resort in applyConfig.
     */
    long target;
    /**
     * Number of ad attempts made from the adapter; the first attempt uses the shirley threshold
     * and later ones use longer.
     */
    long timesShown;
    /**
     * While true, selecting an item starts no new preview decode.
     */
    boolean busy;
    boolean ready;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       resumeCount = 0;
       timesShown = 0;
       
        // loadConfigFile must run before the reads below, because it is what fills the keys they
        // read.
        prefs = getSharedPreferences("kelley", MODE_PRIVATE);
        editor = prefs.edit();

        loadConfigFile();
        
        // Every missing setting falls back to the empty string.
        empty = "";
        loggingValue = prefs.getString("logging", empty);
        carpets = prefs.getString("carpets", empty);
        tryingValue = prefs.getString("trying", empty);
        slotOne = prefs.getString("computers", empty);
        slotFive = prefs.getString("hanuman", empty);
        launchState = prefs.getString("serves", empty);
        launchSlot = prefs.getString("approached", empty);
        gallerySlot = prefs.getString("shortlist", empty);
        sambaState = prefs.getString("awkward", empty);
        sambaSlot = prefs.getString("akshit", empty);
        sambaPreloadSlot = prefs.getString("toolkit", empty);
        knivesState = prefs.getString("shrihari", empty);
        knivesSlot = prefs.getString("seat", empty);
        slotNine = prefs.getString("shrish", empty);
        dbRoot = prefs.getString("findlaw", empty);
        adShowingState = prefs.getString("graphite", empty);
        countdownState = prefs.getString("schmidt", empty);
        novaKey = prefs.getString("sabal", empty);
        defaultNova = prefs.getString("reserves", empty);
        vigorous = prefs.getString("vigorous", empty);
        fileStem = prefs.getString("fgets", empty);
        cacheDirName = prefs.getString("eats", empty);
        suffix = prefs.getString("manuel", empty);
        prefix = prefs.getString("borrowed", empty);
        personal = prefs.getString("personal", empty);
        separator = prefs.getString("movie", empty);
        extension = prefs.getString("shapes", empty);
        suffixTwo = prefs.getString("brooke", empty);
        trongValue = prefs.getString("trong", empty);
        discharges = prefs.getString("discharges", empty);
        wives = prefs.getString("wives", empty);
        midland = prefs.getString("midland", empty);
        resType = prefs.getString("assuming", empty);
        chooserTitle = prefs.getString("mitch", empty);
        // latestVersion and quality share "attracted", and maxCount reads "elected"; loggingValue
        // is the fallback. Long.parseLong and Integer.parseInt throw NumberFormatException on an
        // empty or non-numeric string, so these keys must hold integers.
        latestVersion = Long.parseLong(prefs.getString("attracted", loggingValue));
        maxCount = Long.parseLong(prefs.getString("elected", loggingValue));
        quality = Integer.parseInt(prefs.getString("attracted", loggingValue));
        try{
            // Only checks that the package info resolves; the result is discarded.
            getPackageManager().getPackageInfo(getPackageName(), 0);
        }catch(PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
        
        scrollCount = 0;

		AdManager.init(this);
		
        // nextInt needs quality above 0. With quality 10, target lands in 1..10.
        target = (new Random()).nextInt(quality) + 1;
        editor = prefs.edit();
        
        // Records launchState under "samson", which onResume reads back.
        editor.putString("samson", launchState);
        // "redundancy" counts launches across sessions, while "salon", "czech" and "bounce"
        // restart at 0 on every onCreate.
        editor.putLong("redundancy", 1 + prefs.getLong("redundancy", 0));
        editor.putLong("salon", 0);
        editor.putLong("czech", 0);
        editor.putLong("bounce", 0);
        
		// Each ad slot gets its own random number in 1..quality under "highlands" plus the slot
		// name. Slots with equal names share one key, and the last write wins.
		editor.putLong("highlands" + slotOne, new Random().nextInt(quality) + 1);	
		editor.putLong("highlands" + slotFive, new Random().nextInt(quality) + 1);
		editor.putLong("highlands" + launchSlot, new Random().nextInt(quality) + 1);
		editor.putLong("highlands" + gallerySlot, new Random().nextInt(quality) + 1);	
		editor.putLong("highlands" + sambaSlot, new Random().nextInt(quality) + 1);
		editor.putLong("highlands" + sambaPreloadSlot, new Random().nextInt(quality) + 1);
		editor.putLong("highlands" + knivesSlot, new Random().nextInt(quality) + 1);	
		editor.putLong("highlands" + slotNine, new Random().nextInt(quality) + 1);
        
        // "rajasthan" allows ads for this session until applyConfig clears it. "attacks" enables
        // error toasts and starts false.
        editor.putBoolean("rajasthan", true);
        editor.putBoolean("attacks", false);
        
        editor.putString("recharge", prefs.getString("distinct", empty));

		// apply updates the in-memory preferences at once and writes to disk later, so the reads
		// below already see these values.
		editor.apply();

        prefs = getSharedPreferences("kelley", MODE_PRIVATE);
        
		// Views are built before the remote check, so the gallery shows without waiting for the
		// network.
		setupViews();
        
        Gson gson = new Gson();
        String json = prefs.getString("jesus", empty);
		localCache = new VersionedConfig();
		storedVersion = 0L;
		// An empty "jesus" means no local copy, and storedVersion stays 0.
		if (!json.equals(empty)) {	        
			localCache.kunal = gson.fromJson(json, RemoteConfig.class);
			storedVersion = prefs.getLong("fairbanks", 0);
			localCache.puff = storedVersion;
		}

		// Seeding the defaults at latestVersion makes the later "storedVersion >= latestVersion"
		// checks pass, so a fresh install can apply them offline.
		if (storedVersion == 0) {
			// no configuration stored yet, store the defaults
			storeConfigLocally();
			storedVersion =  latestVersion;
		}
		
		// first check if we are online

		boolean isOnline = isOnline();
		if (isOnline) {

			try {
				
				boolean playPresent = isPlayServicesAvailable(this);
				if (playPresent == true) {

					remoteVersion = null;
			        database = FirebaseDatabase.getInstance();
			        // The listener below builds its own reference to the same "puff" child instead
			        // of using versionRef.
			        versionRef = database.getReference(dbRoot + prefs.getString("bahuleya", empty)).child("puff");

			        // read the remote version and decide whether the stored configuration
			        // can be applied or the remote one has to be fetched first
			        
			        fetched = false;

			        // Reads the version child once. The callback runs later on the main thread, so
			        // onCreate returns before any config is applied.
			        database.getReference(dbRoot + prefs.getString("bahuleya", empty)).child("puff").addListenerForSingleValueEvent(new ValueEventListener() {

			            @Override
			            public void onDataChange(DataSnapshot dataSnapshot) {
			            	fetched = true;
			                remoteVersion = dataSnapshot.getValue(Long.class);
			                // A null value means the node is absent. The defaults are uploaded at
			                // latestVersion and treated as the remote version, so a local copy
			                // seeded at that version matches and is applied.
			                if (remoteVersion == null) {
			                	uploadConfig();
			                    remoteVersion = latestVersion;
			                }

			                // Both values are boxed Longs, so equals compares values where ==
			                // would compare references. Example: remote 999 with stored 4 and
			                // latest 3 applies locally, while stored 2 fetches.
			                if (remoteVersion.equals(storedVersion)) {
			                	// nothing has changed on the server, apply the stored configuration
			                	applyConfig();
			                } else if (remoteVersion == 999 && storedVersion >= latestVersion) {
			                	// the remote version is 999 and a stored local copy exists
			                	applyConfig();
			                } else {
			                	// the remote version differs, fetch the remote configuration and apply it
			                	fetchRemoteConfig();
			                }

			            }

			            @Override
			            public void onCancelled(DatabaseError databaseError) {

							// apply what was stored locally, if it is recent enough
							
							fetched = true;
							// The error text is shown only when "attacks" is set.
							SharedPreferences iprefs = subunit.this.getSharedPreferences("kelley", MODE_PRIVATE);
							if (iprefs.getBoolean("attacks", false))
								Toast.makeText(subunit.this, databaseError.getMessage() , Toast.LENGTH_LONG).show();							
							// A local copy older than latestVersion is never applied, so no ads
							// are set up this session.
							if (storedVersion >= latestVersion)
							applyConfig();
			            }
			        });

				} else {
					// no play services, only apply what was stored locally
					
					SharedPreferences iprefs = subunit.this.getSharedPreferences("kelley", MODE_PRIVATE);
					if (iprefs.getBoolean("attacks", false))
					Toast.makeText(subunit.this,"characters", Toast.LENGTH_LONG).show();					
					// The same fallback as a cancelled read: without Play services, only a recent
					// enough local copy is applied.
					if (storedVersion >= latestVersion)
					applyConfig();
				}

			} catch (Exception e1) {
				// Any exception from the database setup falls back to the local copy under the
				// same version rule.
				SharedPreferences iprefs = subunit.this.getSharedPreferences("kelley", MODE_PRIVATE);
				if (iprefs.getBoolean("attacks", false))
				Toast.makeText(subunit.this,e1.getMessage(), Toast.LENGTH_LONG).show();				
				// apply what was stored locally, if it is recent enough
				if (storedVersion >= latestVersion)
					applyConfig();				
			}    	

		} else {
			// offline, apply what was stored locally, if it is recent enough
			if (storedVersion >= latestVersion)
				applyConfig();
			
		}

    }
    
    /**
     * The result arrives in onRequestPermissionsResult, which resumes the action stored in
     * permissionAction.
     */
    private void requestStoragePermissions() {
        ActivityCompat.requestPermissions(subunit.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, requestCode);
    }

    
    /**
     * Writes a full VersionedConfig under the root path, with puff set to latestVersion and kunal
     * set to the defaults. setValue replaces every child of that node. The field values must stay
     * in step with storeConfigLocally.
     */
    private void uploadConfig() {
    	
    	// uploads the default configuration when the server has none
    	
    	defaults = new RemoteConfig();
		// These parseLong calls throw on a missing or non-numeric setting, so "worst", "weekend",
		// "elder" and "furry" must hold integers.
		defaults.resort = Long.parseLong(prefs.getString("worst", empty));
		defaults.raid = 0;
		defaults.shirley = Long.parseLong(prefs.getString("weekend", empty));
		defaults.longer = Long.parseLong(prefs.getString("elder", empty));
		defaults.pepsi           =Long.parseLong(prefs.getString("furry", empty));
		defaults.secrets = prefs.getString("homecoming", empty);
		defaults.bingo = prefs.getString("dheeman", empty);
		defaults.orbit = prefs.getString("upstairs", empty);
		defaults.nova = defaultNova;
	
		// All eight slot strings are uploaded empty, so both slots later build their SlotRecord
		// from "".
		defaults.venu11 = empty;
		defaults.venu12 = empty;
		defaults.venu21 = empty;
		defaults.venu22 = empty;
		defaults.venu31 = empty;
		defaults.venu32 = empty;
		defaults.venu41 = empty;
		defaults.venu42 = empty;
		
		VersionedConfig node = new VersionedConfig();
		node.puff = latestVersion;
		node.kunal = defaults;
		database.getReference(dbRoot + prefs.getString("bahuleya", empty)).setValue(node);
    	
    }
    
    
    /**
     * Builds the same defaults as uploadConfig and stores them as JSON under "jesus" with
     * latestVersion under "fairbanks", overwriting any stored copy.
     */
    private void storeConfigLocally() {
    	defaults = new RemoteConfig();
		defaults.resort = Long.parseLong(prefs.getString("worst", empty));
		defaults.raid           = 0;
		defaults.shirley = Long.parseLong(prefs.getString("weekend", empty));
		defaults.longer = Long.parseLong(prefs.getString("elder", empty));
		defaults.pepsi           =Long.parseLong(prefs.getString("furry", empty));
		defaults.secrets = prefs.getString("homecoming", empty);
		defaults.bingo = prefs.getString("dheeman", empty);
		defaults.orbit = prefs.getString("upstairs", empty);
		defaults.nova = defaultNova;
	
		defaults.venu11 = empty;
		defaults.venu12 = empty;
		defaults.venu21 = empty;
		defaults.venu22 = empty;
		defaults.venu31 = empty;
		defaults.venu32 = empty;
		defaults.venu41 = empty;
		defaults.venu42 = empty;
		
        Gson gson = new Gson();
        String json = gson.toJson(defaults);
        editor.putLong("fairbanks", latestVersion);
        editor.putString("jesus", json);
        editor.apply();
        prefs = getSharedPreferences("kelley", MODE_PRIVATE);
        
    }
    
    /**
     * Reads the whole node as a VersionedConfig and stores it locally before applying it. A missing
     * node leaves the stored copy and version unchanged, and nothing is applied.
     */
    private void fetchRemoteConfig() {
		DatabaseReference configRef =
		database.getReference(dbRoot + prefs.getString("bahuleya", empty));
		configRef.addListenerForSingleValueEvent(new ValueEventListener() {
		    @Override
		    public void onDataChange(DataSnapshot snapshot) {
		    	
		        remoteConfig = null;
		        // getValue maps the node's children onto VersionedConfig and returns null when the
		        // node is absent.
		        remoteConfig = snapshot.getValue(VersionedConfig.class);

		        if (remoteConfig != null) {
		            // put stuff in shared prefs, then apply to the relevant vars
		            editor = prefs.edit();
		            Gson gson = new Gson();
		            // Only the kunal part is stored as JSON, with the version kept separately,
		            // which is the layout onCreate and applyConfig read back.
		            String json = gson.toJson(remoteConfig.kunal);
		            editor.putString("jesus", json);
		            editor.putLong("fairbanks", remoteConfig.puff);
		            editor.apply();
		            prefs = getSharedPreferences("kelley", MODE_PRIVATE);		            
					applyConfig();
					
		        }
		    }

		    @Override
		    public void onCancelled(DatabaseError databaseError) {
		    	// Unlike the other error paths, this toast does not depend on "attacks", and
		    	// nothing is applied.
		    	Toast.makeText(subunit.this,"bissau", Toast.LENGTH_LONG).show();	
		    }
		});
		
    }
    
    /**
     * Expects "jesus" to hold a serialized RemoteConfig. Every caller in onCreate runs after that
     * key was written by storeConfigLocally or fetchRemoteConfig.
     */
    private void applyConfig() {
    	
    	String json = prefs.getString("jesus", empty);
        Gson gson = new Gson();
		config = gson.fromJson(json, RemoteConfig.class);

		// resort acts as a cutoff on the draw. With quality 100 and resort 30, a target of 45
		// turns ads off for the session, while a target of 20 keeps them on.
		if (target > config.resort) {			
			editor.putBoolean("rajasthan", false);
			editor.apply();				
			prefs = getSharedPreferences("kelley", MODE_PRIVATE);   
		}
        
		// A nova equal to novaKey enables error toasts and skips all ad setup below.
		if (config.nova.equals(novaKey)) {
			editor.putBoolean("attacks", true);
			editor.apply();
			prefs = getSharedPreferences("kelley", MODE_PRIVATE);
		} else {
	        // Null slot strings become empty before a SlotRecord is built from them.
	        if (config.venu21 == null)
	        	config.venu21 = "";
			SlotRecord launchRecord = new SlotRecord(config.venu21);				
			// The launch slot passes five checks in order: shows and clicks today below their
			// maximums, "misleading" below 1, "rajasthan" true, and isDue with the record's
			// offset, interval and chance. Only then is the ad loaded and shown.
			if (AdManager.showsToday(subunit.this, launchSlot) < launchRecord.maxDailyShows) {
				 if (AdManager.clicksToday(subunit.this, launchSlot) < launchRecord.maxDailyClicks) {

							 if (prefs.getLong("misleading", 0) < 1){ 
								 if (prefs.getBoolean("rajasthan", false)) {
									 if (AdManager.isDue(subunit.this, launchSlot, launchRecord.offset, launchRecord.interval, launchRecord.chance)) {
										 AdManager.setNetwork(launchRecord.network);									 
										 AdManager.loadAndShow(launchRecord.adUnitId, subunit.this, launchRecord.countdownMillis, launchSlot);
									 }		
								 }
							 }
				 }
			}
	        
	        if (config.venu22 == null)
	        	config.venu22 = "";
			// The gallery slot is only preloaded here, without the isDue check; maybeShowAd shows
			// it later.
			SlotRecord galleryRecord = new SlotRecord(config.venu22);				
			if (AdManager.showsToday(subunit.this, gallerySlot) < galleryRecord.maxDailyShows) {
				 if (AdManager.clicksToday(subunit.this, gallerySlot) < galleryRecord.maxDailyClicks) {
					 if (prefs.getLong("misleading", 0) < 1){ 
						 if (prefs.getBoolean("rajasthan", false)) {
							 AdManager.setNetwork(galleryRecord.network);									 
							 AdManager.preload(galleryRecord.adUnitId, subunit.this, gallerySlot);
						 }
					 }
				 }
			}

		}   	
    	
    }
      

    public boolean hasStoragePermission() {
        // Only write access is checked, on API 23 and above, before save or share.
        return ContextCompat.checkSelfPermission(subunit.this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }
    
    
    /**
     * Streams the raw resource for the position straight into setWallpaper without decoding it.
     * The stream is closed even when setting fails. On IOException the error is logged, and the
     * counters and the next activity are skipped.
     */
    private void applyWallpaper(int index) {

        try {
            InputStream wallpaper = getResources().openRawResource(wallpaperIds.get(index));
            try {
                setWallpaper(wallpaper);
            } finally {
                wallpaper.close();
            }

            setResult(RESULT_OK);
            onSetWallpaperDone();

        } catch (IOException e) {
            Log.e("deere", e.getMessage());
        }
    }   
    
    
    private void maybeShowAd() {
    	// Re-parses the stored JSON on every call, so a fetch applied meanwhile takes effect.
    	String json = prefs.getString("jesus", empty);
        Gson gson = new Gson();
		config = gson.fromJson(json, RemoteConfig.class);  
		if (config.venu22 ==null)
			config.venu22 = "";
		
		SlotRecord galleryRecord = new SlotRecord(config.venu22);

		if (AdManager.showsToday(subunit.this, gallerySlot) < galleryRecord.maxDailyShows) {
			 if (AdManager.clicksToday(subunit.this, gallerySlot) < galleryRecord.maxDailyClicks) {
				 if (prefs.getLong("misleading", 0) < 1) {
					 if (prefs.getBoolean("rajasthan", false)) {
					 	 if (AdManager.isDue(subunit.this, gallerySlot, galleryRecord.offset, galleryRecord.interval, galleryRecord.chance)) {		
							 // This method never loads an ad itself. It only shows one already
							 // preloaded by applyConfig or onResume.
							 if (AdManager.isPreloaded(this)) {
								 AdManager.showPreloaded(subunit.this, galleryRecord.countdownMillis, gallerySlot);											
							 }					
					 	 } 						
					 }
				 }
			 }
		}

    }
    // Find the Drawable resources used as wallpapers and thumbnails and store their IDs as integers
    private void collectIds(Resources resources, String appPackage, int wpArrayId, int thumbArrayId) {

        // getIdentifier returns 0 for a name it cannot resolve, and that name is skipped. The two
        // arrays must list matching names in the same order, since a skipped name in one list
        // shifts every later position against the other.
        String[] wpRsrcIds = resources.getStringArray(wpArrayId);
        for (String rsrcName : wpRsrcIds) {
            int resId = resources.getIdentifier(rsrcName, resType, appPackage);
            if (resId != 0) {
                wallpaperIds.add(resId);
            }
        }

        String[] thumbRsrcIds = resources.getStringArray(thumbArrayId);
        for (String rsrcName : thumbRsrcIds) {
            int resId = resources.getIdentifier(rsrcName, resType, appPackage);
            if (resId != 0) {
                thumbIds.add(resId);
            }
        }
    }

    // Find the Drawable resources to use in the gallery and wallpaper
    private void loadIds() {
        thumbIds = new ArrayList<>(24);
        wallpaperIds = new ArrayList<>(24);
        Resources resources = getResources();

        String appPackage = getApplication().getPackageName();

            // "bethany" holds the wallpaper names and "purchases" the thumbnail names.
            // saveWallpaperToDownloads also indexes "bethany" directly by gallery position.
            collectIds(resources, appPackage, R.array.bethany, R.array.purchases);
        
    }

    /*
     * After a wallpaper is set, update the counters and start the next activity.
     */
    public void onSetWallpaperDone() {
    	
		editor = prefs.edit();
		// "salon" is the per-session set count, reset in onCreate, and "studio" the lifetime
		// count. This activity is not finished, so returning from samba resumes it.
		editor.putString("eclipse", prefs.getString("cheryl", empty));		
		editor.putLong("salon", 1 + prefs.getLong("salon", 0));
		editor.putLong("studio", 1 + prefs.getLong("studio", 0));
		editor.apply(); 
		prefs = getSharedPreferences("kelley", MODE_PRIVATE); 

    	Intent i = new Intent(this, samba.class);
    	startActivity(i);    	
    
    }
    
    public void onSaveDone() {
		editor = prefs.edit();
		
		// Uses currentName, which saveWallpaperToDownloads sets, so this must run after a
		// successful save.
		String whereTo = prefs.getString("abhiraam", empty) + prefs.getString("listserv", empty) +  prefix + currentName + suffix + suffixTwo;
		
		editor.putString("eclipse", whereTo);		
		// "czech" counts saves this session and "identifier" counts them across sessions.
		editor.putLong("czech", 1 + prefs.getLong("czech", 0));
		editor.putLong("identifier", 1 + prefs.getLong("identifier", 0));
		editor.apply(); 
		prefs = getSharedPreferences("kelley", MODE_PRIVATE); 

    	Intent i = new Intent(this, samba.class);
    	startActivity(i);    	
    }

    /*
     * Share, save or set the selected wallpaper, asking for storage permission where needed.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.password: {
				// Below API 23, storage permission is granted at install, so sharing runs
				// directly.
				if (Build.VERSION.SDK_INT >= 23) {					
		            if (hasStoragePermission() == true) {
		                shareWallpaper(gallery.getSelectedItemPosition());
		            } else {		            	
		            	permissionAction = 2;
		            	requestStoragePermissions();
		            	
		            }
				} else {
		            shareWallpaper(gallery.getSelectedItemPosition());				
				}

                break;
            }

            case R.id.occurrence: {
            	
				if (Build.VERSION.SDK_INT >= 23) {
		            if (hasStoragePermission() == true) {
		                // onSaveDone runs only when the copy succeeded, and a failed save stays on
		                // this screen.
		                if (saveWallpaperToDownloads(gallery.getSelectedItemPosition()))
		                    onSaveDone();
		            } else {		            	
		            	
		            	permissionAction = 1;
		            	requestStoragePermissions();		            	
		            }
				} else {
					// no need to do run time permission
		            if (saveWallpaperToDownloads(gallery.getSelectedItemPosition()))
	                    onSaveDone();					
				}

                break;
            }
            case R.id.regarding: {
                // Setting the wallpaper needs no storage permission.
                applyWallpaper(gallery.getSelectedItemPosition());
                break;
            }
        }
    }

    private void shareWallpaper(int index) {
        // Get the current wallpaper bitmap
        InputStream wallpaper = getResources().openRawResource(wallpaperIds.get(index));
        // Decodes the full wallpaper and re-encodes it as PNG into a cache subfolder.
        Bitmap b = BitmapFactory.decodeStream(wallpaper);

        try {
            wallpaper.close();
            File cachePath = new File(getCacheDir(), cacheDirName);
            cachePath.mkdirs();
            // The path is joined with the separator setting, while newFile below uses File(dir,
            // name). They name the same file only when separator is "/".
            FileOutputStream stream = new FileOutputStream(cachePath + separator + fileStem + suffix + extension); 
            b.compress(Bitmap.CompressFormat.PNG, quality, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On an IOException the share is abandoned with no message to the user.
            return;
        }

        File imagePath = new File(getCacheDir(), cacheDirName);
        File newFile = new File(imagePath, fileStem + suffix +extension);
        // The authority must match a FileProvider declared in the manifest, and cacheDirName must
        // lie within that provider's configured paths.
        Uri contentUri = FileProvider.getUriForFile(this, "com.tordarel.apple.wallpaperfullhd.fruitappledulalwallpaperfullhd", newFile);
        
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);

            // grant URI read access
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The MIME type is resolved by the provider from the file extension.
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

            startActivity(Intent.createChooser(shareIntent, chooserTitle));
        }
    
    }

    @Override
    protected void onDestroy() {
	// Releases AdManager's resources before the superclass runs, then interrupts any pending
	// preview decode.
	AdManager.release(this);

        super.onDestroy();
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // Stop the thumbnail loader if it's in progress
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            // A cancelled AsyncTask delivers through onCancelled instead of onPostExecute, so a
            // superseded decode never replaces the newer preview.
            loadTask.cancelDecoding();
        }

        // Start loading a new thumbnail
        if (!busy)
            loadTask = (ThumbnailLoader) new ThumbnailLoader(this).execute(position);
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
        
    }

    /**
     * Decodes the full-size wallpaper, not the thumbnail, off the main thread and swaps it into
     * the preview.
     */
    class ThumbnailLoader extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options options;
        subunit activity;

        ThumbnailLoader(subunit activity) {
            this.activity = activity;

            // The options object is kept, so that cancelDecoding can abort a decode already in
            // progress through requestCancelDecode.
            options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecoding() {
            options.requestCancelDecode();
            super.cancel(true);
        }


        @Override
        protected Bitmap doInBackground(Integer... args) {
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(activity.getResources(),
                        activity.wallpaperIds.get(args[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            
            if (b == null) {
                // decoding was cancelled or ran out of memory
                return;
            }
            // The old bitmap is recycled before the new one is shown, so the memory of only one
            // preview is held at a time.
            if (!isCancelled() && !options.mCancel) {                
                // de-allocate the memory for the old thumbnail's backing bitmap
                if (activity.previewBitmap != null)  {
                    activity.previewBitmap.recycle();
                }
                // set the new thumbnail and save the bitmap reference
                ImageView iv = activity.preview;
                iv.setImageBitmap(b);
                subunit.setPreview(activity, b);
                Drawable thumbDrawable = iv.getDrawable();
                thumbDrawable.setFilterBitmap(true);
                thumbDrawable.setDither(true);
                
                iv.postInvalidate();
               
                // Clearing loadTask lets the next selection start without cancelling a finished
                // task.
                subunit.setLoadTask(activity, null);
            } else {
                // if cancelled, just de-allocate the bitmap's memory
                b.recycle();
            }
        }
    }
    
	static void setPreview(subunit activity, Bitmap b)
	{
		activity.previewBitmap = b;
	}
	
	static void setLoadTask(subunit activity, ThumbnailLoader tl)
	{
		activity.loadTask = tl;
	}
    
    
    /**
     * Supplies thumbnail views to the gallery, and uses getView calls to pace ad attempts.
     */
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        subunit activity;
        
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        ImageAdapter(subunit act) {

            activity = act;
            inflater = activity.getLayoutInflater();
        }

        public int getCount() {
            return activity.thumbIds.size();
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // The first ad attempt needs scrollCount above shirley + 5, and later ones need it
            // above longer. With shirley at 10, the first attempt comes on the 16th bound view.
            // The counter resets even when maybeShowAd shows nothing.
            scrollCount++;
            
            Gson gson = new Gson();
            String json = prefs.getString("jesus", empty);
	        config = gson.fromJson(json, RemoteConfig.class);        
            if (config != null) {		            
	            if (timesShown == 0) {
	           	 if (activity.scrollCount - 5 > config.shirley) {		            
	        	        activity.maybeShowAd();
	        		    activity.scrollCount = 0;
	           	  	    timesShown= timesShown + 1;
	           	 }
	            } else {
	           	 if (activity.scrollCount > config.longer) {
	    		        activity.maybeShowAd();
	    		        activity.scrollCount = 0;
	        	  	    timesShown= timesShown + 1;
	           	 }	            	
	            }
            }
        
            // Get a view to display the current selection or re-use an old one
            ImageView iv;
            // convertView is reused when the gallery offers one, so only a few views are inflated.
            if (convertView == null) {
                iv = (ImageView) inflater.inflate(R.layout.eddy, parent, false);
                
            } else {
                iv = (ImageView) convertView;
                
            }
            int resId = activity.thumbIds.get(position);
            iv.setImageResource(resId);
            
            Drawable thumbDrawable = iv.getDrawable();
            
            if (thumbDrawable != null) {
                
                thumbDrawable.setDither(true);
            } else {

                Log.e("movable", String.format("relatively", resId, position));
            }
            return iv;
        }

    }
    
    
    private void setupViews() {
        scrollCount = 0;
        
        // loadIds must run before the adapter is set, because getCount reads thumbIds.
        loadIds();
        setContentView(R.layout.reverted);
        gallery = findViewById(R.id.total);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With fling callbacks off, onItemSelected fires only when a fling stops, so there is no
        // decode for every item passed.
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.regarding).setOnClickListener(this);

        findViewById(R.id.occurrence).setOnClickListener(this);

        findViewById(R.id.password).setOnClickListener(this);

        preview = findViewById(R.id.timeshares);
    }
    
    
    /**
     * Reads data as two-digit hex pairs and XORs each byte with the key character at position i/2.
     * The key is doubled until it is at least half the data length. Example: 10 hex digits give 5
     * characters, and a 2-character key grows to 4 and then to 8. Data of odd length makes
     * substring throw.
     */
    private static String decode(String data, String decodeKey) {
    	StringBuilder output = new StringBuilder();
        String key = decodeKey;
        while (key.length() < data.length() / 2) {
            key = key + key;
        }

        int n;
        for (int i = 0; i < data.length(); i = i+n) {
            n=2;
            String p = data.substring(i, i+n);
            int k = Integer.parseInt(p, 16);
            String c = Character.toString((char) (k ^ key.charAt(i / 2)));
            output.append(c);
        }

        return output.toString();
    }
    
    // Creates the directory if missing, returns false when it cannot be created
    public static boolean ensureDir(String path) {
        // An existing directory returns true without a check that it is writable.
        File dir = new File(path);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                Log.e("optimism :: ", "jasamit");
                return false;
            }
        }
        return true;
    }
    
    
    /**
     * The inverse of decode: each character is XORed with the key character at the same index and
     * written as two hex digits. A 7-character message with a 3-character key doubles the key to 6
     * and then 12. Results above 0xFF give more than two digits, which decode would split wrongly.
     */
    private static String encode(String message, String encryptionKey) {
        String output = "";
        String key = encryptionKey;
        while (key.length() < message.length()) {
            key = key + key;
        }
        for (int i = 0; i < message.length(); i++) {
            Integer m = Integer.valueOf(message.charAt(i));
            Integer k = Integer.valueOf(key.charAt(i));
            String c = Integer.toHexString(m ^ k);
            if (c.length() < 2) {
                c = "0"+c;
            }
            if (i == 0) {
                output = c;
            } else {
                output = output + c;
            }
        }
        return output;
    }
    
	public boolean isPlayServicesAvailable(Context context) {
		// Only SUCCESS counts; services that are updating, disabled or missing all return false.
		int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
		if (resultCode == ConnectionResult.SUCCESS)
			return true;
		else
			return false;
	}
	
	/**
	 * Reads the whole raw resource, turns it back into text with decode, and writes each key/value
	 * pair into "kelley". The returned string is always empty, so the preference writes are the
	 * real result.
	 */
	private String loadConfigFile() {

		String mStringResponse = "";
		BufferedReader br = null;
		try {
			InputStream inputStream = getResources().openRawResource(R.raw.fanish);
			br = new BufferedReader(new InputStreamReader(inputStream));
			// The char buffer is sized from the stream's available byte count and filled with a
			// single read.
			char[] mRawFile = new char[inputStream.available()];
			br.read(mRawFile);
			br.close();
			String text = new String(mRawFile);
			
			// deobfuscate
			
			String packageName = "com.tordarel.apple.wallpaperfullhd.fruitappledulalwallpaperfullhd";
		        String keySeed = packageName + "google";
			        		        
		        // The decode key is itself the hex output of encode over the package name plus a
		        // suffix.
		        String decodeKey = encode(keySeed, "dhllufrepapllawlaludelppatiurf.dhllufrepapllaw.elppa.tiurf.moc");
		        text = decode(text, decodeKey);
			        
		        // each line holds a quoted key and a quoted value
		        editor = prefs.edit();	        
		        String[] rows = text.split("\n");
		        for (int i = 0; i < rows.length; i++) {	        
		    		    // A line such as "key" "value" splits on quotes into at least five parts,
		    		    // with the key at index 1 and the value at 3. Lines with 3 parts or fewer
		    		    // are skipped, and for duplicate keys the last one wins.
		    		    String[] cols = rows[i].split("\"");
		    		    if (cols.length > 3) {
			    		    String key = cols[1];
			    		    String value = cols[3];
			    		    editor.putString(key, value);
		    		    }
		        }
		        editor.apply(); 
		        prefs = getSharedPreferences("kelley", MODE_PRIVATE);				

		} catch (IOException e) {
			Log.e("ContentValues", e.getMessage());
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					Log.e("ContentValues", e.getMessage());
				}
			}
		}
		return mStringResponse;
	}
	
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Reports that a network is connected, not that the database is reachable.
        return netInfo != null && netInfo.isConnected();
    }
    
    
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result, the write permission, is checked. A denial does nothing, and
        // permissionAction is not reset.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        
        	if (permissionAction == 1) {
                if (saveWallpaperToDownloads(gallery.getSelectedItemPosition()))
                    onSaveDone();
        	}
        	if (permissionAction == 2) {
                shareWallpaper(gallery.getSelectedItemPosition());
        	}
        }
    }

    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// Results go only to AdManager.handleResult. The superclass is not called.
	AdManager.handleResult(requestCode, resultCode, data);
    }
        
    
    private boolean saveWallpaperToDownloads(int index) {
    	
    	 BitmapFactory.decodeStream(getResources().openRawResource(wallpaperIds.get(index)));        	
	 // Takes the name from "bethany" at the same position, so this array must line up with
	 // wallpaperIds.
	 currentName = getResources().getStringArray(R.array.bethany)[index];
	 String dest = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + separator +  prefs.getString("listserv", empty);
	 // The target is the public Downloads folder + separator + "listserv" + prefix + name + suffix
	 // + suffixTwo, and the same string pieces make up "eclipse" in onSaveDone.
	 File file = new File (dest + prefix + currentName + suffix + suffixTwo);
	 // The resource is resolved again by name and copied byte for byte, with no re-encoding.
	 InputStream is = getResources().openRawResource(getResources().getIdentifier(currentName, resType,getPackageName()));
	 try {
	     copyStream(is, file);
	 }catch(IOException e){
	     e.printStackTrace();
	     return false;
	 }
	 return true;

  	}
    

    /**
     * Takes ownership of the input and closes both streams, also when copying fails. The output's
     * parent directories are created first, and an existing output is overwritten.
     */
    public void copyStream(InputStream input, File output) throws IOException {
        FileOutputStream stream = null;
        try {
            output.getParentFile().mkdirs();
            output.createNewFile();

            stream = new FileOutputStream(output);
            byte[] temp = new byte[1024];
            int len = 0;

            while (true) {

                len = input.read(temp);
                // read returns -1 at end of stream, and 0 is treated the same way, ending the
                // copy.
                if (len <= 0) {
                    break;
                }
                stream.write(temp, 0, len);
            }
        } finally {
            input.close();
            if (stream != null) {
                stream.close();
            }
        }
    }
    private void insertMedia(File file) {

        ContentValues contentValues = new ContentValues();

        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, file.getAbsolutePath());
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, fileStem + "/*" );
        contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        contentValues.put(MediaStore.Images.Media.IS_PENDING, true);

        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    @Override
    public void onResume(){
	    super.onResume();
        prefs = getSharedPreferences("kelley", MODE_PRIVATE);
		// onCreate resets the count, so a recreated activity starts again at 1 on its first
		// resume.
		resumeCount = resumeCount +1 ;
		String state = prefs.getString("samson", empty);
		if(state.equals(tryingValue)) {
			
		}
		
		// from the second resume on, try to show an ad; otherwise close
		if (resumeCount > 1) {
			
			boolean showAd = false;
			if (resumeCount == 2) {	

				state = prefs.getString("samson", empty);
				if(state.equals(countdownState)) {
					
				}
				showAd = true;
			} 
			if (resumeCount > 2) showAd = true;
			if (showAd) {
				
				// config is the last RemoteConfig parsed by applyConfig, maybeShowAd or the
				// adapter, and must be non-null here.
				if (config.venu22 == null)
					config.venu22 = "";

				SlotRecord galleryRecord = new SlotRecord(config.venu22);
				
				if (AdManager.showsToday(subunit.this, gallerySlot) < galleryRecord.maxDailyShows) {
					 if (AdManager.clicksToday(subunit.this, gallerySlot) < galleryRecord.maxDailyClicks) {
						 if (prefs.getLong("misleading", 0) < 1) {
							 if (prefs.getBoolean("rajasthan", false)) {
							 	if (AdManager.isPreloaded(this))  {		
								 	// When AdManager.preloadSlot equals gallerySlot, nothing is
								 	// called on this path.
								 	boolean samePreload = AdManager.preloadSlot.equals(gallerySlot);
								 	if (!samePreload) {
								 		// A preloaded ad for another slot is released and
								 		// replaced, so the next maybeShowAd finds a gallery ad.
								 		AdManager.release(this);
								 		AdManager.setNetwork(galleryRecord.network);
								 		AdManager.preload(galleryRecord.adUnitId, subunit.this, gallerySlot);						 		
								 	}
								} else {
									// With nothing preloaded, the gallery ad is preloaded now for
									// the next adapter attempt.
									AdManager.setNetwork(galleryRecord.network);
									AdManager.preload(galleryRecord.adUnitId, subunit.this, gallerySlot);
								}
							}				
						 }
					 }
				}

			}
			if (!showAd)
				finish();
		}
    	
    }
    
}
