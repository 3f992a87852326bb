package app.ads2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each holder creates its own GdprConsentManager.
 */
public final class ConsentHolder {
    public final GdprConsentManager consentManager;

    public ConsentHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.consentManager = new GdprConsentManager(context);
    }
}
