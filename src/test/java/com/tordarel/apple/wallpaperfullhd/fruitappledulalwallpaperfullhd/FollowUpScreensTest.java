/*
 * Tests the screens reached from the launcher: samba, which starts after a wallpaper is set,
 * knives, which samba's democrats button opens on its second click, and jong, a countdown screen.
 * The samba helpers launch the app, click regarding a given number of times and build samba from
 * the last started intent, optionally after publishing a remote configuration first. Expected
 * labels and links are read from the app's "kelley" preferences through setting, so the assertions
 * follow whatever values the app stored there. Preference counters such as misleading and bounce
 * are checked to confirm that the screens record what the user did.
 */
package com.tordarel.apple.wallpaperfullhd.fruitappledulalwallpaperfullhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class FollowUpScreensTest extends AppTest {

    /** Reaches samba as the app does: launch, set a wallpaper as often as asked. */
    static ActivityController<samba> samba(int sets) throws Exception {
        subunit app = launch();
        // Each click sets a wallpaper and queues one samba intent, so two sets queue two intents.
        for (int i = 0; i < sets; i++) {
            app.findViewById(R.id.regarding).performClick();
        }
        Intent started = null;
        // Started intents come back oldest first, so draining sets of them leaves started holding
        // the intent from the last set.
        for (int i = 0; i < sets; i++) {
            started = shadowOf(app).getNextStartedActivity();
        }
        ActivityController<samba> screen = Robolectric.buildActivity(samba.class, started).setup();
        // Runs the main looper's posted work so that anything samba schedules during setup has
        // happened before the test inspects it.
        idle();
        return screen;
    }

    /** Publishes a configuration, then reaches samba under it. */
    static ActivityController<samba> samba(int sets, RemoteConfig config) throws Exception {
        // The first launch makes the app store fairbanks; publishing one version above it makes
        // the launch inside samba(sets) fetch and apply this configuration.
        launch();
        publish(prefs().getLong("fairbanks", 0) + 1, config);
        return samba(sets);
    }

    static void comeBack(ActivityController<samba> screen) {
        // Walks samba through leaving and returning, which is when it decides whether to stay
        // open.
        screen.pause().stop().restart().start().resume();
        idle();
    }

    static Intent opened(Activity activity) {
        // Consumes one queued intent and gives null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent view(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }

    @Test
    public void sambaButtonsAndReturn() throws Exception {
        ActivityController<samba> controller = samba(1);
        samba screen = controller.get();
        assertEquals(setting("obsolete"), ((TextView) screen.findViewById(R.id.democrats)).getText().toString());

        // The first click opens the wand link for this package and raises misleading to 1.
        screen.findViewById(R.id.democrats).performClick();
        assertEquals(view(setting("wand") + screen.getPackageName()).getData(), opened(screen).getData());
        assertEquals(1, prefs().getLong("misleading", 0));
        // Coming back after that first click leaves samba open.
        comeBack(controller);
        assertFalse("stays open on its own value", screen.isFinishing());

        // The same button now opens knives instead, so its action depends on how often it was
        // clicked.
        screen.findViewById(R.id.democrats).performClick();
        Intent more = opened(screen);
        assertEquals(knives.class.getName(), more.getComponent().getClassName());
        // Setting up knives before samba returns is what makes samba finish on the next return.
        Robolectric.buildActivity(knives.class, more).setup();
        comeBack(controller);
        assertTrue("closes on a foreign value", screen.isFinishing());

        samba second = samba(1).get();
        // With no ad loaded, sahas just closes samba; chaanakya below closes it too.
        second.findViewById(R.id.sahas).performClick();
        assertTrue("no ad is ready", second.isFinishing());
        samba third = samba(1).get();
        third.findViewById(R.id.chaanakya).performClick();
        assertTrue(third.isFinishing());
    }

    @Test
    public void storeListingOpensInTheStoreAppWhenItResolves() throws Exception {
        samba screen = samba(1).get();
        Intent listing = view(setting("featuring") + screen.getPackageName());
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        // A resolvable activity in the package named by body is registered for the featuring
        // listing, so the click targets that component instead of the plain wand link of the first
        // test.
        store.activityInfo.name = "Store";
        store.activityInfo.packageName = setting("body");
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = setting("body");
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(listing, store);

        screen.findViewById(R.id.democrats).performClick();

        Intent opened = opened(screen);
        assertEquals(new ComponentName(setting("body"), "Store"), opened.getComponent());
        assertEquals(listing.getData(), opened.getData());
    }

    @Test
    public void bingoMatches() throws Exception {
        // Each row gives a preference key whose value goes into bingo, the number of sets, and
        // whether the second click should open the ethnic+upstairs link: corp at 1 set still opens
        // knives, corp at 2 sets and payday at 1 set open the link.
        for (Object[] c : new Object[][] {{"corp", 1, false}, {"corp", 2, true}, {"payday", 1, true}}) {
            RemoteConfig config = config("", "");
            launch();
            // Upper-casing the value checks that bingo is matched without regard to case.
            config.bingo = setting((String) c[0]).toUpperCase();
            samba screen = samba((Integer) c[1], config).get();
            screen.findViewById(R.id.democrats).performClick();
            opened(screen);
            // The first click above only consumed the store link; this second click is the one
            // that varies with bingo.
            screen.findViewById(R.id.democrats).performClick();
            Intent next = opened(screen);
            String link = setting("ethnic") + setting("upstairs");
            String label = c[0] + " at " + c[1] + " sets";
            if ((Boolean) c[2]) {
                assertEquals(label, link, next.getDataString());
                // Masking with narun checks that every flag bit it names is set on the intent.
                assertEquals(label, Integer.parseInt(setting("narun")), next.getFlags() & Integer.parseInt(setting("narun")));
                assertEquals(setting("districts"), setting("samson"));
            } else {
                assertEquals(label, knives.class.getName(), next.getComponent().getClassName());
            }
        }
    }

    @Test
    public void sahasIsHiddenAndTheMainButtonCentred() throws Exception {
        samba shown = samba(1).get();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.sahas).getVisibility());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.relational).getVisibility());
        assertEquals(setting("diversity"), ((TextView) shown.findViewById(R.id.vertical)).getText().toString());

        launch();
        RemoteConfig config = config("", "");
        // A secrets value equal to midland hides sahas and re-centres democrats, clearing its
        // right alignment rule.
        config.secrets = setting("midland");
        samba past = samba(1, config).get();
        assertEquals(View.GONE, past.findViewById(R.id.sahas).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) past.findViewById(R.id.democrats).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, prefs().getLong("bounce", 0));

        // Any other secrets value shows sahas again, unless studio is already high: studio counts
        // sets, so seeding 15 and then setting twice more hides it.
        config.secrets = "other";
        assertEquals(View.VISIBLE, samba(1, config).get().findViewById(R.id.sahas).getVisibility());
        prefs().edit().putLong("studio", 15).commit();
        assertEquals("many sets", View.GONE, samba(2, config).get().findViewById(R.id.sahas).getVisibility());
    }

    @Test
    public void knivesEntriesShareAndClose() throws Exception {
        samba done = samba(1).get();
        done.findViewById(R.id.democrats).performClick();
        opened(done);
        done.findViewById(R.id.democrats).performClick();
        // Reached as in sambaButtonsAndReturn: the second democrats click opens knives.
        knives more = Robolectric.buildActivity(knives.class, opened(done)).setup().get();

        // The four arrays are parallel: index i pairs an entry view, its label view, the label's
        // preference key and the key of the link it opens.
        int[] entries = {R.id.profound, R.id.xanax, R.id.tamila, R.id.lightbox, R.id.hartford, R.id.eighteen, R.id.classy, R.id.ashlee};
        int[] names = {R.id.varies, R.id.augusta, R.id.esta, R.id.manifest, R.id.sage, R.id.yankee, R.id.dart, R.id.japanese};
        String[] nameKeys = {"ghost", "mahindra", "bhairav", "potent", "detection", "bandhul", "happier", "voip"};
        String[] links = {"buck", "andover", "viii", "suryashankar", "apples", "pushes", "onions", "makul"};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(setting(nameKeys[i]), ((TextView) more.findViewById(names[i])).getText().toString());
            more.findViewById(entries[i]).performClick();
            assertEquals(setting("wand") + setting(links[i]), opened(more).getDataString());
        }

        shadowOf(more).clickMenuItem(R.id.action_share);
        Intent share = opened(more);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(setting("wand") + more.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(setting("ocean"), share.getType());

        more.findViewById(R.id.greatly).performClick();
        assertTrue(more.isFinishing());
        // Built without an intent, knives still exits through critique.
        knives again = Robolectric.buildActivity(knives.class).setup().get();
        again.findViewById(R.id.critique).performClick();
        assertTrue("exits", again.isFinishing());
    }

    @Test
    public void jongCountsDownThenReturns() throws Exception {
        launch();
        // alok is the countdown length in milliseconds; recharge is the text jong displays.
        Intent countdown = new Intent().putExtra("alok", 500L).putExtra("recharge", setting("distinct"));
        jong screen = Robolectric.buildActivity(jong.class, countdown).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(setting("distinct"), ((TextView) layout.getChildAt(0)).getText().toString());
        assertEquals(setting("schmidt"), setting("samson"));

        assertFalse(screen.isFinishing());
        // Advancing the main looper clock by the full 500 ms ends the countdown, so jong finishes
        // with RESULT_OK and an extra keyed by homework.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().hasExtra(setting("homework")));

        jong still = Robolectric.buildActivity(jong.class).setup().get();
        // Without alok there is no countdown, so even a minute of looper time leaves jong open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse("no alok: it stays", still.isFinishing());
    }
}
