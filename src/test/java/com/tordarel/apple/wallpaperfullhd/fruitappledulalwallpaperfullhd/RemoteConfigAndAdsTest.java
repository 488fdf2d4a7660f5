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

    static prism remote() {
        final prism[] read = new prism[1];
        FirebaseDatabase.getInstance().getReference(setting("findlaw") + setting("bahuleya"))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        read[0] = snapshot.getValue(prism.class);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        idle();
        return read[0];
    }

    @Test
    public void firstLaunchUploadsTheDefaultsAndApplies() throws Exception {
        subunit app = launch();

        prism uploaded = remote();
        assertNotNull(uploaded);
        assertEquals(version(), uploaded.puff);
        assertEquals(Long.parseLong(setting("worst")), uploaded.kunal.resort);
        assertEquals(setting("upstairs"), uploaded.kunal.orbit);
        assertEquals(version(), prefs().getLong("fairbanks", 0));
        assertEquals(new Gson().toJson(uploaded.kunal), setting("jesus"));
        assertEquals(setting("reserves"), app.config.nova);
    }

    @Test
    public void anotherRemoteVersionIsFetchedStoredAndApplied() throws Exception {
        launch();
        automobile config = config("", "");
        config.nova = setting("sabal");
        publish(version() + 1, config);

        launch();

        assertEquals(version() + 1, prefs().getLong("fairbanks", 0));
        assertEquals(new Gson().toJson(config), setting("jesus"));
        assertTrue("the fetched copy is applied", prefs().getBoolean("attacks", false));
    }

    @Test
    public void storedCopyRules() throws Exception {
        launch();
        automobile debug = config("", "");
        debug.nova = setting("sabal");

        // version 999 keeps the stored copy, which is recent enough
        publish(999, debug);
        launch();
        assertEquals(version(), prefs().getLong("fairbanks", 0));
        assertFalse(prefs().getBoolean("attacks", true));

        // offline, the stored copy is applied only when it is recent enough
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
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
        publish(version() + 1, config("5,0,5,0,1,1000,admob,unit-21", ""));

        subunit app = launch();

        assertEquals(1, interiors.terri(app, setting("approached")));
        assertEquals(1, interiors.terri(app, setting("turnout")));
        assertEquals(setting("graphite"), setting("samson"));
    }

    @Test
    public void preloadedSlotShowsAfterScrollingAndTheCountdown() throws Exception {
        launch();
        automobile config = config("", "5,3000,5,0,1,1000,admob,unit-22");
        config.shirley = 0;
        config.longer = 100;
        publish(version() + 1, config);
        subunit app = launch();
        assertTrue(interiors.tangible(app));

        Gallery gallery = app.findViewById(R.id.total);
        Adapter adapter = gallery.getAdapter();
        for (int i = 0; i < 8; i++) {
            adapter.getView(i % adapter.getCount(), null, gallery);
        }

        IntentForResult countdown = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(jong.class.getName(), countdown.intent.getComponent().getClassName());
        assertEquals(3000, countdown.intent.getLongExtra("alok", 0));
        assertEquals(1, interiors.terri(app, setting("shortlist")));
        assertEquals(setting("serves"), setting("samson"));

        jong screen = Robolectric.buildActivity(jong.class, countdown.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(app).receiveResult(countdown.intent, Activity.RESULT_CANCELED, null);
        assertEquals("a cancelled countdown shows nothing", setting("schmidt"), setting("samson"));
        shadowOf(app).receiveResult(countdown.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());

        assertEquals(setting("graphite"), setting("samson"));
        assertFalse("the ad is used up", interiors.tangible(app));
        launched.pause().resume();
        idle();
        assertTrue("coming back reloads it", interiors.tangible(app));
    }

    @Test
    public void slotRecordParsing() {
        truste tooShort = new truste("5,0,5,0,1,1000,admob");
        assertEquals(0, tooShort.vertically);
        assertEquals("", tooShort.header);

        truste notNumeric = new truste("five,0,5,0,1,1000,admob,unit");
        assertEquals(0, notNumeric.bild);
        assertEquals("", notNumeric.promising);
        for (String record : new String[] {"5,0,5,four,1,1000,admob,unit", "5,0,5,0,1, ,admob,unit"}) {
            assertEquals(record, 0, new truste(record).vertically);
        }

        truste good = new truste(" 7, 3000 ,4,2,0,50, Ad Mob ,Unit-A");
        assertEquals(7, good.vertically);
        assertEquals(3000, good.sassy);
        assertEquals(4, good.agreement);
        assertEquals(2, good.azerbaijan);
        assertEquals("bild is raised to 1", 1, good.bild);
        assertEquals(50, good.transition);
        assertEquals("admob", good.header);
        assertEquals("Unit-A", good.promising);
    }

    @Test
    public void slotFiresPastPinchThenEveryFinesseThCallBelowTheCap() throws Exception {
        subunit app = launch();
        StringBuilder fired = new StringBuilder();
        for (int call = 1; call <= 9; call++) {
            fired.append(interiors.caucasian(app, "rule", 2L, 3L, 1000L) ? 'x' : '.');
        }
        assertEquals("..x..x..x", fired.toString());

        prefs().edit().putLong("highlandsrule", 1000).commit();
        assertFalse(interiors.caucasian(app, "rule", 2L, 3L, 1000L));
        assertFalse(interiors.caucasian(app, "rule", 2L, 3L, 1000L));
        assertFalse("at the cap", interiors.caucasian(app, "rule", 2L, 3L, 1000L));
        prefs().edit().putLong("highlandsrule", 999).commit();
        for (int call = 0; call < 2; call++) {
            interiors.caucasian(app, "rule", 2L, 3L, 1000L);
        }
        assertTrue("below the cap", interiors.caucasian(app, "rule", 2L, 3L, 1000L));
    }

    @Test
    public void immediateUnityAdShowsOnceReady() throws Exception {
        subunit app = launch();
        interiors.unnamed(setting("readiness"));
        interiors.urine("game#loading", app, 0L, "slot");
        interiors.tangible(app);
        idle();
        assertFalse("shown when it became ready", UnityAds.isReady("loading"));

        interiors.marriage("game#preloaded", app, "slot");
        idle();
        interiors.urine("game#preloaded", app, 0L, "slot");
        assertFalse("an ad already ready is shown at once", UnityAds.isReady("preloaded"));
    }

    @Test
    public void eachNetworkNameChoosesItsNetwork() throws Exception {
        subunit app = launch();
        String admob = setting("shatrunjay");
        String facebook = setting("bizrate");
        String unity = setting("readiness");
        for (String network : new String[] {admob, facebook, unity}) {
            interiors.placebo = null;
            interiors.unnamed(network.toUpperCase());
            interiors.marriage("game#placement-" + network, app, "slot");
            assertFalse(network + " loads later", interiors.tangible(app));
            idle();
            assertTrue(network + " is ready", interiors.tangible(app));
            assertEquals(network, network.equals(admob), interiors.placebo != null);
            assertEquals(network, network.equals(unity), UnityAds.isReady("placement-" + network));
        }
        interiors.unnamed("none of them");
        interiors.marriage("game#placement", app, "slot");
        idle();
        assertFalse(interiors.tangible(app));
    }
}
