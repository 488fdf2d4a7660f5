/*
 * Tests how the launcher syncs its configuration with the Firebase Realtime Database node whose
 * path joins the findlaw and bahuleya settings, and how AdManager picks, loads and shows ads.
 * remote reads that node once and publish in AppTest writes it. The app keeps a local copy as Gson
 * JSON under jesus with its version in fairbanks, and sets attacks when it applies a fetched or
 * stored copy. Slot strings in the venu fields are parsed into SlotRecord values; AdManager counts
 * shows per key per day and decides when a slot is due from its offset, spacing and cap.
 */
package com.tordarel.apple.wallpaperfullhd.fruitappledulalwallpaperfullhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Adapter;
import android.widget.Gallery;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.time.Duration;

public class RemoteConfigAndAdsTest extends AppTest {

    static VersionedConfig remote() {
        // A one-element array lets the anonymous listener hand the value back to this method.
        final VersionedConfig[] read = new VersionedConfig[1];
        FirebaseDatabase.getInstance().getReference(setting("findlaw") + setting("bahuleya"))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        read[0] = snapshot.getValue(VersionedConfig.class);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        // The callback is delivered on the main looper, so without idling read[0] would still be
        // null; a cancelled read also leaves it null.
        idle();
        return read[0];
    }

    @Test
    public void firstLaunchUploadsTheDefaultsAndApplies() throws Exception {
        subunit app = launch();

        VersionedConfig uploaded = remote();
        assertNotNull(uploaded);
        // With no node present, the first launch uploads its defaults under its own version, with
        // resort taken from worst and orbit from upstairs.
        assertEquals(version(), uploaded.puff);
        assertEquals(Long.parseLong(setting("worst")), uploaded.kunal.resort);
        assertEquals(setting("upstairs"), uploaded.kunal.orbit);
        assertEquals(version(), prefs().getLong("fairbanks", 0));
        // Comparing Gson JSON strings compares the stored copy with the uploaded one field by
        // field.
        assertEquals(new Gson().toJson(uploaded.kunal), setting("jesus"));
        assertEquals(setting("reserves"), app.config.nova);
    }

    @Test
    public void anotherRemoteVersionIsFetchedStoredAndApplied() throws Exception {
        launch();
        RemoteConfig config = config("", "");
        config.nova = setting("sabal");
        // One above the current version, so the next launch fetches, stores and applies it.
        publish(version() + 1, config);

        launch();

        assertEquals(version() + 1, prefs().getLong("fairbanks", 0));
        assertEquals(new Gson().toJson(config), setting("jesus"));
        assertTrue("the fetched copy is applied", prefs().getBoolean("attacks", false));
    }

    @Test
    public void storedCopyRules() throws Exception {
        launch();
        RemoteConfig debug = config("", "");
        debug.nova = setting("sabal");

        // version 999 keeps the stored copy, which is recent enough
        publish(999, debug);
        launch();
        assertEquals(version(), prefs().getLong("fairbanks", 0));
        // The default of true makes the check depend on a stored false rather than on a missing
        // key.
        assertFalse(prefs().getBoolean("attacks", true));

        // offline, the stored copy is applied only when it is recent enough
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the app skips the fetch and decides from the stored copy alone.
        shadowOf(network).setActiveNetworkInfo(null);
        // A stored copy at the current version is applied offline; one version older is not.
        prefs().edit().putString("jesus", new Gson().toJson(debug)).putLong("fairbanks", version()).commit();
        launch();
        assertTrue(prefs().getBoolean("attacks", false));
        prefs().edit().putLong("fairbanks", version() - 1).commit();
        launch();
        assertFalse(prefs().getBoolean("attacks", true));
    }

    @Test
    public void immediateSlotLoadsAndShowsItsAd() throws Exception {
        launch();
        // Slot record for venu21: 5 shows a day, countdown 0, 5 clicks, offset 0, interval 1,
        // chance 1000, AdMob unit unit-21; with no countdown it shows during launch.
        publish(version() + 1, config("5,0,5,0,1,1000,admob,unit-21", ""));

        subunit app = launch();

        // Shows are counted under both the approached and turnout keys, and samson ends at
        // graphite.
        assertEquals(1, AdManager.showsToday(app, setting("approached")));
        assertEquals(1, AdManager.showsToday(app, setting("turnout")));
        assertEquals(setting("graphite"), setting("samson"));
    }

    @Test
    public void preloadedSlotShowsAfterScrollingAndTheCountdown() throws Exception {
        launch();
        RemoteConfig config = config("", "5,3000,5,0,1,1000,admob,unit-22");
        config.shirley = 0;
        config.longer = 100;
        publish(version() + 1, config);
        subunit app = launch();
        assertTrue(AdManager.isPreloaded(app));

        Gallery gallery = app.findViewById(R.id.total);
        Adapter adapter = gallery.getAdapter();
        // Requesting eight gallery views stands for scrolling, which starts jong for a result with
        // the record's 3000 ms countdown.
        for (int i = 0; i < 8; i++) {
            adapter.getView(i % adapter.getCount(), null, gallery);
        }

        IntentForResult countdown = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(jong.class.getName(), countdown.intent.getComponent().getClassName());
        assertEquals(3000, countdown.intent.getLongExtra("alok", 0));
        assertEquals(1, AdManager.showsToday(app, setting("shortlist")));
        assertEquals(setting("serves"), setting("samson"));

        jong screen = Robolectric.buildActivity(jong.class, countdown.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // A cancelled countdown leaves samson at schmidt; only an OK result with jong's extra
        // shows the ad.
        shadowOf(app).receiveResult(countdown.intent, Activity.RESULT_CANCELED, null);
        assertEquals("a cancelled countdown shows nothing", setting("schmidt"), setting("samson"));
        shadowOf(app).receiveResult(countdown.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());

        assertEquals(setting("graphite"), setting("samson"));
        // Showing used up the preloaded ad, and pausing then resuming the launcher loads another.
        assertFalse("the ad is used up", AdManager.isPreloaded(app));
        launched.pause().resume();
        idle();
        assertTrue("coming back reloads it", AdManager.isPreloaded(app));
    }

    @Test
    public void slotRecordParsing() {
        // Seven fields are too few, so every field keeps its default.
        SlotRecord tooShort = new SlotRecord("5,0,5,0,1,1000,admob");
        assertEquals(0, tooShort.maxDailyShows);
        assertEquals("", tooShort.network);

        SlotRecord notNumeric = new SlotRecord("five,0,5,0,1,1000,admob,unit");
        assertEquals(0, notNumeric.interval);
        assertEquals("", notNumeric.adUnitId);
        // A non-numeric fourth field, or a blank sixth field that becomes empty once spaces are
        // removed, rejects the whole record.
        for (String record : new String[] {"5,0,5,four,1,1000,admob,unit", "5,0,5,0,1, ,admob,unit"}) {
            assertEquals(record, 0, new SlotRecord(record).maxDailyShows);
        }

        // Spaces are stripped, the interval of 0 is raised to 1 and "Ad Mob" becomes "admob",
        // while Unit-A keeps its case.
        SlotRecord good = new SlotRecord(" 7, 3000 ,4,2,0,50, Ad Mob ,Unit-A");
        assertEquals(7, good.maxDailyShows);
        assertEquals(3000, good.countdownMillis);
        assertEquals(4, good.maxDailyClicks);
        assertEquals(2, good.offset);
        assertEquals("interval is raised to 1", 1, good.interval);
        assertEquals(50, good.chance);
        assertEquals("admob", good.network);
        assertEquals("Unit-A", good.adUnitId);
    }

    @Test
    public void slotFiresPastPinchThenEveryFinesseThCallBelowTheCap() throws Exception {
        subunit app = launch();
        StringBuilder fired = new StringBuilder();
        // With offset 2 and spacing 3, the first two calls are skipped and then every third call
        // fires: calls 3, 6 and 9 give "..x..x..x".
        for (int call = 1; call <= 9; call++) {
            fired.append(AdManager.isDue(app, "rule", 2L, 3L, 1000L) ? 'x' : '.');
        }
        assertEquals("..x..x..x", fired.toString());

        // highlandsrule, the prefix plus the key "rule", holds the count compared with the cap of
        // 1000; while it equals the cap no call fires.
        prefs().edit().putLong("highlandsrule", 1000).commit();
        assertFalse(AdManager.isDue(app, "rule", 2L, 3L, 1000L));
        assertFalse(AdManager.isDue(app, "rule", 2L, 3L, 1000L));
        assertFalse("at the cap", AdManager.isDue(app, "rule", 2L, 3L, 1000L));
        // Back below the cap, a firing turn comes round again within three calls.
        prefs().edit().putLong("highlandsrule", 999).commit();
        for (int call = 0; call < 2; call++) {
            AdManager.isDue(app, "rule", 2L, 3L, 1000L);
        }
        assertTrue("below the cap", AdManager.isDue(app, "rule", 2L, 3L, 1000L));
    }

    @Test
    public void immediateUnityAdShowsOnceReady() throws Exception {
        subunit app = launch();
        // The readiness name selects Unity; the text after '#' is the placement that
        // UnityAds.isReady checks.
        AdManager.setNetwork(setting("readiness"));
        AdManager.loadAndShow("game#loading", app, 0L, "slot");
        AdManager.isPreloaded(app);
        // The ad was requested before it was ready and shown once it became ready, so the
        // placement is no longer ready.
        idle();
        assertFalse("shown when it became ready", UnityAds.isReady("loading"));

        AdManager.preload("game#preloaded", app, "slot");
        idle();
        // A placement already ready is shown during the call itself.
        AdManager.loadAndShow("game#preloaded", app, 0L, "slot");
        assertFalse("an ad already ready is shown at once", UnityAds.isReady("preloaded"));
    }

    @Test
    public void eachNetworkNameChoosesItsNetwork() throws Exception {
        subunit app = launch();
        String admob = setting("shatrunjay");
        String facebook = setting("bizrate");
        String unity = setting("readiness");
        for (String network : new String[] {admob, facebook, unity}) {
            // Clearing admobPreloaded lets each round tell whether this network set it.
            AdManager.admobPreloaded = null;
            // Upper-casing shows that network names are matched without regard to case.
            AdManager.setNetwork(network.toUpperCase());
            AdManager.preload("game#placement-" + network, app, "slot");
            // Loading finishes only after the looper idles, and only AdMob fills admobPreloaded
            // and only Unity makes its placement ready.
            assertFalse(network + " loads later", AdManager.isPreloaded(app));
            idle();
            assertTrue(network + " is ready", AdManager.isPreloaded(app));
            assertEquals(network, network.equals(admob), AdManager.admobPreloaded != null);
            assertEquals(network, network.equals(unity), UnityAds.isReady("placement-" + network));
        }
        // An unknown network name preloads nothing, even after idling.
        AdManager.setNetwork("none of them");
        AdManager.preload("game#placement", app, "slot");
        idle();
        assertFalse(AdManager.isPreloaded(app));
    }
}
