/*
 * Marker subtype of AdListener, and so of Ad, adding no members.
 */
package app.wallpaper.listeners;

public interface AppOpenAd extends AdListener {
}
