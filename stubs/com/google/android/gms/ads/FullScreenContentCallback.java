// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback: what happens to a shown
// full-screen ad. The SDK calls these; an app overrides the ones it wants.
package com.google.android.gms.ads;

import android.util.Log;

/**
 * Each default method logs here; in the Google Mobile Ads SDK they do nothing.
 */
public abstract class FullScreenContentCallback {
    private static final String TAG = "GoogleMobileAds";

    public void onAdShowedFullScreenContent() {
        Log.d(TAG, "ad showed");
    }

    public void onAdImpression() {
        Log.d(TAG, "ad impression");
    }

    public void onAdClicked() {
        Log.d(TAG, "ad clicked");
    }

    public void onAdDismissedFullScreenContent() {
        Log.d(TAG, "ad dismissed");
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d(TAG, "ad failed to show " + adError);
    }
}
