package app.home;

/**
 * Injector the fragment component implements for LiveWallpaperFragment (Hilt-generated shape); the fragment has
 * nothing injected.
 */
public interface LiveEntryPoint {
}
