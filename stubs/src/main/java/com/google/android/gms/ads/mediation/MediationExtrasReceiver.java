// Stand-in for the AdMob SDK's MediationExtrasReceiver marker interface.
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}
