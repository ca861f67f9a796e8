/*
 * Keeps one process-wide interstitial ad. A caller stores a placement id, then withActivity or
 * setPlacementIfChanged builds a selbeVo.MaxInterstitialWrapper for that id and starts loading it.
 * MAX callbacks forward each event to the AdListener, tagged with the placement last passed to
 * showInterstitialAd. The same callbacks drive reloading: a closed ad is reloaded at once, while a
 * failed load or display schedules a retry on the shared Handler with exponential backoff that
 * resets on success. The placement must be set before loading, since an empty id makes the load
 * return without creating anything.
 */
package RenbeDor;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class InterstitialAdManager {
    /**
     * Filled by the static initializer before any instance logs with it.
     */
    private static String TAG = "";

    static {
        TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    }

    /**
     * Eager singleton, so every field below is shared by all callers of getInstance.
     */
    private final static InterstitialAdManager INSTANCE = new InterstitialAdManager();
    /**
     * Set only when an ad is actually shown, yet it tags every listener callback, so load events
     * report the previously shown placement, or "" before any show.
     */
    public static String lastPlacement = "";
    /**
     * Replaced on each load that passes the guards; retries and reloads act on whichever wrapper
     * is current.
     */
    private selbeVo.MaxInterstitialWrapper interstitialAd;
    /**
     * Epoch milliseconds, 0 until the first display.
     */
    private long lastDisplayTime = 0;

    private AdListener listener = null;

    private String placementId = "";
    /**
     * Backoff exponent; cleared on load, display and close.
     */
    private int retryAttempt = 0;

    private InterstitialAdManager() {
    }

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Needs setPlacement first; otherwise loading returns early and no wrapper is created.
     */
    public InterstitialAdManager withActivity(Activity activity) {
        loadInterstitialAd(activity);
        return this;
    }

    /**
     * The result depends only on the current wrapper: false before any load has created one,
     * otherwise its isReady.
     */
    public boolean hasInterstitialAd(String placement) {
        if (interstitialAd == null) {
            return false;
        }

        if (interstitialAd.isReady()) {
            return true;
        }

        return false;
    }

    /**
     * Does nothing when no ad is ready; lastPlacement is set before showAd so callbacks raised
     * during the show carry the new value.
     */
    public void showInterstitialAd(String placement) {
        if (hasInterstitialAd(placement)) {
            lastPlacement = placement;
            interstitialAd.showAd(placement);
        }
    }

    public long getLastDisplayTime() {
        return lastDisplayTime;
    }

    /**
     * Called on display and again on close, so after an ad closes this holds the close time.
     */
    public void recordDisplayTime() {
        this.lastDisplayTime = new Date().getTime();
    }

    public InterstitialAdManager setListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Stores the id without loading, unlike setPlacementIfChanged.
     */
    public InterstitialAdManager setPlacement(String placement) {
        this.placementId = placement;
        return this;
    }

    /**
     * An empty or unchanged id only logs, so repeated calls with the same id never rebuild the
     * wrapper; a new id is stored and loaded with the current activity from AppUtils.
     */
    public InterstitialAdManager setPlacementIfChanged(String placement) {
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
        loadInterstitialAd(AppUtils.getActivity());
        return this;
    }

    /**
     * Each guard (empty id, id equal to one fixed string, null or finishing activity) logs and
     * returns, leaving any earlier wrapper in place.
     */
    private void loadInterstitialAd(Activity activity) {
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

        interstitialAd = new selbeVo.MaxInterstitialWrapper(placementId, activity);

        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                if (listener != null) {
                    listener.onAdLoaded(lastPlacement);
                }
                // Success clears the backoff so the next failure waits 1 second again.
                resetRetryAttempt();
            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
                Log.e(
                        SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                        SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + maxError.getAdLoadFailureInfo());
                if (listener != null) {
                    listener.onAdLoadFailed(lastPlacement);
                }
                scheduleRetry();
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                if (listener != null) {
                    listener.onAdDisplayed(lastPlacement);
                }
                // Runs after the listener is notified, so the listener still sees the previous
                // time.
                recordDisplayTime();
                resetRetryAttempt();
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                // Reloads right away so another ad can be ready for the next show.
                resetRetryAttempt();
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
                if (listener != null) {
                    listener.onAdClosed(lastPlacement);
                }
                recordDisplayTime();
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
                // The listener is not told about display failures; only a retry is scheduled.
                scheduleRetry();
            }
        });

        interstitialAd.loadAd();
    }

    // Retries loading with an exponential backoff in seconds, the exponent capped at 9
    private void scheduleRetry() {
        // Worked delays: attempt 0 gives 1 s, 1 gives 2 s, 4 gives 16 s; the clamp caps the wait
        // at 2^9 = 512 s.
        if (retryAttempt > 9) {
            retryAttempt = 9;
        }
        long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, retryAttempt));
        AppUtils.getHandler()
                .postDelayed(retryRunnable, delay);
        // Incremented after posting, so it can reach 10 and is clamped back to 9 on the next call.
        retryAttempt++;
    }

    /**
     * One shared Runnable that reloads whatever wrapper is current when it runs, not necessarily
     * the one that failed.
     */
    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            if (interstitialAd != null) {
                interstitialAd.loadAd();
            }
        }
    };

    private void resetRetryAttempt() {
        retryAttempt = 0;
    }
}
