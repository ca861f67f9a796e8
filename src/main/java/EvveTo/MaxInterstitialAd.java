/*
 * Adapts RenbeDor's interstitial manager to the garvoLix.InterstitialAd base class. The
 * constructor registers a listener on the InterstitialAdManager singleton that turns display,
 * click and close callbacks into the base listener's interstitial calls. Readiness and showing go
 * straight to the same singleton, and load results are not acted on here.
 */
package EvveTo;

import RenbeDor.InterstitialAdManager;

import android.content.Context;

public class MaxInterstitialAd extends garvoLix.InterstitialAd {

    public MaxInterstitialAd(Context context, String id) {
        super(context, id);

        setNetwork(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

        // The listener is set on a shared singleton, and each callback reports this instance
        // through MaxInterstitialAd.this.
        InterstitialAdManager.getInstance().setListener(new RenbeDor.AdListener() {
            @Override
            public void onAdLoaded(String s) {

            }

            @Override
            public void onAdLoadFailed(String s) {

            }

            @Override
            public void onAdDisplayed(String placementId) {
                // The show count goes up before the listener is checked, so it counts even when no
                // listener is set.
                addShowCount();
                if (getListener() != null) {
                    getListener().onInterstitialAdShowed(MaxInterstitialAd.this);
                }
            }

            @Override
            public void onAdRewarded(String s) {

            }

            @Override
            public void onAdClicked(String placementId) {
                if (getListener() != null) {
                    getListener().onInterstitialAdClick(MaxInterstitialAd.this);
                }
            }

            @Override
            public void onAdClosed(String placementId) {
                if (getListener() != null) {
                    getListener().onInterstitialAdClosed(MaxInterstitialAd.this);
                }
            }
        });
    }

    @Override
    public boolean isAdReady() {
        return InterstitialAdManager.getInstance().hasInterstitialAd("");
    }

    @Override
    public void showAd(String placement) {
        // The placement is stored on the base first, so it is already set when the manager's
        // display and close callbacks arrive.
        setPlacement(placement);
        InterstitialAdManager.getInstance().showInterstitialAd(placement);
    }
}
