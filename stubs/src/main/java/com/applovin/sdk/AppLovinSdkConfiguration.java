// Stand-in for the AppLovin SDK's AppLovinSdkConfiguration.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    public String getCountryCode() { return ""; }

    @Override
    public String toString() { return "AppLovinSdkConfiguration(placeholder)"; }
}
