/*
 * Revenue record that wraps one AppLovin MaxAd, stored on AdSession.revenue by RevenueListener.
 * Equality follows the MaxAd, and AnalyticsVisitor reads its fields for Firebase.
 */
package app.wallpaper.listeners;

import com.applovin.mediation.MaxAd;

import java.util.Objects;


public final class ApplovinRevenue extends AdRevenue {
    public final MaxAd maxAd;

    public ApplovinRevenue(MaxAd maxAd) {
        this.maxAd = maxAd;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApplovinRevenue)) {
            return false;
        }
        return Objects.equals(this.maxAd, ((ApplovinRevenue) obj).maxAd);
    }

    @Override
    public final int hashCode() {
        return this.maxAd.hashCode();
    }

    @Override
    public final String toString() {
        return "ApplovinRevenue(maxAd=" + this.maxAd + ")";
    }
}
