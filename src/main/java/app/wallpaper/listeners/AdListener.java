/*
 * Marker subtype of Ad with no members; AppOpenAd, Interstitial and Rewarded extend it.
 */
package app.wallpaper.listeners;

public interface AdListener extends Ad {
}
