// Stand-in for the AppLovin SDK's MaxNativeAd: placeholder title, body and call to action.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
    public String getTitle() { return "Ad title"; }
    public String getBody() { return "Ad body"; }
    public String getCallToAction() { return "Open"; }
}
