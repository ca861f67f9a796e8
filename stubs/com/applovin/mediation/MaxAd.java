// Stand-in for the AppLovin MAX SDK's MaxAd: an ad the SDK has served (the members the app reads).
package com.applovin.mediation;

public interface MaxAd {
    String getNetworkName();

    String getAdUnitId();

    double getRevenue();

    String getNetworkPlacement();
}
