// Stand-in for the AppLovin MAX SDK's MaxAppOpenAd: load -> onAdLoaded / onAdLoadFailed; showAd
// puts the ad up full screen over the activity the SDK saw resumed last (see FullscreenMaxAd):
// displayed, revenue, clicked, hidden. destroy drops it: no more callbacks.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd extends FullscreenMaxAd {

    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId, context, false);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        Log.d(TAG, "destroy app open ad " + adUnitId);
        listener = null;
        revenueListener = null;
        loadedAd = null;
        main.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
