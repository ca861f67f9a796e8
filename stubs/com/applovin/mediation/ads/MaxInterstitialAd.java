// Stand-in for the AppLovin MAX SDK's MaxInterstitialAd: load -> onAdLoaded / onAdLoadFailed,
// showAd -> a full-screen ad (see FullscreenMaxAd) with displayed, revenue, clicked, hidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends FullscreenMaxAd {

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, activity, false);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
