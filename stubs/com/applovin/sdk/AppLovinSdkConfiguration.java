// Stand-in for the AppLovin SDK's AppLovinSdkConfiguration: what initializeSdk reports back
// (here: the mediation provider and when the SDK came up).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    private final String mediationProvider;
    private final long initializedAtMillis;

    AppLovinSdkConfiguration(String mediationProvider, long initializedAtMillis) {
        this.mediationProvider = mediationProvider;
        this.initializedAtMillis = initializedAtMillis;
    }

    @Override
    public String toString() {
        return "AppLovinSdkConfiguration{" + mediationProvider + ", " + initializedAtMillis + "}";
    }
}
