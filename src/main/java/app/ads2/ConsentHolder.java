/*
 * Creates and keeps one GDPR consent manager for the given context, rejecting a null context
 * first.
 */
package app.ads2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentHolder {
    public final GdprConsentManager gdprManager;

    public ConsentHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.gdprManager = new GdprConsentManager(context);
    }
}
