/*
 * Receives the results of a consent information update and of a task, forwarding each to a single
 * callback. An update failure logs a Request_Failed analytics event with the error message and
 * passes the error on. An update success logs Request_Success and passes null. Task success passes
 * its result straight through, and every kind takes the same path.
 */
package app.ads2;

import android.os.Bundle;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.analytics.LogRegistry;
import kotlin.jvm.functions.Function1;

public final class ConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener, OnSuccessListener {
    public final Function1 callback;
    /**
     * Read only in onSuccess, where each case forwards the result in the same way.
     */
    public final int kind;

    public ConsentInfoListener(int kind, Function1 actionCallback) {
        this.kind = kind;
        this.callback = actionCallback;
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Bundle bundle = new Bundle();
        bundle.putString("custom_value_01", "Request_Failed");
        String message = formError.getMessage();
        bundle.putString("error", message);
        LogRegistry.logEvent("hk_consent_gdpr", null, bundle);
        this.callback.invoke(formError);
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public final void onConsentInfoUpdateSuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("custom_value_01", "Request_Success");
        LogRegistry.logEvent("hk_consent_gdpr", null, bundle);
        // Null is what tells the callback the update succeeded, since the failure path passes the
        // error object.
        this.callback.invoke(null);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (kind) {
            case 2:
                this.callback.invoke(obj);
                break;
            case 3:
                this.callback.invoke(obj);
                break;
            default:
                this.callback.invoke(obj);
                break;
        }
    }
}
