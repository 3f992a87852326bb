package app.home.collections;

/**
 * Injector the fragment component implements for CollectionWallpaperFragment (Hilt-generated shape); the fragment has
 * nothing injected.
 */
public interface CollectionFragmentComponent {
}
