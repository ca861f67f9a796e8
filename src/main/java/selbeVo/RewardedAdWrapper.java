/*
 * Keeps one wrapper per ad unit id around the SDK's MaxRewardedAd. Each ad and revenue callback is
 * forwarded to a caller-set listener, and clicks, displays, rewards, hides and paid revenue are
 * logged through AdLogger. getInstance is the only way to get a wrapper: it builds and caches one
 * on the first request for an id and returns the cached one afterwards. Because a wrapper is
 * shared per id, setListener and setRevenueListener replace whatever a previous caller set for
 * that ad unit. Loading, readiness and showing pass straight through to the SDK object.
 */
package selbeVo;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.HashMap;
import java.util.Map;

public class RewardedAdWrapper {
    /**
     * Entries are only ever added, never removed, so each wrapper lives as long as the class is
     * loaded.
     */
    private static final Map<String, RewardedAdWrapper> INSTANCES = new HashMap<>();
    private MaxAdRevenueListener revenueListener;
    private MaxRewardedAdListener listener;
    private MaxRewardedAd rewardedAd;

    /**
     * The activity matters only when the id is new. For example, getInstance(X, a1) followed by
     * getInstance(X, a2) returns the wrapper built with a1, and a2 is ignored.
     */
    public static RewardedAdWrapper getInstance(String adUnitId, Activity activity) {
        RewardedAdWrapper rewardedAdWrapper = INSTANCES.get(adUnitId);
        if (rewardedAdWrapper != null) {
            return rewardedAdWrapper;
        }
        RewardedAdWrapper rewardedAdWrapper2 = new RewardedAdWrapper(adUnitId, activity);
        INSTANCES.put(adUnitId, rewardedAdWrapper2);
        return rewardedAdWrapper2;
    }

    private RewardedAdWrapper(String adUnitId, Activity activity) {
        this.rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
        // Installed once per wrapper. Later listener changes go through the fields this forwarder
        // reads.
        this.rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoadFailed(String failedAdUnitId, MaxError maxError) {
                if (RewardedAdWrapper.this.listener != null) {
                    RewardedAdWrapper.this.listener.onAdLoadFailed(failedAdUnitId, maxError);
                }
            }

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                if (RewardedAdWrapper.this.listener != null) {
                    RewardedAdWrapper.this.listener.onAdLoaded(maxAd);
                }
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                if (RewardedAdWrapper.this.listener != null) {
                    RewardedAdWrapper.this.listener.onAdClicked(maxAd);
                }
                AdLogger.logAdEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), maxAd);
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                if (RewardedAdWrapper.this.listener != null) {
                    RewardedAdWrapper.this.listener.onAdDisplayed(maxAd);
                }
                AdLogger.logAdEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), maxAd);
            }

            @Override
            public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
                if (RewardedAdWrapper.this.listener != null) {
                    RewardedAdWrapper.this.listener.onUserRewarded(maxAd, maxReward);
                }
                // The reward is logged after the caller's handler runs. If that handler throws,
                // this log entry is skipped.
                AdLogger.logAdEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), maxAd);
            }

            @Override
            public void onRewardedVideoStarted(MaxAd maxAd) {
                if (RewardedAdWrapper.this.listener != null) {
                    RewardedAdWrapper.this.listener.onRewardedVideoStarted(maxAd);
                }
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd maxAd) {
                if (RewardedAdWrapper.this.listener != null) {
                    RewardedAdWrapper.this.listener.onRewardedVideoCompleted(maxAd);
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                if (RewardedAdWrapper.this.listener != null) {
                    RewardedAdWrapper.this.listener.onAdDisplayFailed(maxAd, maxError);
                }
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                if (RewardedAdWrapper.this.listener != null) {
                    RewardedAdWrapper.this.listener.onAdHidden(maxAd);
                }
                // Hiding is logged here as well, unlike in the banner wrapper, where onAdHidden
                // only forwards.
                AdLogger.logAdEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), maxAd);
            }
        });
        this.rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd maxAd) {
                if (RewardedAdWrapper.this.revenueListener != null) {
                    RewardedAdWrapper.this.revenueListener.onAdRevenuePaid(maxAd);
                }
                // Revenue is logged even when no revenue listener has been set.
                AdLogger.logAdEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), maxAd);
            }
        });
    }

    public void setListener(MaxRewardedAdListener maxRewardedAdListener) {
        this.listener = maxRewardedAdListener;
    }

    public void setRevenueListener(MaxAdRevenueListener maxAdRevenueListener) {
        this.revenueListener = maxAdRevenueListener;
    }

    /**
     * No local state is kept; readiness comes straight from the SDK object.
     */
    public boolean isReady() {
        return this.rewardedAd.isReady();
    }

    public void showAd() {
        this.rewardedAd.showAd();
    }

    /**
     * The placement string is handed to the SDK unchanged.
     */
    public void showAd(String placement) {
        this.rewardedAd.showAd(placement);
    }

    /**
     * The outcome comes back only through the onAdLoaded or onAdLoadFailed forwarders above.
     */
    public void loadAd() {
        this.rewardedAd.loadAd();
    }
}
