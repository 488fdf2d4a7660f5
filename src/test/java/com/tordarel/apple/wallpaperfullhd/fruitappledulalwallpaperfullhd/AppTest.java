package com.tordarel.apple.wallpaperfullhd.fruitappledulalwallpaperfullhd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Map;

/** Drives the app as Android does: the launcher named by the manifest, the main looper, started intents. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The sandbox outlives a test: per-process state would carry an earlier test's data over. */
    @Before
    public void freshProcessState() throws Exception {
        FirebaseDatabase.getInstance().getReference("").setValue(null);
        // FileProvider caches each authority's roots, which name the earlier test's cache folder
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The launcher's controller, from the last {@link #launch()}. */
    static ActivityController<? extends Activity> launched;

    static subunit launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        launched = Robolectric.buildActivity(type, main).setup();
        idle();
        return (subunit) launched.get();
    }

    /** Builds the activity that {@code from} started last, after checking that it is a {@code type}. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, started).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("kelley", 0);
    }

    static String setting(String key) {
        return prefs().getString(key, null);
    }

    static long version() {
        return Long.parseLong(setting("attracted"));
    }

    /** Puts a configuration of the given version where the app reads the remote one. */
    static void publish(long version, RemoteConfig config) {
        VersionedConfig remote = new VersionedConfig();
        remote.puff = version;
        remote.kunal = config;
        FirebaseDatabase.getInstance().getReference(setting("findlaw") + setting("bahuleya")).setValue(remote);
    }

    /** A configuration that keeps the ad gate open on every launch, with the given slot records. */
    static RemoteConfig config(String venu21, String venu22) {
        RemoteConfig config = new RemoteConfig();
        config.resort = 1000;
        config.secrets = "";
        config.bingo = "";
        config.nova = "";
        config.venu21 = venu21;
        config.venu22 = venu22;
        return config;
    }
}
