package app.wallpaper.category;

/**
 * Injector the fragment component implements for WallpaperListFragment (Hilt-generated shape); the fragment has
 * nothing injected.
 */
public interface WallpaperListFragment_GeneratedInjector {
}
