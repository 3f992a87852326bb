/*
 * Marker subtype of BannerAd that declares nothing of its own.
 */
package app.wallpaper.listeners;

public interface BannerCollapsibleAd extends BannerAd {
}
