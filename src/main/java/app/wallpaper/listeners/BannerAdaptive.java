package app.wallpaper.listeners;

/**
 * Marker interface for adaptive inline banners.
 */
public interface BannerAdaptive extends BannerAd {
}
