package app.ads2;

import android.content.Context;

import intrinsics.NullSafetyChecks;

/**
 * Each holder creates its own GdprConsentManager.
 */
public final class ConsentHolder {
    public final GdprConsentManager consentManager;

    public ConsentHolder(Context context) {
        NullSafetyChecks.checkNotNullParameter(context, "context");
        this.consentManager = new GdprConsentManager(context);
    }
}
