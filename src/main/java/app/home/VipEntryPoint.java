package app.home;

/**
 * Injector the fragment component implements for VipWallpaperFragment (Hilt-generated shape); the fragment has
 * nothing injected.
 */
public interface VipEntryPoint {
}
