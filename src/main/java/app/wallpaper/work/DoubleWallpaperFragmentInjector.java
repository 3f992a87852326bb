package app.wallpaper.work;

/**
 * Injector the fragment component implements for DoubleWallpaperFragment (Hilt-generated shape); the fragment
 * has nothing injected.
 */
public interface DoubleWallpaperFragmentInjector {
}
