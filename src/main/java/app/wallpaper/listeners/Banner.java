/*
 * Marker subtype of Ad with no members; BannerAd and NativeAd2 extend it.
 */
package app.wallpaper.listeners;

public interface Banner extends Ad {
}
