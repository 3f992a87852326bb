/*
 * Immutable value pairing whether ads may be requested with the form error, if any, behind that
 * answer. Equality and hash code use both fields; two null errors compare equal, and a null error
 * adds 0 to the hash. For example, true with no error hashes to 1231 * 31 = 38161.
 */
package app.ads2;

import com.google.android.ump.FormError;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentResult {
    public final FormError error;

    public ConsentResult(boolean canRequestAds, FormError formError) {
        this.canRequestAds = canRequestAds;
        this.error = formError;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsentResult)) {
            return false;
        }
        ConsentResult consentResult = (ConsentResult) obj;
        return this.canRequestAds == consentResult.canRequestAds && Intrinsics.areEqual(this.error, consentResult.error);
    }

    public final int hashCode() {
        int result = Boolean.hashCode(this.canRequestAds) * 31;
        FormError formError = this.error;
        return result + (formError == null ? 0 : formError.hashCode());
    }

    public final String toString() {
        return "GDPRStatus(canRequestAd=" + this.canRequestAds + ", error=" + this.error + ")";
    }
    public final boolean canRequestAds;
}
