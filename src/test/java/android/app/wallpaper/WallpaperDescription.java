// Test-classpath stand-in for an Android 16 class that Robolectric 4.18.1's ShadowWallpaperManager names in its method signatures; SDK 35 lacks it (robolectric issue 11520).
package android.app.wallpaper;

/**
 * Has no members; only the class name has to resolve on the test classpath.
 */
public final class WallpaperDescription {
}
