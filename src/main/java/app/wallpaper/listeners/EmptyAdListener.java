/*
 * AdMob AdListener subclass with no overrides, so every callback keeps the SDK's default
 * behaviour.
 */
package app.wallpaper.listeners;

import com.google.android.gms.ads.AdListener;

public final class EmptyAdListener extends AdListener {
}
