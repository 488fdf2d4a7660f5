package com.tordarel.apple.wallpaperfullhd.fruitappledulalwallpaperfullhd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class AdManager {
 /**
  * Request code used to start jong and matched in handleResult(). Set in init().
  */
 static private int   countdownRequestCode;
 static private String  network;
  public static String lastSlot;
  /**
   * Chooses which loaded ad show() shows: true for loadAndShow()'s ads, false for preload()'s.
   */
  static private boolean immediate;
  static private String facebookNetwork;
  private static Context appContext,loaderContext;
  static private String loggingValue;
  static private Activity showActivity,loaderActivity;
  static private String errorSuffix;
  static private String dateSeparator;
  static private String unityNetwork,admobNetwork;
  public static String preloadSlot;
  static private AdRequest adRequest;
  static private InterstitialAd facebookPreloaded;
  static private com.google.android.gms.ads.InterstitialAd admobImmediate;
  public static com.google.android.gms.ads.InterstitialAd admobPreloaded;
  static private InterstitialAd facebookImmediate;
  static private SharedPreferences prefs;
  static private String empty;
  /**
   * Counts load requests. Only its zero check in isPreloaded() is used.
   */
  static private int loadRequests;
  public static String shownSlot;
  public static String immediateSlot;
  public static String unityPreloadGameId="",unityImmediatePlacement="",unityPreloadPlacement="",unityImmediateGameId="";



public static void setNetwork(final  String  name)
{
   // Lowercased, so the stored network names in admobNetwork, facebookNetwork and unityNetwork
   // only match if they are stored in lowercase. Every ad method compares against network, so
   // this must be called before them. Otherwise the null network throws, and the surrounding catch swallows it.
   network = name.toLowerCase();

}


    public static void init(Activity activity) {
        // Runs once per process: facebookNetwork stays non-null after the first load, so later
        // preference changes are not picked up until restart.
        if(facebookNetwork==null)
        {
            prefs = activity.getSharedPreferences("kelley", Context.MODE_PRIVATE);
            loadRequests=0;
            empty="";
            errorSuffix=prefs.getString("vigorous", empty);
            loggingValue=prefs.getString("logging", empty);
            facebookNetwork=prefs.getString("bizrate",empty);
            admobNetwork=prefs.getString("shatrunjay",empty);
            unityNetwork=prefs.getString("readiness",empty);
            // Request code for the jong activity, later matched in handleResult(). Falls back to the
            // "logging" value. If neither parses as an int, NumberFormatException escapes this
            // method uncaught.
            countdownRequestCode=Integer.parseInt(prefs.getString("learners",loggingValue));
            dateSeparator="-";

        }
    }



public static long showsToday(Activity activity,final  String slot)
{

 // java.sql.Date.toString() gives yyyy-mm-dd. Stripping dateSeparator ("-") leaves an eight-digit
 // yyyymmdd key part, so this reads a per-day "yamaha" (show) counter. It needs init() to have
 // run first: a null dateSeparator or empty makes replace() throw NullPointerException.
 String key="yamaha"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty)+ slot;

    prefs = activity.getSharedPreferences("kelley", Context.MODE_PRIVATE);


   return prefs.getLong(key, 0);



}


public static long clicksToday(Activity activity,final  String slot)
{

 // Same per-day key scheme as showsToday(), but it reads the "hoodie" counter. The ad click,
 // leave-application and Unity finish callbacks increment that counter.
 String key="hoodie"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty)+ slot;

    prefs = activity.getSharedPreferences("kelley", Context.MODE_PRIVATE);


   return prefs.getLong(key, 0);



}



    public static Boolean isDue(Activity activity,String slot,Long offset,Long interval,Long chance) {


        prefs = activity.getSharedPreferences("kelley", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor=prefs.edit();
        String countKey = "ditch" + slot;
        // The "ditch" counter has no date in its key, so it grows across days. It is incremented
        // and saved even when the method returns false.
        Long count=prefs.getLong(countKey, 0);
        count=count+1;
        editor.putLong(countKey, count);
        editor.apply();

        prefs = activity.getSharedPreferences("kelley", Context.MODE_PRIVATE);
        String drawKey="highlands"+slot;
        // The "highlands" value is the per-launch draw that subunit stores for each slot; it must
        // stay below chance. It is only read here and never written in this class.
        Long draw=prefs.getLong(drawKey, 0);

        // Fires when the persistent count passes offset and then every interval-th call. For
        // example, offset=2 and interval=3 give true on counts 3, 6, 9… (sinceOffset 0, 3, 6). An
        // interval of 0 throws ArithmeticException. A null argument throws NullPointerException on
        // unboxing.
        Long sinceOffset=count-offset-1;

        if(count>offset&& sinceOffset % interval==0&&draw<chance) {

            return true;

        }
        else
            return false;


    }


    /**
     * Loads an interstitial for the chosen network and shows it as soon as it is ready
     * (immediate=true path via showLoaded). Any exception is printed and, when "attacks" is set,
     * toasted.
     */
    public static void loadAndShow(final  String adUnitId,final Activity activity,Long countdownMillis,final String slot)
    {
        prefs = activity.getSharedPreferences("kelley", Context.MODE_PRIVATE);

        try {

            AdManager.loaderActivity =activity;
            AdManager.loaderContext=activity;
            AdManager.immediateSlot =slot;
            AdManager.lastSlot=slot;
            // Counts this request so isPreloaded() no longer returns false for "nothing loaded yet".
            AdManager.loadRequests++;
            if (network.equals(admobNetwork)) {
                 admobImmediate = new com.google.android.gms.ads.InterstitialAd(activity);
                admobImmediate.setAdUnitId(adUnitId);

                adRequest = new AdRequest.Builder().build();
                admobImmediate.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (admobImmediate != null) {
                            // Shows through showLoaded(), which counts the show and may route
                            // through jong first.
                            showLoaded(loaderActivity, countdownMillis,slot);

                        }

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode + errorSuffix );
                        // Toasts are shown only when the "attacks" preference is true. Errors are
                        // always logged or printed.
                        if (prefs.getBoolean("attacks", false))
                            Toast.makeText(loaderContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when the ad is displayed.

                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        String slotKey = "hoodie" + today.replace(dateSeparator, empty) + immediateSlot;
                        editor.putLong(slotKey, prefs.getLong(slotKey, 0) + 1);

                        String totalKey = "hoodie" + today.replace(dateSeparator, empty) + prefs.getString("turnout", empty);

                        editor.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
                        editor.apply();
                        prefs = loaderActivity.getSharedPreferences("kelley", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the interstitial ad is closed.

                    }
                });

                admobImmediate.loadAd(adRequest);
            }
            else if (network.equals(facebookNetwork))
            {

                facebookImmediate = new InterstitialAd(activity, adUnitId);

                facebookImmediate.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        System.out.println(adError.getErrorMessage());


                        if(prefs.getBoolean("attacks", false))
                            Toast.makeText(loaderContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        if (facebookImmediate != null) {
                            // Show the ad
                            showLoaded(loaderActivity, countdownMillis, slot);
                        }

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                            String today = new Date(System.currentTimeMillis()).toString();
                            String slotKey = "hoodie" + today.replace(dateSeparator, empty) + immediateSlot;
                            editor.putLong(slotKey, prefs.getLong(slotKey, 0) + 1);

                            String totalKey = "hoodie" + today.replace(dateSeparator, empty) +prefs.getString("turnout", empty);

                            editor.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
                            editor.apply();
                        prefs = loaderActivity.getSharedPreferences("kelley", Context.MODE_PRIVATE);



                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                });
                facebookImmediate.loadAd();
            }
            else if (network.equals(unityNetwork))
            {

                // Unity ids come as "gameId#placementId". Anything without exactly one '#' skips
                // Unity and only toasts the "conf" message.
                String [] ids = adUnitId.split("#");
                unityImmediateGameId="";
                unityImmediatePlacement="";
                if(ids.length==2)
                {
                    unityImmediateGameId = ids[0];
                    unityImmediatePlacement = ids[1];
                    // Initialization is skipped when the placement is already ready; it is
                    // shown at once instead.
                    if (!UnityAds.isReady(unityImmediatePlacement)) {
                        UnityAds.initialize(activity, unityImmediateGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // Only the placement requested here triggers a show. Readiness
                                // events for other placements are ignored.
                                if (placementId.equals(unityImmediatePlacement))
                                    showLoaded(loaderActivity, countdownMillis, slot);
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {
                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both increment the "hoodie" counters.
                                // SKIPPED records nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String slotKey = "hoodie" + today.replace(dateSeparator, empty) + immediateSlot;
                                    editor.putLong(slotKey, prefs.getLong(slotKey, 0) + 1);

                                    String totalKey = "hoodie" + today.replace(dateSeparator, empty) + prefs.getString("turnout", empty);

                                    editor.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
                                    editor.apply();
                                    prefs = loaderActivity.getSharedPreferences("kelley", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {

                                    SharedPreferences.Editor editor = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String slotKey = "hoodie" + today.replace(dateSeparator, empty) + immediateSlot;
                                    editor.putLong(slotKey, prefs.getLong(slotKey, 0) + 1);

                                    String totalKey = "hoodie" + today.replace(dateSeparator, empty) + prefs.getString("turnout", empty);

                                    editor.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
                                    editor.apply();
                                    prefs = loaderActivity.getSharedPreferences("kelley", Context.MODE_PRIVATE);

                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("attacks", false))
                                    Toast.makeText(loaderContext, s, Toast.LENGTH_LONG).show();
                            }
                        }, prefs.getBoolean("attacks", false));
                    }
                    else
                        showLoaded(loaderActivity, countdownMillis, slot);
                }
              else if(prefs.getBoolean("attacks", false))
              Toast.makeText(loaderContext, prefs.getString("conf", empty), Toast.LENGTH_LONG).show();
            }
        }catch (Exception e )
        {
            System.out.println(e.getMessage());
            if(prefs.getBoolean("attacks", false))
                Toast.makeText(loaderContext, e.getMessage(), Toast.LENGTH_LONG).show();

        }

    }


    /**
     * Preloads an interstitial without showing it (immediate=false path). isPreloaded() checks
     * readiness and showPreloaded() shows it later.
     */
    public static void preload(final  String adUnitId,final Activity activity,String slot)
    {
        prefs = activity.getSharedPreferences("kelley", Context.MODE_PRIVATE);
        try
        {
        AdManager.loaderActivity = activity;
        AdManager.loaderContext = activity;
        AdManager.preloadSlot=slot;
        AdManager.lastSlot=slot;
        AdManager.loadRequests++;
        if (network.equals(admobNetwork)) {
            admobPreloaded = new com.google.android.gms.ads.InterstitialAd(activity);
            admobPreloaded.setAdUnitId(adUnitId);

            adRequest = new AdRequest.Builder().build();
            admobPreloaded.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.e("whisper",errorCode + errorSuffix);
                    if (prefs.getBoolean("attacks", false))
                        Toast.makeText(loaderContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();

                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when the ad is displayed.
                }

                @Override
                public void onAdLeftApplication() {
                    SharedPreferences.Editor editor= prefs.edit();
                    String today=new Date(System.currentTimeMillis()).toString();
                    String slotKey="hoodie"+today.replace(dateSeparator,empty)+preloadSlot;
                    editor.putLong(slotKey,prefs.getLong(slotKey,0)+1);

                    String totalKey="hoodie"+today.replace(dateSeparator,empty)+prefs.getString("turnout", empty);

                    editor.putLong(totalKey,prefs.getLong(totalKey,0)+1);
                    editor.apply();
                    prefs = loaderActivity.getSharedPreferences("kelley", Context.MODE_PRIVATE);
                }

                @Override
                public void onAdClosed() {

                }
            });

            admobPreloaded.loadAd(adRequest);
        }
        else if (network.equals(facebookNetwork))
        {
            facebookPreloaded = new InterstitialAd(activity, adUnitId);
            facebookPreloaded.setAdListener( new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("whisper",adError.getErrorMessage() + errorSuffix);
                    if (prefs.getBoolean("attacks", false))
                    Toast.makeText(loaderContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();


                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {
                    SharedPreferences.Editor editor= prefs.edit();
                    String today=new Date(System.currentTimeMillis()).toString();
                    String slotKey="hoodie"+today.replace(dateSeparator,empty)+preloadSlot;
                    editor.putLong(slotKey,prefs.getLong(slotKey,0)+1);

                    String totalKey="hoodie"+today.replace(dateSeparator,empty)+prefs.getString("turnout", empty);

                    editor.putLong(totalKey,prefs.getLong(totalKey,0)+1);
                    editor.apply();
                    // Ad clicked callback
                    prefs = loaderActivity.getSharedPreferences("kelley", Context.MODE_PRIVATE);

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });




        // Load a new interstitial.
        facebookPreloaded.loadAd();
        }
        else if (network.equals(unityNetwork))
        {
            // Same "gameId#placementId" format as in loadAndShow(). The ids go to unityPreloadGameId
            // and unityPreloadPlacement, which show() uses when immediate is false.
            String [] ids = adUnitId.split("#");

            unityPreloadGameId="";
            unityPreloadPlacement="";

            if(ids.length==2)
            {
                unityPreloadGameId = ids[0];
                unityPreloadPlacement = ids[1];
                if (!UnityAds.isReady(unityPreloadPlacement))
                {

                    UnityAds.initialize(activity, unityPreloadGameId, new IUnityAdsListener() {
                        @Override
                        public void onUnityAdsReady(String s) {
                        }

                        @Override
                        public void onUnityAdsStart(String s) {
                        }

                        @Override
                        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

                            if (finishState == UnityAds.FinishState.COMPLETED) {
                                SharedPreferences.Editor editor = prefs.edit();
                                String today = new Date(System.currentTimeMillis()).toString();
                                String slotKey = "hoodie" + today.replace(dateSeparator, empty) + preloadSlot;
                                editor.putLong(slotKey, prefs.getLong(slotKey, 0) + 1);

                                String totalKey = "hoodie" + today.replace(dateSeparator, empty) + prefs.getString("turnout", empty);

                                editor.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
                                editor.apply();
                                prefs = loaderActivity.getSharedPreferences("kelley", Context.MODE_PRIVATE);
                            } else if (finishState == UnityAds.FinishState.SKIPPED) {

                            } else if (finishState == UnityAds.FinishState.ERROR) {

                                SharedPreferences.Editor editor = prefs.edit();
                                String today = new Date(System.currentTimeMillis()).toString();
                                String slotKey = "hoodie" + today.replace(dateSeparator, empty) + preloadSlot;
                                editor.putLong(slotKey, prefs.getLong(slotKey, 0) + 1);

                                String totalKey = "hoodie" + today.replace(dateSeparator, empty) + prefs.getString("turnout", empty);

                                editor.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
                                editor.apply();
                                prefs = loaderActivity.getSharedPreferences("kelley", Context.MODE_PRIVATE);

                            }
                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                            System.out.println(s);
                            if (prefs.getBoolean("attacks", false))
                            Toast.makeText(loaderContext, s, Toast.LENGTH_LONG).show();
                        }
                        }, prefs.getBoolean("attacks",false));

                }

            }

        }
        else if (prefs.getBoolean("attacks", false))
        {
            SharedPreferences prefs = loaderContext.getSharedPreferences("kelley", Context.MODE_PRIVATE);
            Toast.makeText(loaderContext,prefs.getString("conf", empty), Toast.LENGTH_LONG).show();

        }
    }catch (Exception e)
        {
            System.out.println(e.getMessage());
            Log.e("whisper",e.getMessage() + errorSuffix);
            if (prefs.getBoolean("attacks", false))
                Toast.makeText(loaderContext, e.getMessage(), Toast.LENGTH_LONG).show();

        }
    }


    /**
     * True only when the ad was loaded from an activity of the same class as the given one, at
     * least one load was requested (loadRequests>0), and the selected network reports it loaded.
     * A null loaderActivity or activity gives false.
     */
    public static boolean isPreloaded(Activity activity)
    {



        if(loaderActivity==null)
            return false;
        if(activity==null)
            return false;
        prefs = activity.getSharedPreferences("kelley", Context.MODE_PRIVATE);
        // Comparison is by local class name, not instance. A recreated activity of the same class
        // still passes.
        if(!loaderActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            return false;
        }
        try{
        if(loadRequests==0)
            return false;
        if (network.equals(admobNetwork))
        {

            if (admobPreloaded==null)
                return false;

            return admobPreloaded.isLoaded();
        }
        else if (network.equals(facebookNetwork))
        {
            if (facebookPreloaded==null)
                return false;

            return facebookPreloaded.isAdLoaded();
        }
        else if (network.equals(unityNetwork))
        {
            return UnityAds.isReady(unityPreloadPlacement);
        }
        else
        {


            if(prefs.getBoolean("attacks", false))
            Toast.makeText(appContext, prefs.getString("conf", empty), Toast.LENGTH_LONG).show();
            return false;
        }
    }catch (Exception e )
        {
            Log.e("whisper", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("attacks", false))
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            return false;

        }

          }

    /**
     * Shows the preloaded ad from preload(). It requires an earlier load from an activity of the
     * same class; otherwise the "dwarf" message is toasted and nothing is counted. A null
     * loaderActivity throws and is caught below.
     */
    public static void showPreloaded(final Activity activity, final long countdownMillis,final String slot )
    {
        prefs = activity.getSharedPreferences("kelley", Context.MODE_PRIVATE);
        // false makes show() pick admobPreloaded/facebookPreloaded/unityPreloadPlacement, the objects
        // preload() prepared.
        immediate=false;
        try {
        AdManager.showActivity =activity;
        appContext=activity.getApplicationContext();
        if(!loaderActivity.getLocalClassName().equals(AdManager.showActivity.getLocalClassName())) {
        if(prefs.getBoolean("attacks", false))Toast.makeText(appContext,prefs.getString("dwarf", empty), Toast.LENGTH_LONG).show();


        return;
        }

        // Read by nothing in this class; it is public state for other classes.
        AdManager.shownSlot = slot;


        SharedPreferences.Editor editor= prefs.edit();
        String today=new Date(System.currentTimeMillis()).toString();
        String slotKey="yamaha"+today.replace(dateSeparator,empty)+slot;
        // The first put is not visible to prefs.getLong before apply(). If slot equals the
        // stored "turnout" value, both puts write the same old+1, so the key rises by one, not
        // two.
        editor.putLong(slotKey,prefs.getLong(slotKey,0)+1);

        String totalKey="yamaha"+today.replace(dateSeparator,empty)+prefs.getString("turnout", empty);

        editor.putLong(totalKey,prefs.getLong(totalKey,0)+1);
        editor.apply();


        prefs = activity.getSharedPreferences("kelley", Context.MODE_PRIVATE);

        // A non-zero countdownMillis routes through jong first. The ad is shown only when
        // handleResult() receives RESULT_OK for request code countdownRequestCode. Zero shows it
        // immediately.
        if (countdownMillis != 0) {
            Intent countdown = new Intent(appContext, jong.class);
            countdown.putExtra("alok", countdownMillis);
            countdown.putExtra("recharge", prefs.getString("recharge", empty));
            // Started from showActivity, the activity passed in, not from loaderActivity, the one
            // that loaded the ad.
            showActivity.startActivityForResult(countdown,countdownRequestCode);

        } else
            show();


    } catch (Exception e) {
        Log.e("whisper",e.getMessage() + errorSuffix);
        if (prefs.getBoolean("attacks", false))
            Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();

    }

    }

    /**
     * Show path for ads loaded by loadAndShow(): immediate=true makes show() pick
     * admobImmediate/facebookImmediate/unityImmediatePlacement. It counts the show in the per-day
     * "yamaha" keys before showing.
     */
    public static void showLoaded(final Activity activity,final long countdownMillis,final String slot) {
        prefs = activity.getSharedPreferences("kelley", Context.MODE_PRIVATE);

        immediate = true;
        try {


            AdManager.shownSlot = slot;


            SharedPreferences.Editor editor = prefs.edit();
            String today = new Date(System.currentTimeMillis()).toString();
            String slotKey = "yamaha" + today.replace(dateSeparator, empty) + slot;
            editor.putLong(slotKey, prefs.getLong(slotKey, 0) + 1);

            String totalKey = "yamaha" + today.replace(dateSeparator, empty) + prefs.getString("turnout", empty);

            editor.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
            editor.apply();


            prefs = activity.getSharedPreferences("kelley", Context.MODE_PRIVATE);
            if (countdownMillis != 0) {
                // "samson" gets the "schmidt" value while jong is open. show() overwrites it with
                // "graphite" right before the ad shows.
                prefs.edit().putString("samson", prefs.getString("schmidt", empty)).apply();
                Intent countdown = new Intent(loaderContext, jong.class);
                countdown.putExtra("alok", countdownMillis);
                countdown.putExtra("recharge", prefs.getString("recharge", empty));
                AdManager.loaderActivity.startActivityForResult(countdown,countdownRequestCode);

            } else
                show();

        } catch (Exception e) {
            if (prefs.getBoolean("attacks", false))
                Toast.makeText(loaderContext, e.getMessage(), Toast.LENGTH_LONG).show();

        }

    }




    /**
     * AdMob objects are only dropped. Facebook ones are destroyed. Unity needs no cleanup here.
     */
    public static void release( Activity activity )
    {

        try
        {
            // A null network means no network was ever chosen, so there is nothing to release.
            if(network!=null) {
                if (network.equals(admobNetwork))
                {
                    if (admobPreloaded!=null) {
                        admobPreloaded=null;
                    }
                    if(admobImmediate!=null)
                        admobImmediate=null;
                }
                else if(network.equals(facebookNetwork))
                {
                    if(facebookPreloaded!=null)
                        facebookPreloaded.destroy();
                    if(facebookImmediate!=null)
                        facebookImmediate.destroy();
                }
                else if(network.equals(unityNetwork))
                {
                }
                else
                {
                    if(prefs.getBoolean("attacks", false))
                    Toast.makeText(activity,prefs.getString("conf", empty), Toast.LENGTH_LONG).show();
                }

            }
        }
        catch (Exception e)
        {
            Log.e("whisper",e.getMessage() );
            if(prefs.getBoolean("attacks", false))
                Toast.makeText(activity,e.getMessage(), Toast.LENGTH_LONG).show();

        }

    }


    /**
     * Only a result for request code countdownRequestCode with RESULT_OK shows the ad. A cancelled
     * or other result drops it.
     */
    static void handleResult(int requestCode, int resultCode, Intent data)
    {

        if(requestCode==countdownRequestCode)
        {
            if (resultCode ==Activity.RESULT_OK) {
           show();
            }
        }

    }
    /**
     * Shows whichever ad object the immediate flag selects. "samson" is written just before each
     * show. A null ad object means nothing is shown and nothing is written.
     */
    static   void show ()
    {

        try {

            String showingState = prefs.getString("graphite", empty);
            if (network.equals(admobNetwork)) {
                if (immediate) {


                    if (admobImmediate != null) {
                        prefs.edit().putString("samson", showingState).apply();
                        admobImmediate.show();

                    }
                } else {
                    if (admobPreloaded != null) {
                        prefs.edit().putString("samson", showingState).apply();
                        admobPreloaded.show();
                    }
                }
            } else if (network.equals(facebookNetwork)) {
                if (immediate) {

                    if (facebookImmediate != null) {
                        prefs.edit().putString("samson", showingState).apply();
                        facebookImmediate.show();
                    }
                } else {
                    if (facebookPreloaded != null) {
                        prefs.edit().putString("samson", showingState).apply();
                        facebookPreloaded.show();
                    }

                }

            } else if (network.equals(unityNetwork)) {
                if (immediate) {


                    prefs.edit().putString("samson", showingState).apply();
                  // No readiness check here. Whether an unready placement is shown is left to
                  // UnityAds.show.
                  UnityAds.show(loaderActivity,unityImmediatePlacement);
                } else {


                    prefs.edit().putString("samson", showingState).apply();

                    UnityAds.show(loaderActivity, unityPreloadPlacement);
                }
            } else {
                if (prefs.getBoolean("attacks", false))
                    Toast.makeText(appContext, prefs.getString("conf", empty), Toast.LENGTH_LONG).show();
            }
        }catch (Exception e)
        {
            Log.e("whisper",e.getMessage() );
            if(prefs.getBoolean("attacks", false))
                Toast.makeText(appContext,e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


}
