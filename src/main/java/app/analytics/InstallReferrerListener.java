/*
 * Handles the asynchronous setup result of an InstallReferrerClient connection. On success it
 * reads the referrer string, logs it as an hk_install_referrer event under page_location, and sets
 * the first delegated property of the shared ReferrerFlagHolder to true. After a non-OK code, a
 * success or a DeadObjectException, it ends the connection and resumes the stored continuation
 * with Unit, so a coroutine suspended on it can continue.
 */
package app.analytics;

import android.os.Bundle;
import android.os.DeadObjectException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KProperty;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import app.remoteconfig.RemoteConfigProperty;

import timber.log.Timber;


public final class InstallReferrerListener implements InstallReferrerStateListener {
    public final InstallReferrerClient client;
    public final Continuation<Unit> continuation;
    public final ReferrerFlagHolder stateHolder;

    public InstallReferrerListener(InstallReferrerClient installReferrerClient, ReferrerFlagHolder referrerFlagHolder, Continuation<Unit> resumableTask) {
        this.client = installReferrerClient;
        this.stateHolder = referrerFlagHolder;
        this.continuation = resumableTask;
    }

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public final void onInstallReferrerServiceDisconnected() {
        Timber.Forest.d("InstallReferrerPlugin discontected");
    }

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public final void onInstallReferrerSetupFinished(int i2) {
        InstallReferrerClient installReferrerClient = this.client;
        // Response code 0 is InstallReferrerClient's OK. Any other code skips straight to ending
        // the connection, so nothing is logged and the flag is left unchanged.
        if (i2 == 0) {
            try {
                try {
                    ReferrerDetails installReferrer = installReferrerClient.getInstallReferrer();
                    Bundle bundle = new Bundle();
                    String installReferrer2 = installReferrer.getInstallReferrer();
                    bundle.putString("page_location", installReferrer2);
                    LogRegistry.logEvent("hk_install_referrer", null, bundle);
                    RemoteConfigProperty property = this.stateHolder.property;
                    KProperty<?>[] properties = ReferrerFlagHolder.delegatedProperties;
                    // The flag is written only after the event has been logged, and index 0 picks
                    // the holder's first delegated property.
                    property.setValue(this.stateHolder, properties[0], Boolean.TRUE);
                } catch (DeadObjectException e) {
                    // A dead referrer service is reported under the same event name, with an error
                    // key instead of page_location, and the flag stays unset. String.valueOf turns
                    // a null message into the text null.
                    Bundle bundle = new Bundle();
                    bundle.putString("error", String.valueOf(e.getMessage()));
                    LogRegistry.logEvent("hk_install_referrer", null, bundle);
                }
            } catch (Throwable th) {
                // Any other throwable is rethrown unchanged, so in that case the connection is not
                // ended and the continuation is not resumed.
                throw sneakyThrow(th);
            }
        }
        installReferrerClient.endConnection();
        // Resuming carries no result, so callers see the outcome only through the flag and the
        // logged event.
        this.continuation.resumeWith(Unit.INSTANCE);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
