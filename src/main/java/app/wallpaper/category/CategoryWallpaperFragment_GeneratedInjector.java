package app.wallpaper.category;

/**
 * Injector the fragment component implements for CategoryWallpaperFragment (Hilt-generated shape); the fragment has
 * nothing injected.
 */
public interface CategoryWallpaperFragment_GeneratedInjector {
}
