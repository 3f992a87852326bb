package app.home;

/**
 * Injector the fragment component implements for HomeWallpaperFragment (Hilt-generated shape); the fragment has
 * nothing injected.
 */
public interface HomeEntryPoint {
}
