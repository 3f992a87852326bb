/*
 * Marker subtype of Banner, extended by BannerAdaptiveRectangleAd and BannerCollapsibleAd.
 */
package app.wallpaper.listeners;

public interface BannerAd extends Banner {
}
