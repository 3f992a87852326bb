/*
 * Handles the dismissal of a consent form. It clears the manager's initialized flag, logs an
 * analytics event recording whether the form showed, then reports a consent result to the
 * callback. On error the result disallows ads and carries the error; on success it carries whether
 * the consent information now allows ad requests. When privacy options are required, the
 * activity's options menu is invalidated so it is rebuilt.
 */
package app.ads2;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.analytics.LogRegistry;
import kotlin.jvm.functions.Function1;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Function1 callback;
    public final GdprConsentManager consentManager;

    public ConsentFormDismissListener(GdprConsentManager gdprConsentManager, Function1 actionCallback, Activity activity) {
        this.consentManager = gdprConsentManager;
        this.callback = actionCallback;
        this.activity = activity;
    }

    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        // Cleared before either branch runs, so the flag ends up false whether or not the form
        // failed.
        this.consentManager.initialized = false;
        if (formError != null) {
            Bundle bundle = new Bundle();
            bundle.putString("custom_value_01", "Show_Failed");
            // String.valueOf uses the error's toString and gives "null" for null.
            bundle.putString("error", String.valueOf(formError));
            LogRegistry.logEvent("hk_consent_gdpr", null, bundle);
            this.callback.invoke(new ConsentResult(false, formError));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("custom_value_01", "Show_Success");
            LogRegistry.logEvent("hk_consent_gdpr", null, bundle);
            ConsentInformation consentInformation = this.consentManager.consentInformation;
            // The callback runs before the menu is invalidated.
            this.callback.invoke(new ConsentResult(consentInformation.canRequestAds(), null));
            if (consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                this.activity.invalidateOptionsMenu();
            }
        }
    }
    public final Activity activity;
}
