// Stand-in for the AdMob SDK's ResponseInfo: names the placeholder ad source.
package com.google.android.gms.ads;

public final class ResponseInfo {
    /**
     * The source name is always "Placeholder"; the SDK names the adapter that filled the ad.
     */
    private final AdapterResponseInfo loaded = new AdapterResponseInfo("Placeholder");

    public AdapterResponseInfo getLoadedAdapterResponseInfo() { return loaded; }

    @Override
    public String toString() { return "ResponseInfo(" + loaded.getAdSourceName() + ")"; }
}
