/*
 * Revenue record that wraps one AdMob AdValue; RevenueListener creates one per paid event and
 * stores it on AdSession.revenue. Two records are equal when their AdValues are equal.
 */
package app.wallpaper.listeners;

import com.google.android.gms.ads.AdValue;

import java.util.Objects;


public final class AdmobRevenue extends AdRevenue {
    public final AdValue adValue;

    public AdmobRevenue(AdValue adValue) {
        this.adValue = adValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdmobRevenue)) {
            return false;
        }
        return Objects.equals(this.adValue, ((AdmobRevenue) obj).adValue);
    }

    @Override
    public final int hashCode() {
        return this.adValue.hashCode();
    }

    @Override
    public final String toString() {
        return "AdmobRevenue(adValue=" + this.adValue + ")";
    }
}
