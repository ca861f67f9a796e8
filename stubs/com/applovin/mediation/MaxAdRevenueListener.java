// Stand-in for the AppLovin MAX SDK's MaxAdRevenueListener: called once per paid impression.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
