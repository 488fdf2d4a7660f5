/*
 * Tests the launcher's gallery and its three buttons: regarding sets the selected wallpaper,
 * occurrence saves it under Downloads and password shares it. Wallpaper names come from the
 * bethany string array and are turned into resource ids with the resource type named by the
 * assuming setting, so each test can compare against the exact image the app uses. select waits
 * for the preview to change after a selection, polling instead of idling once. A successful set or
 * save raises preference counters and starts samba, while save and share first need
 * WRITE_EXTERNAL_STORAGE, which the app asks for at click time and acts on when the grant arrives.
 */
package com.tordarel.apple.wallpaperfullhd.fruitappledulalwallpaperfullhd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

public class GalleryJobsTest extends AppTest {
    static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    static String[] wallpapers(subunit app) {
        return app.getResources().getStringArray(R.array.bethany);
    }

    static int wallpaperId(subunit app, int index) {
        // Looks the name up in this package under the resource type given by assuming.
        return app.getResources().getIdentifier(wallpapers(app)[index], setting("assuming"), app.getPackageName());
    }

    static Bitmap wallpaper(subunit app, int index) {
        return BitmapFactory.decodeResource(app.getResources(), wallpaperId(app, index));
    }

    static byte[] bytes(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        in.close();
        return out.toByteArray();
    }

    /** Selects a wallpaper and waits for the loader to put it in the preview. */
    static Bitmap select(subunit app, int index) throws Exception {
        ((Gallery) app.findViewById(R.id.total)).setSelection(index);
        ImageView preview = app.findViewById(R.id.timeshares);
        // The bitmap already shown is kept so that the loop can tell a newly loaded one apart by
        // identity; it is null when the preview is empty.
        Bitmap before = preview.getDrawable() == null ? null : ((BitmapDrawable) preview.getDrawable()).getBitmap();
        // Polls up to 500 times, idling the main looper and then sleeping 10 ms, so the preview
        // gets roughly five seconds; the sleep gives time to work that idling the looper alone
        // does not finish.
        for (int i = 0; i < 500; i++) {
            idle();
            if (preview.getDrawable() != null && ((BitmapDrawable) preview.getDrawable()).getBitmap() != before) {
                break;
            }
            Thread.sleep(10);
        }
        // If nothing changes in time, the old bitmap comes back and the caller's sameAs check
        // fails.
        return ((BitmapDrawable) preview.getDrawable()).getBitmap();
    }

    /** Where a saved wallpaper goes, below the Downloads folder, as the settings name it. */
    static String savedName(subunit app, int index) {
        // The saved file name is the wallpaper name wrapped in the values of four settings.
        return setting("listserv") + setting("borrowed") + wallpapers(app)[index] + setting("manuel") + setting("brooke");
    }

    static File saved(subunit app, int index) {
        // Appends movie and the file name to the public Downloads path, without inserting a
        // separator.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + setting("movie")
                + savedName(app, index));
    }

    @Test
    public void launchShowsTheGallery() throws Exception {
        subunit app = AppTest.launch();
        // Parsing each of these settings makes the test fail with NumberFormatException unless
        // every one is a whole number.
        for (String number : new String[] {"attracted", "elected", "learners", "logging", "worst", "weekend", "elder", "furry", "narun"}) {
            Long.parseLong(setting(number));
        }
        Gallery gallery = app.findViewById(R.id.total);
        assertEquals(wallpapers(app).length, gallery.getCount());
        System.out.println(app.getLocalClassName() + ": " + gallery.getCount() + " wallpapers, selected "
                + wallpapers(app)[gallery.getSelectedItemPosition()] + "; buttons: "
                + ((TextView) app.findViewById(R.id.regarding)).getText() + ", "
                + ((TextView) app.findViewById(R.id.occurrence)).getText() + ", "
                + ((TextView) app.findViewById(R.id.password)).getText());
    }

    @Test
    public void browse() throws Exception {
        subunit app = AppTest.launch();
        // Selecting index 2 and then 1 checks the preview in both directions, comparing pixels
        // with the decoded resource.
        assertTrue(select(app, 2).sameAs(wallpaper(app, 2)));
        assertTrue(select(app, 1).sameAs(wallpaper(app, 1)));
    }

    @Test
    public void setWallpaper() throws Exception {
        subunit app = AppTest.launch();
        select(app, 1);
        app.findViewById(R.id.regarding).performClick();

        // The shadow WallpaperManager records the bitmap set for the home screen, so it can be
        // compared directly.
        Bitmap set = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertTrue(set.sameAs(wallpaper(app, 1)));
        // salon and studio each count one set.
        assertEquals(1, prefs().getLong("salon", 0));
        assertEquals(1, prefs().getLong("studio", 0));
        samba done = follow(app, samba.class);
        assertEquals(setting("cheryl"), ((TextView) done.findViewById(R.id.jargon)).getText().toString());
    }

    @Test
    public void save() throws Exception {
        subunit app = AppTest.launch();
        shadowOf(app.getApplication()).grantPermissions(WRITE);
        select(app, 2);
        app.findViewById(R.id.occurrence).performClick();

        // The file must match the raw resource byte for byte, so the image is copied rather than
        // decoded and re-encoded.
        byte[] image = bytes(app.getResources().openRawResource(wallpaperId(app, 2)));
        assertArrayEquals(image, Files.readAllBytes(saved(app, 2).toPath()));
        assertEquals(1, prefs().getLong("czech", 0));
        samba done = follow(app, samba.class);
        assertEquals(setting("abhiraam") + savedName(app, 2), ((TextView) done.findViewById(R.id.jargon)).getText().toString());

        // A second save of the same wallpaper overwrites the file, leaving the same bytes.
        app.findViewById(R.id.occurrence).performClick();
        assertArrayEquals("saving again replaces the file", image, Files.readAllBytes(saved(app, 2).toPath()));
    }

    @Test
    public void failedSaveStaysHere() throws Exception {
        subunit app = AppTest.launch();
        shadowOf(app.getApplication()).grantPermissions(WRITE);
        // Creating a plain file where the save folder should be stops the folder from being made,
        // so the save fails: czech stays 0 and samba is not started.
        File folder = saved(app, 0).getParentFile();
        folder.getParentFile().mkdirs();
        assertTrue("a file stands where the folder goes", folder.createNewFile());

        app.findViewById(R.id.occurrence).performClick();
        assertEquals(0, prefs().getLong("czech", 0));
        assertNull(shadowOf(app).getNextStartedActivity());
        // Removed because the external storage folder outlives the test.
        folder.delete();
    }

    @Test
    public void share() throws Exception {
        subunit app = AppTest.launch();
        shadowOf(app.getApplication()).grantPermissions(WRITE);
        select(app, 1);
        app.findViewById(R.id.password).performClick();

        // Share wraps a SEND intent in a chooser.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The stream is a content URI whose authority is the package name, the FileProvider
        // authority whose cache AppTest clears.
        assertEquals(app.getPackageName(), stream.getAuthority());
        assertEquals("image/png", send.getType());
        // Reading the URI back through the content resolver shows that the shared PNG decodes to
        // the selected wallpaper.
        Bitmap shared = BitmapFactory.decodeStream(app.getContentResolver().openInputStream(stream));
        assertTrue(shared.sameAs(wallpaper(app, 1)));
    }

    @Test
    public void permissionAnswer() throws Exception {
        subunit app = AppTest.launch();
        select(app, 1);

        // Without the permission, the click asks for WRITE and writes nothing; any started intents
        // are cleared so the later null checks see only what the answers cause.
        app.findViewById(R.id.occurrence).performClick();
        PermissionsRequest asked = shadowOf(app).getLastRequestedPermission();
        assertEquals(WRITE, asked.requestedPermissions[0]);
        assertFalse(saved(app, 1).exists());
        shadowOf(app).clearNextStartedActivities();

        // A refusal neither writes the file nor starts samba.
        app.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse("a refusal writes nothing", saved(app, 1).exists());
        assertNull(shadowOf(app).getNextStartedActivity());

        // The grant is recorded in the shadow application as well as passed in the result.
        shadowOf(app.getApplication()).grantPermissions(WRITE);
        app.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue("a grant resumes the save", saved(app, 1).exists());
        follow(app, samba.class);

        // With the permission denied again, the share button asks for it too.
        shadowOf(app.getApplication()).denyPermissions(WRITE);
        app.findViewById(R.id.password).performClick();
        assertEquals(WRITE, shadowOf(app).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).clearNextStartedActivities();
        // Delivered with the save request's code, the grant resumes the share, the action pending
        // last.
        app.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("a grant resumes the share", Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
    }
}
