/*
 * Marker subtype of Banner adding no members of its own.
 */
package app.wallpaper.listeners;

public interface NativeAd2 extends Banner {
}
