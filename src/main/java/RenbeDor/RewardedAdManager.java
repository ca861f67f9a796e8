/*
 * Keeps one process-wide rewarded ad. A caller stores a placement id, then withActivity or
 * setPlacementIfChanged obtains a selbeVo.RewardedAdWrapper for it, attaches a MAX listener and
 * starts loading, with every step wrapped so exceptions are printed and swallowed. Callbacks
 * forward load, display, click, close and reward events to the AdListener under the last shown
 * placement. A closed ad reloads at once, and load or display failures retry on the shared Handler
 * with exponential backoff that resets on success. The time of the last display also lets
 * hasRewardedVideo force a reload when an ad was shown but never closed.
 */
package RenbeDor;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.concurrent.TimeUnit;

public class RewardedAdManager {
    private static String TAG = "";

    static {
        TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    }

    /**
     * Eager singleton; all fields are shared through getInstance.
     */
    private final static RewardedAdManager INSTANCE = new RewardedAdManager();
    private String placementId = "";
    /**
     * Set only by showRewardedVideo yet used to tag every callback, including load and reward
     * events.
     */
    public static String lastPlacement = "";

    private selbeVo.RewardedAdWrapper rewardedAd;
    private int retryAttempt = 0;
    /**
     * Holds the time of onAdDisplayed while an ad is showing and returns to 0 on close; 0 means no
     * stale check is pending.
     */
    private long lastDisplayTime = 0;

    private AdListener listener = null;

    private RewardedAdManager() {
    }

    public static RewardedAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Requires a placement set beforehand, or loading returns without a wrapper.
     */
    public RewardedAdManager withActivity(Activity activity) {
        loadRewardedAd(activity);
        return this;
    }

    /**
     * The placement argument is not read; readiness of the single wrapper decides the result, with
     * a possible reload as a side effect.
     */
    public boolean hasRewardedVideo(String placement) {
        if (rewardedAd == null) {
            return false;
        }

        if (rewardedAd.isReady()) {
            return true;
        }
        // Reload if the ad was shown more than 45 seconds ago and never became ready again
        if (lastDisplayTime > 0 && System.currentTimeMillis() - lastDisplayTime > 45 * 1000) {
            // Clearing the time first makes this a one-shot reload. Example: shown at t, never
            // hidden, polled at t + 46 s, so it reloads once; later polls skip this until the next
            // display.
            lastDisplayTime = 0;
            rewardedAd.loadAd();
        }
        return false;
    }

    public void showRewardedVideo(String placement) {
        // Goes through hasRewardedVideo, so an unready call may trigger the stale reload instead
        // of showing.
        if (hasRewardedVideo(placement)) {
            lastPlacement = placement;
            rewardedAd.showAd(placement);
        }
    }

    public RewardedAdManager setListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Stores the id without loading.
     */
    public RewardedAdManager setPlacement(String placement) {
        this.placementId = placement;
        return this;
    }

    /**
     * An empty or unchanged id only logs; a new id is stored and loaded with the current activity
     * from AppUtils.
     */
    public RewardedAdManager setPlacementIfChanged(String placement) {
        if (TextUtils.isEmpty(placement)) {
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return this;
        }

        if (TextUtils.equals(placement, this.placementId)) {
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return this;
        }

        this.placementId = placement;
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        loadRewardedAd(AppUtils.getActivity());
        return this;
    }


    /**
     * Guards reject an empty id, one fixed id and a null or finishing activity; any exception here
     * is printed and leaves the earlier wrapper in place.
     */
    private void loadRewardedAd(Activity activity) {
        try {
            if (TextUtils.isEmpty(placementId)) {
                Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                return;
            }

            if (TextUtils.equals(placementId, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                return;
            }

            if (activity == null || activity.isFinishing()) {
                Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                return;
            }

            // The wrapper is obtained through getInstance with the current id and activity, then
            // given a fresh listener below.
            rewardedAd = selbeVo.RewardedAdWrapper.getInstance(
                    placementId, activity);

            rewardedAd.setListener(new MaxRewardedAdListener() {

                @Override
                public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
                    if (listener != null) {
                        listener.onAdRewarded(lastPlacement);
                    }
                }

                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    if (listener != null) {
                        listener.onAdLoaded(lastPlacement);
                    }
                    resetRetryAttempt();
                }

                @Override
                public void onAdLoadFailed(String s, MaxError maxError) {
                    Log.e(
                            SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                            SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + maxError.getMessage());
                    if (listener != null) {
                        listener.onAdLoadFailed(lastPlacement);
                    }
                    scheduleRetry();
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                    // Starts the 45-second staleness window checked by hasRewardedVideo.
                    lastDisplayTime = System.currentTimeMillis();
                    if (listener != null) {
                        listener.onAdDisplayed(lastPlacement);
                    }
                    resetRetryAttempt();
                }

                @Override
                public void onAdHidden(MaxAd maxAd) {
                    // Cleared so a normal close never triggers the staleness reload.
                    lastDisplayTime = 0;
                    if (listener != null) {
                        listener.onAdClosed(lastPlacement);
                    }
                    resetRetryAttempt();
                    if (rewardedAd != null) {
                        // Reloads right away so another ad can be ready for the next show.
                        rewardedAd.loadAd();
                    }
                }

                @Override
                public void onAdClicked(MaxAd maxAd) {
                    if (listener != null) {
                        listener.onAdClicked(lastPlacement);
                    }
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    Log.e(
                            SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                            SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + maxError.getAdLoadFailureInfo());
                    // Display failures go to retry only; the listener is not notified.
                    scheduleRetry();
                }

                // Start and completion are not forwarded; rewards arrive through onUserRewarded.
                @Override
                public void onRewardedVideoStarted(MaxAd maxAd) {
                }

                @Override
                public void onRewardedVideoCompleted(MaxAd maxAd) {
                }
            });

            rewardedAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Retries loading with an exponential backoff in seconds, the exponent capped at 9
    private void scheduleRetry() {
        // Worked delays: attempt 0 waits 1 s, 3 waits 8 s; the clamp keeps the wait at most 512 s.
        if (retryAttempt > 9) {
            retryAttempt = 9;
        }
        long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, retryAttempt));
        AppUtils.getHandler()
                .postDelayed(retryRunnable, delay);
        retryAttempt++;
    }

    /**
     * Shared Runnable; it reloads the current wrapper at run time, and several posts can be
     * pending at once.
     */
    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            if (rewardedAd != null) {
                rewardedAd.loadAd();
            }
        }
    };

    private void resetRetryAttempt() {
        retryAttempt = 0;
    }
}
