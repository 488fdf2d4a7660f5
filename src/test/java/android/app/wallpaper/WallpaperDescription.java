// Stand-in for an Android 16 class that Robolectric 4.18.1's WallpaperManager shadow names in its
// method signatures; Android 15 (the SDK the tests run on) lacks it, and without it any use of
// WallpaperManager fails to load. Those methods are never called on SDK 35.
package android.app.wallpaper;

public final class WallpaperDescription {
}
