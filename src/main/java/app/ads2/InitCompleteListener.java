/*
 * When the mobile ads SDK reports that initialization is complete, logs one debug line per
 * mediation adapter with its name, state, description and latency under the SDKManager tag. The
 * lambda is wrapped in BiConsumerAdapter because the map's forEach takes a BiConsumer.
 */
package app.ads2;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class InitCompleteListener implements OnInitializationCompleteListener {
    public final ConsentConfig owner;

    public InitCompleteListener(ConsentConfig consentConfig) {
        this.owner = consentConfig;
    }

    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
       Intrinsics.checkNotNullParameter(initializationStatus, "initializationStatus");
       Map adapterStatusMap = initializationStatus.getAdapterStatusMap();
       adapterStatusMap.forEach(new BiConsumerAdapter((key, status) -> {
           // Cast with no null check, so a null status throws on the first getter.
           AdapterStatus value = (AdapterStatus) status;
           timber.log.Timber.tag("SDKManager").d("Admob mediation adapter: " + key + ", State: " + value.getInitializationState() + ", Description: " + value.getDescription() + ", Latency: " + value.getLatency());
           return kotlin.Unit.INSTANCE;
       }));
    }
}
