// Stand-in for the AppLovin MAX SDK's MaxRewardedAd: one instance per ad unit (getInstance);
// load -> onAdLoaded / onAdLoadFailed; showAd -> a full-screen ad (see FullscreenMaxAd):
// displayed, revenue, video started, and after the video has played (10 s): completed + onUserRewarded;
// clicked on a tap, hidden when closed.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullscreenMaxAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity, true);
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null || ad.context != activity) {
            ad = new MaxRewardedAd(adUnitId, activity);
            instances.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }
}
