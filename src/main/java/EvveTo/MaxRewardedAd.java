/*
 * Adapts RenbeDor's rewarded manager to the garvoLix.RewardedVideoAd base class. The constructor
 * registers a listener on the RewardedAdManager singleton that turns display, reward, click and
 * close callbacks into the base listener's rewarded calls. Readiness checks and showing go to the
 * same singleton, and load results are not acted on.
 */
package EvveTo;

import RenbeDor.RewardedAdManager;

import android.content.Context;

public class MaxRewardedAd extends garvoLix.RewardedVideoAd {

    public MaxRewardedAd(Context context, String id) {
        super(context, id);
        setNetwork(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

        // The listener is set on a shared singleton, and every callback reports this instance
        // through MaxRewardedAd.this.
        RewardedAdManager.getInstance().setListener(new RenbeDor.AdListener() {
            @Override
            public void onAdLoaded(String s) {

            }

            @Override
            public void onAdLoadFailed(String s) {

            }

            @Override
            public void onAdDisplayed(String placementId) {
                // The show count goes up before the listener is checked, so it counts even without
                // a listener.
                addShowCount();
                if (getListener() != null) {
                    getListener().onRewardedAdShowed(MaxRewardedAd.this);
                }
            }

            @Override
            public void onAdRewarded(String s) {
                // The manager's reward callback is reported as a completed video; its string
                // argument is not passed on.
                if (getListener() != null) {
                    getListener().onRewardedAdCompleted(MaxRewardedAd.this);
                }
            }

            @Override
            public void onAdClicked(String placementId) {
                if (getListener() != null) {
                    getListener().onRewardedAdClick(MaxRewardedAd.this);
                }
            }

            @Override
            public void onAdClosed(String placementId) {
                if (getListener() != null) {
                    getListener().onRewardedAdClosed(MaxRewardedAd.this);
                }
            }
        });
    }

    @Override
    public boolean isVideoReady() {
        return RewardedAdManager.getInstance().hasRewardedVideo("");
    }

    @Override
    public void showVideoAd(String placement) {
        // The placement is stored on the base before showing, so it is set when later callbacks
        // arrive.
        setPlacement(placement);
        RewardedAdManager.getInstance().showRewardedVideo(placement);
    }
}
