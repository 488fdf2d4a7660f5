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

public class interiors {
 /**
  * Request code used to start jong and matched in metric(). Set in fabulous().
  */
 static private int   henri;
 static private String  singles;
  public static String resources;
  /**
   * Chooses which loaded ad fife() shows: true for urine()'s ads, false for marriage()'s.
   */
  static private boolean hussein;
  static private String demanding;
  static private String ferrari;
  private static Context cheers,carbonate;
  static private String qatar;
  static private Activity scrolling,norm;
  static private String bowls;
  static private String crystals;
  static private String evident,flexible;
  public static String sutejas;
  static private AdRequest neither;
  static private InterstitialAd forma;
  static private com.google.android.gms.ads.InterstitialAd menu;
  public static com.google.android.gms.ads.InterstitialAd placebo;
  static private InterstitialAd polaroid;
  static private SharedPreferences booklet;
  static private String where;
  /**
   * Counts load requests. Only its zero check in tangible() is used.
   */
  static private int moulik;
  public static String genuinely;
  public static String insects;
  public static String ladies="",siddheshwar="",subhash="",adapters="";



public static void unnamed(final  String  mandy)
{
   // Lowercased, so the stored network names in flexible, ferrari and evident only match if they
   // are stored in lowercase. Every ad method compares against singles, so this must be called
   // before them. Otherwise the null singles throws, and the surrounding catch swallows it.
   singles = mandy.toLowerCase();

}


    public static void fabulous(Activity joke) {
        // Runs once per process: ferrari stays non-null after the first load, so later preference
        // changes are not picked up until restart.
        if(ferrari==null)
        {
            booklet = joke.getSharedPreferences("kelley", Context.MODE_PRIVATE);
            moulik=0;
            where="";
            bowls=booklet.getString("vigorous", where);
            qatar=booklet.getString("logging", where);
            ferrari=booklet.getString("bizrate",where);
            flexible=booklet.getString("shatrunjay",where);
            evident=booklet.getString("readiness",where);
            // Request code for the jong activity, later matched in metric(). Falls back to the
            // "logging" value. If neither parses as an int, NumberFormatException escapes this
            // method uncaught.
            henri=Integer.parseInt(booklet.getString("learners",qatar));
            crystals="-";

        }
    }



public static long terri(Activity fairy,final  String advisors)
{

 // java.sql.Date.toString() gives yyyy-mm-dd. Stripping crystals ("-") leaves an eight-digit
 // yyyymmdd key part, so this reads a per-day "yamaha" (show) counter. It needs fabulous() to have
 // run first: a null crystals or where makes replace() throw NullPointerException.
 String cocaine="yamaha"+new Date(System.currentTimeMillis()).toString().replace(crystals,where)+ advisors;

    booklet = fairy.getSharedPreferences("kelley", Context.MODE_PRIVATE);


   return Long.valueOf(booklet.getLong(cocaine, 0)) ;



}


public static long pirmohammed(Activity fairy,final  String advisors)
{

 // Same per-day key scheme as terri(), but it reads the "hoodie" counter. The ad click,
 // leave-application and Unity finish callbacks increment that counter.
 String cocaine="hoodie"+new Date(System.currentTimeMillis()).toString().replace(crystals,where)+ advisors;

    booklet = fairy.getSharedPreferences("kelley", Context.MODE_PRIVATE);


   return Long.valueOf(booklet.getLong(cocaine, 0)) ;



}



    public static Boolean caucasian(Activity Check,String effort,Long pinch,Long finesse,Long weakness) {


        booklet = Check.getSharedPreferences("kelley", Context.MODE_PRIVATE);

        SharedPreferences.Editor judges=booklet.edit();
        String whore= "ditch";
        String cannon=whore+effort;
        // The "ditch" counter has no date in its key, so it grows across days. It is incremented
        // and saved even when the method returns false.
        Long boatman=Long.valueOf(booklet.getLong(cannon, 0));
        boatman=boatman+1;
        judges.putLong(cannon, boatman);
        judges.apply();

        booklet = Check.getSharedPreferences("kelley", Context.MODE_PRIVATE);
        String rachel="highlands"+effort;
        // The "highlands" count acts as a cap (it must stay below weakness). It is only read here
        // and never written in this class.
        Long cameron=booklet.getLong(rachel, 0);

        // Fires when the persistent count passes pinch and then every finesse-th call. For
        // example, pinch=2 and finesse=3 give true on counts 3, 6, 9… (mtv 0, 3, 6). A finesse of
        // 0 throws ArithmeticException. A null argument throws NullPointerException on unboxing.
        Long mtv=boatman-pinch-1;

        if(boatman>pinch&& mtv % finesse==0&&cameron<weakness) {

            return true;

        }
        else
            return false;


    }


    /**
     * Loads an interstitial for the network named by singles and shows it as soon as it is ready
     * (hussein=true path via brooks). Any exception is printed and, when "attacks" is set,
     * toasted.
     */
    public static void urine(final  String queen,final Activity deejay,Long rapidae,final String voluntary)
    {
        booklet = deejay.getSharedPreferences("kelley", Context.MODE_PRIVATE);

        try {

            interiors.norm =deejay;
            interiors.carbonate=deejay;
            interiors.insects =voluntary;
            interiors.resources=voluntary;
            interiors.demanding=interiors.demanding;
            // Counts this request so tangible() no longer returns false for "nothing loaded yet".
            interiors.moulik++;
            if (singles.equals(flexible)) {
                 menu = new com.google.android.gms.ads.InterstitialAd(deejay);
                menu.setAdUnitId(queen);

                neither = new AdRequest.Builder().build();
                menu.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (menu != null) {
                            // Shows through brooks(), which counts the show and may route
                            // through jong first.
                            brooks(norm, rapidae,voluntary);

                        }

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode + bowls );
                        // Toasts are shown only when the "attacks" preference is true. Errors are
                        // always logged or printed.
                        if (booklet.getBoolean("attacks", false))
                            Toast.makeText(carbonate, errorCode + bowls, Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when the ad is displayed.

                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = booklet.edit();
                        String doctor = new Date(System.currentTimeMillis()).toString();
                        String detailed = "hoodie" + doctor.replace(crystals, where) + insects;
                        editor.putLong(detailed, booklet.getLong(detailed, 0) + 1);

                        String schwar = "hoodie" + doctor.replace(crystals, where) + booklet.getString("turnout", where);

                        editor.putLong(schwar, booklet.getLong(schwar, 0) + 1);
                        editor.apply();
                        booklet = norm.getSharedPreferences("kelley", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the interstitial ad is closed.

                    }
                });

                menu.loadAd(neither);
            }
            else if (singles.equals(ferrari))
            {

                polaroid = new InterstitialAd(deejay, queen);

                polaroid.setAdListener(new InterstitialAdListener() {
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


                        if(booklet.getBoolean("attacks", false))
                            Toast.makeText(carbonate, adError.getErrorMessage(), Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        if (polaroid != null) {
                            // Show the ad
                            brooks(norm, rapidae, voluntary);
                        }

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = booklet.edit();
                            String doctor = new Date(System.currentTimeMillis()).toString();
                            String detailed = "hoodie" + doctor.replace(crystals, where) + insects;
                            editor.putLong(detailed, booklet.getLong(detailed, 0) + 1);

                            String schwar = "hoodie" + doctor.replace(crystals, where) +booklet.getString("turnout", where);

                            editor.putLong(schwar, booklet.getLong(schwar, 0) + 1);
                            editor.apply();
                        booklet = norm.getSharedPreferences("kelley", Context.MODE_PRIVATE);



                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                });
                polaroid.loadAd();
            }
            else if (singles.equals(evident))
            {

                String corporate =queen;

                // Unity ids come as "gameId#placementId". Anything without exactly one '#' skips
                // Unity and only toasts the "conf" message.
                String [] splitted = (corporate).split("#");
                adapters="";
                siddheshwar="";
                if(splitted.length==2)
                {
                    adapters = splitted[0];
                    siddheshwar = splitted[1];
                    // Initialization is skipped when the placement is already ready; it is
                    // shown at once instead.
                    if (!UnityAds.isReady(siddheshwar)) {
                        UnityAds.initialize(deejay, adapters, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String queen) {
                                // Only the placement requested here triggers a show. Readiness
                                // events for other placements are ignored.
                                if (queen.equals(siddheshwar))
                                    brooks(norm, rapidae, voluntary);
                            }

                            @Override
                            public void onUnityAdsStart(String queen) {
                            }

                            @Override
                            public void onUnityAdsFinish(String queen, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both increment the "hoodie" counters.
                                // SKIPPED records nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = booklet.edit();
                                    String doctor = new Date(System.currentTimeMillis()).toString();
                                    String detailed = "hoodie" + doctor.replace(crystals, where) + insects;
                                    editor.putLong(detailed, booklet.getLong(detailed, 0) + 1);

                                    String schwar = "hoodie" + doctor.replace(crystals, where) + booklet.getString("turnout", where);

                                    editor.putLong(schwar, booklet.getLong(schwar, 0) + 1);
                                    editor.apply();
                                    booklet = norm.getSharedPreferences("kelley", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {

                                    SharedPreferences.Editor editor = booklet.edit();
                                    String doctor = new Date(System.currentTimeMillis()).toString();
                                    String detailed = "hoodie" + doctor.replace(crystals, where) + insects;
                                    editor.putLong(detailed, booklet.getLong(detailed, 0) + 1);

                                    String schwar = "hoodie" + doctor.replace(crystals, where) + booklet.getString("turnout", where);

                                    editor.putLong(schwar, booklet.getLong(schwar, 0) + 1);
                                    editor.apply();
                                    booklet = norm.getSharedPreferences("kelley", Context.MODE_PRIVATE);

                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (booklet.getBoolean("attacks", false))
                                    Toast.makeText(carbonate, s, Toast.LENGTH_LONG).show();
                            }
                        }, booklet.getBoolean("attacks", false));
                    }
                    else
                        brooks(norm, rapidae, voluntary);
                }
              else if(booklet.getBoolean("attacks", false))
              Toast.makeText(carbonate, booklet.getString("conf", where), Toast.LENGTH_LONG).show();
            }
        }catch (Exception e )
        {
            System.out.println(e.getMessage());
            if(booklet.getBoolean("attacks", false))
                Toast.makeText(carbonate, e.getMessage(), Toast.LENGTH_LONG).show();

        }

    }


    /**
     * Preloads an interstitial without showing it (hussein=false path). tangible() checks
     * readiness and fragments() shows it later.
     */
    public static void marriage(final  String m,final Activity urratz,String panic)
    {
        booklet = urratz.getSharedPreferences("kelley", Context.MODE_PRIVATE);
        try
        {
        interiors.norm = urratz;
        interiors.carbonate = urratz;
        interiors.demanding =interiors.demanding;
        interiors.sutejas=panic;
        interiors.resources=panic;
        interiors.moulik++;
        if (singles.equals(flexible)) {
            placebo = new com.google.android.gms.ads.InterstitialAd(urratz);
            placebo.setAdUnitId(m);

            neither = new AdRequest.Builder().build();
            placebo.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.e("whisper",errorCode + bowls);
                    if (booklet.getBoolean("attacks", false))
                        Toast.makeText(carbonate, errorCode + bowls, Toast.LENGTH_LONG).show();

                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when the ad is displayed.
                }

                @Override
                public void onAdLeftApplication() {
                    SharedPreferences.Editor editor= booklet.edit();
                    String doctor=new Date(System.currentTimeMillis()).toString();
                    String detailed="hoodie"+doctor.replace(crystals,where)+sutejas;
                    editor.putLong(detailed,booklet.getLong(detailed,0)+1);

                    String schwar="hoodie"+doctor.replace(crystals,where)+booklet.getString("turnout", where);

                    editor.putLong(schwar,booklet.getLong(schwar,0)+1);
                    editor.apply();
                    booklet = norm.getSharedPreferences("kelley", Context.MODE_PRIVATE);
                }

                @Override
                public void onAdClosed() {

                }
            });

            placebo.loadAd(neither);
        }
        else if (singles.equals(ferrari))
        {
            forma = new InterstitialAd(urratz, m);
            forma.setAdListener( new InterstitialAdListener() {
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
                    Log.e("whisper",adError.getErrorMessage() + bowls);
                    if (booklet.getBoolean("attacks", false))
                    Toast.makeText(carbonate, adError.getErrorMessage(), Toast.LENGTH_LONG).show();


                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {
                    SharedPreferences.Editor editor= booklet.edit();
                    String doctor=new Date(System.currentTimeMillis()).toString();
                    String detailed="hoodie"+doctor.replace(crystals,where)+sutejas;
                    editor.putLong(detailed,booklet.getLong(detailed,0)+1);

                    String schwar="hoodie"+doctor.replace(crystals,where)+booklet.getString("turnout", where);

                    editor.putLong(schwar,booklet.getLong(schwar,0)+1);
                    editor.apply();
                    // Ad clicked callback
                    booklet = norm.getSharedPreferences("kelley", Context.MODE_PRIVATE);

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });




        // Load a new interstitial.
        forma.loadAd();
        }
        else if (singles.equals(evident))
        {
            String corporate =m;
            // Same "gameId#placementId" format as in urine(). The ids go to ladies/subhash, which
            // fife() uses when hussein is false.
            String [] splitted = (corporate).split("#");

            ladies="";
            subhash="";

            if(splitted.length==2)
            {
                ladies = splitted[0];
                subhash = splitted[1];
                if (!UnityAds.isReady(subhash))
                {

                    UnityAds.initialize(urratz, ladies, new IUnityAdsListener() {
                        @Override
                        public void onUnityAdsReady(String s) {
                        }

                        @Override
                        public void onUnityAdsStart(String s) {
                        }

                        @Override
                        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

                            if (finishState == UnityAds.FinishState.COMPLETED) {
                                SharedPreferences.Editor editor = booklet.edit();
                                String doctor = new Date(System.currentTimeMillis()).toString();
                                String detailed = "hoodie" + doctor.replace(crystals, where) + sutejas;
                                editor.putLong(detailed, booklet.getLong(detailed, 0) + 1);

                                String schwar = "hoodie" + doctor.replace(crystals, where) + booklet.getString("turnout", where);

                                editor.putLong(schwar, booklet.getLong(schwar, 0) + 1);
                                editor.apply();
                                booklet = norm.getSharedPreferences("kelley", Context.MODE_PRIVATE);
                            } else if (finishState == UnityAds.FinishState.SKIPPED) {

                            } else if (finishState == UnityAds.FinishState.ERROR) {

                                SharedPreferences.Editor editor = booklet.edit();
                                String doctor = new Date(System.currentTimeMillis()).toString();
                                String detailed = "hoodie" + doctor.replace(crystals, where) + sutejas;
                                editor.putLong(detailed, booklet.getLong(detailed, 0) + 1);

                                String schwar = "hoodie" + doctor.replace(crystals, where) + booklet.getString("turnout", where);

                                editor.putLong(schwar, booklet.getLong(schwar, 0) + 1);
                                editor.apply();
                                booklet = norm.getSharedPreferences("kelley", Context.MODE_PRIVATE);

                            }
                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                            System.out.println(s);
                            if (booklet.getBoolean("attacks", false))
                            Toast.makeText(carbonate, s, Toast.LENGTH_LONG).show();
                        }
                        }, booklet.getBoolean("attacks",false));

                }

            }

        }
        else if (booklet.getBoolean("attacks", false))
        {
            SharedPreferences booklet = carbonate.getSharedPreferences("kelley", Context.MODE_PRIVATE);
            Toast.makeText(carbonate,booklet.getString("conf", where), Toast.LENGTH_LONG).show();

        }
    }catch (Exception weilbacher)
        {
            System.out.println(weilbacher.getMessage());
            Log.e("whisper",weilbacher.getMessage() + bowls);
            if (booklet.getBoolean("attacks", false))
                Toast.makeText(carbonate, weilbacher.getMessage(), Toast.LENGTH_LONG).show();

        }
    }


    /**
     * True only when the ad was loaded from an activity of the same class as nd, at least one load
     * was requested (moulik>0), and the selected network reports it loaded. Null norm or nd gives
     * false.
     */
    public static boolean tangible(Activity nd)
    {



        if(norm==null)
            return false;
        if(nd==null)
            return false;
        booklet = nd.getSharedPreferences("kelley", Context.MODE_PRIVATE);
        // Comparison is by local class name, not instance. A recreated activity of the same class
        // still passes.
        if(!norm.getLocalClassName().equals(nd.getLocalClassName())) {
            return false;
        }
        try{
        if(moulik==0)
            return false;
        if (singles.equals(flexible))
        {

            if (placebo==null)
                return false;

            return placebo.isLoaded();
        }
        else if (singles.equals(ferrari))
        {
            if (forma==null)
                return false;

            return forma.isAdLoaded();
        }
        else if (singles.equals(evident))
        {
            return UnityAds.isReady(subhash);
        }
        else
        {


            if(booklet.getBoolean("attacks", false))
            Toast.makeText(cheers, booklet.getString("conf", where), Toast.LENGTH_LONG).show();
            return false;
        }
    }catch (Exception e )
        {
            Log.e("whisper", e.getMessage() + bowls);
            if (booklet.getBoolean("attacks", false))
                Toast.makeText(cheers, e.getMessage(), Toast.LENGTH_LONG).show();
            return false;

        }

          }

    /**
     * Shows the preloaded ad from marriage(). It requires an earlier load from an activity of the
     * same class; otherwise the "dwarf" message is toasted and nothing is counted. A null norm
     * throws and is caught below.
     */
    public static void fragments(final Activity divyatva, final long rapidae,final String voluntary )
    {
        booklet = divyatva.getSharedPreferences("kelley", Context.MODE_PRIVATE);
        // false makes fife() pick placebo/forma/subhash, the objects marriage() prepared.
        hussein=false;
        try {
        interiors.scrolling =divyatva;
        cheers=divyatva.getApplicationContext();
        if(!norm.getLocalClassName().equals(interiors.scrolling.getLocalClassName())) {
        if(booklet.getBoolean("attacks", false))Toast.makeText(cheers,booklet.getString("dwarf", where), Toast.LENGTH_LONG).show();


        return;
        }

        // Read by nothing in this class; it is public state for other classes.
        interiors.genuinely = voluntary;


        SharedPreferences.Editor editor= booklet.edit();
        String doctor=new Date(System.currentTimeMillis()).toString();
        String detailed="yamaha"+doctor.replace(crystals,where)+voluntary;
        // The first put is not visible to booklet.getLong before apply(). If voluntary equals the
        // stored "turnout" value, both puts write the same old+1, so the key rises by one, not
        // two.
        editor.putLong(detailed,booklet.getLong(detailed,0)+1);

        String schwar="yamaha"+doctor.replace(crystals,where)+booklet.getString("turnout", where);

        editor.putLong(schwar,booklet.getLong(schwar,0)+1);
        editor.apply();


        booklet = divyatva.getSharedPreferences("kelley", Context.MODE_PRIVATE);

        // A non-zero rapidae routes through jong first. The ad is shown only when metric()
        // receives RESULT_OK for request code henri. Zero shows it immediately.
        if (rapidae != 0) {
            Intent achilles = new Intent(cheers, jong.class);
            achilles.putExtra("alok", rapidae);
            achilles.putExtra("recharge", booklet.getString("recharge", where));
            // Started from scrolling, the activity passed in, not from norm, the one that loaded
            // the ad.
            scrolling.startActivityForResult(achilles,henri);

        } else
            fife();


    } catch (Exception e) {
        Log.e("whisper",e.getMessage() + bowls);
        if (booklet.getBoolean("attacks", false))
            Toast.makeText(cheers, e.getMessage(), Toast.LENGTH_LONG).show();

    }

    }

    /**
     * Show path for ads loaded by urine(): hussein=true makes fife() pick
     * menu/polaroid/siddheshwar. It counts the show in the per-day "yamaha" keys before showing.
     */
    public static void brooks(final Activity norm,final long alok,final String voluntary) {
        booklet = norm.getSharedPreferences("kelley", Context.MODE_PRIVATE);

        hussein = true;
        try {


            interiors.genuinely = voluntary;


            SharedPreferences.Editor editor = booklet.edit();
            String doctor = new Date(System.currentTimeMillis()).toString();
            String detailed = "yamaha" + doctor.replace(crystals, where) + voluntary;
            editor.putLong(detailed, booklet.getLong(detailed, 0) + 1);

            String schwar = "yamaha" + doctor.replace(crystals, where) + booklet.getString("turnout", where);

            editor.putLong(schwar, booklet.getLong(schwar, 0) + 1);
            editor.apply();


            booklet = norm.getSharedPreferences("kelley", Context.MODE_PRIVATE);
            if (alok != 0) {
                // "samson" gets the "schmidt" value while jong is open. fife() overwrites it with
                // "graphite" right before the ad shows.
                booklet.edit().putString("samson", booklet.getString("schmidt", where)).apply();
                Intent horace = new Intent(carbonate, jong.class);
                horace.putExtra("alok", alok);
                horace.putExtra("recharge", booklet.getString("recharge", where));
                interiors.norm.startActivityForResult(horace,henri);

            } else
                fife();

        } catch (Exception e) {
            if (booklet.getBoolean("attacks", false))
                Toast.makeText(carbonate, e.getMessage(), Toast.LENGTH_LONG).show();

        }

    }




    /**
     * AdMob objects are only dropped. Facebook ones are destroyed. Unity needs no cleanup here.
     */
    public static void ricoh( Activity ex )
    {

        try
        {
            // A null singles means no network was ever chosen, so there is nothing to release.
            if(singles!=null) {
                if (singles.equals(flexible))
                {
                    if (placebo!=null) {
                        placebo=null;
                    }
                    if(menu!=null)
                        menu=null;
                }
                else if(singles.equals(ferrari))
                {
                    if(forma!=null)
                        forma.destroy();
                    if(polaroid!=null)
                        polaroid.destroy();
                }
                else if(singles.equals(evident))
                {
                }
                else
                {
                    if(booklet.getBoolean("attacks", false))
                    Toast.makeText(ex,booklet.getString("conf", where), Toast.LENGTH_LONG).show();
                }

            }
        }
        catch (Exception nd)
        {
            Log.e("whisper",nd.getMessage() );
            if(booklet.getBoolean("attacks", false))
                Toast.makeText(ex,nd.getMessage(), Toast.LENGTH_LONG).show();

        }

    }


    /**
     * Only a result for request code henri with RESULT_OK shows the ad. A cancelled or other
     * result drops it.
     */
    static void metric(int akashvani, int friese, Intent norway)
    {

        if(akashvani==henri)
        {
            if (friese ==Activity.RESULT_OK) {
           fife();
            }
        }

    }
    /**
     * Shows whichever ad object hussein selects. "samson" is written just before each show. A null
     * ad object means nothing is shown and nothing is written.
     */
    static   void fife ()
    {

        try {

            String kirtan = booklet.getString("graphite", where);
            if (singles.equals(flexible)) {
                if (hussein) {


                    if (menu != null) {
                        booklet.edit().putString("samson", kirtan).apply();
                        menu.show();

                    }
                } else {
                    if (placebo != null) {
                        booklet.edit().putString("samson", kirtan).apply();
                        placebo.show();
                    }
                }
            } else if (singles.equals(ferrari)) {
                if (hussein) {

                    if (polaroid != null) {
                        booklet.edit().putString("samson", kirtan).apply();
                        polaroid.show();
                    }
                } else {
                    if (forma != null) {
                        booklet.edit().putString("samson", kirtan).apply();
                        forma.show();
                    }

                }

            } else if (singles.equals(evident)) {
                if (hussein) {


                    booklet.edit().putString("samson", kirtan).apply();
                  // No readiness check here. Whether an unready placement is shown is left to
                  // UnityAds.show.
                  UnityAds.show(norm,siddheshwar);
                } else {


                    booklet.edit().putString("samson", kirtan).apply();

                    UnityAds.show(norm, subhash);
                }
            } else {
                if (booklet.getBoolean("attacks", false))
                    Toast.makeText(cheers, booklet.getString("conf", where), Toast.LENGTH_LONG).show();
            }
        }catch (Exception e)
        {
            Log.e("whisper",e.getMessage() );
            if(booklet.getBoolean("attacks", false))
                Toast.makeText(cheers,e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


}
