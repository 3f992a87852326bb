/*
 * Holds the settings for one ad load: target view, timeout, fallback ad, loading-dialog mode,
 * native-ad options, a completion callback and extras. Equality and hashing cover only adView,
 * timeoutMillis, fallback, extras and dialog. consumed, nativeOptions and onCompleted are ignored,
 * so two configs that differ only in their callbacks compare equal.
 */
package app.wallpaper.listeners;

import java.util.Map;
import java.util.Objects;

import com.android.haki.ads.base.HakiAdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import haki.config.HakiConfig;

public final class AdRequestConfig {
    public final HakiAdView adView;
    public Ad fallback;
    public boolean consumed;
    public final NativeAdOptions nativeOptions;
    public LoadingDialogMode dialog;
    public kotlin.jvm.functions.Function1<AdSession, kotlin.Unit> onCompleted;
    public final Map extras;
    public long timeoutMillis;

    /**
     * Each set bit in mask replaces an argument with its default: 1 clears adView, 2 reads the
     * timeout from HakiConfig, 4 clears fallback and 16 picks UseDefaultDialog. Example: mask 22
     * (2|4|16) keeps the given adView and takes the other three defaults.
     */
    public AdRequestConfig(HakiAdView adView, long timeoutMillis, Ad fallback, LoadingDialogMode dialog, int mask) {
        if ((mask & 1) != 0) {
            adView = null;
        }

        if ((mask & 2) != 0) {
            timeoutMillis = HakiConfig.INSTANCE.getHaki_timeout();
        }

        if ((mask & 4) != 0) {
            fallback = null;
        }

        // extras has no constructor parameter and always starts as an empty map.
        Map emptyMap = kotlin.collections.MapsKt.emptyMap();

        if ((mask & 16) != 0) {
            dialog = UseDefaultDialog.USE_DEFAULT;
        }

        this.adView = adView;
        this.timeoutMillis = timeoutMillis;
        this.fallback = fallback;
        this.extras = emptyMap;
        this.dialog = dialog;
        // Native ad requests start their video muted.
        NativeAdOptions build = new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).setAdChoicesPlacement(1).build();
        this.nativeOptions = build;
        // Defaults to a no-op, so callers can invoke it without a null check.
        this.onCompleted = session -> kotlin.Unit.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdRequestConfig)) {
            return false;
        }
        AdRequestConfig other = (AdRequestConfig) obj;
        return Objects.equals(this.adView, other.adView) && this.timeoutMillis == other.timeoutMillis && Objects.equals(this.fallback, other.fallback) && Objects.equals(this.extras, other.extras) && Objects.equals(this.dialog, other.dialog);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.adView == null ? 0 : this.adView.hashCode();
        int hashCode2 = hashCode * 31;
        long timeout = this.timeoutMillis;
        // The long timeout is folded to an int by XOR of its high and low halves before the usual
        // multiply-by-31 combine.
        int hashCode3 = (((hashCode2 + ((int) (timeout ^ (timeout >>> 32)))) * 31) + (this.fallback == null ? 0 : this.fallback.hashCode())) * 31;
        return ((hashCode3 + this.extras.hashCode()) * 31) + Objects.hashCode(this.dialog);
    }

    @Override
    public final String toString() {
        return "AdRequest(adView=" + this.adView + ", timeout=" + this.timeoutMillis + ", fallback=" + this.fallback + ", extras=" + this.extras + ", dialog=" + this.dialog + ")";
    }
}
