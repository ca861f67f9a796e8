package zendeRio;

import RenbeDor.RewardedAdManager;
import RenbeDor.BannerManager;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.DebugLog;
import com.appsflyer.MaxMediation;
import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

import garvoLix.RewardedAdListener;

import java.util.Date;

import alleDex.Tracker;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton that sets up rewarded, interstitial and banner ads, applies the
 * ad priority configuration and forwards ad events to the registered listeners.
 */

public class AdController {
    /**
     * Created eagerly with the class, so getInstance never returns null and needs no locking.
     */
    private static final AdController INSTANCE = new AdController();
    private static String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""); // The tag for logging
    /**
     * Once-only guards: each config setter returns early after it has applied its list once.
     */
    private boolean sdkPrioritySet = false;
    private boolean iconAdConfigSet = false;

    public static AdController getInstance() {
        return INSTANCE;
    }

    private AdController() {
    }

    private boolean interstitialPrioritySet = false;
    /**
     * True while the interstitial on screen stands in for a rewarded video. The interstitial
     * callbacks read it to send reward events.
     */
    private boolean interstitialShowRequested = false;
    /**
     * Set by setBannerListener and read only by the banner forwarding listener. All three
     * listeners may stay null, and every forward checks for that.
     */
    private RenbeDor.AdListener adListener = null;
    private RenbeDor.AdListener interstitialListener = null;
    /**
     * Receives rewarded callbacks, and also the reward and close when an interstitial stands in
     * for a rewarded video.
     */
    private RenbeDor.AdListener rewardedListener = null;
    /**
     * Milliseconds since the epoch of the last interstitial show or close; 0 until the first one.
     */
    private long lastInterstitialEventTime = 0;

    public void setBannerListener(RenbeDor.AdListener listener) {
        this.adListener = listener;
    }

    public void setInterstitialListener(RenbeDor.AdListener listener) {
        this.interstitialListener = listener;
    }

    public void setRewardedListener(RenbeDor.AdListener listener) {
        this.rewardedListener = listener;
    }

    /**
     * Builds a nested payload. An inner object holds the event name and, when not null or empty,
     * the label, network and placement. That object is wrapped with one fixed pair in an outer
     * object and sent through Tracker.sendJsonDirect. Any exception is printed and dropped, so a
     * tracking failure never reaches the ad flow.
     */
    private void sendEvent(String eventName, String label, String network, String placementId) {
        try {
            JSONObject payload = new JSONObject();
            JSONObject data = new JSONObject();
            data.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), eventName);
            if (!TextUtils.isEmpty(label)) {
                data.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), label);
            }
            if (!TextUtils.isEmpty(network)) {
                data.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), network);
            }
            if (!TextUtils.isEmpty(placementId)) {
                data.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), placementId);
            }
            payload.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            payload.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), data);
            Tracker.sendJsonDirect(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), payload);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Takes the raw config text, logs it, and hands its rewarded priority arrays to
     * AdPriorityManager and MediationMiscSdk.
     */
    public void setSdkPriority(String res) {
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        DebugLog.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + res);
        // Null or empty config is ignored without touching the guard, so a later call can still
        // apply it.
        if (TextUtils.isEmpty(res)) {
            return;
        }
        if (sdkPrioritySet) {
            return;
        }
        // Applies only when ConfigChecks.isModeMatch() is true and both keys are present.
        // Malformed JSON is swallowed by the empty catch.
        try {
            JSONObject json = new JSONObject(res);
            if (com.appsflyer.ConfigChecks.isModeMatch()) {
                if (json.has(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))
                        && json.has(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    JSONArray sdkPriorities = json.optJSONArray(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    JSONArray miscSdkPriorities = json.optJSONArray(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    // Only a non-empty primary list sets the guard. The misc list alone does not,
                    // so it may be applied again on a later call.
                    if (sdkPriorities != null && sdkPriorities.length() > 0) {
                        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                        // Passing a JSONArray selects AdPriorityManager's JSONArray overload,
                        // which rebuilds the rewarded ad list in config order.
                        AdPriorityManager.getInstance().setSdkPriority(sdkPriorities);
                        sdkPrioritySet = true;
                    }
                    if (miscSdkPriorities != null && miscSdkPriorities.length() > 0) {
                        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                        MediationMiscSdk.setSdkPriority(miscSdkPriorities);
                    }
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Interstitial twin of setSdkPriority; it reads its own two keys and is guarded by
     * interstitialPrioritySet.
     */
    public void setInterstitialPriority(String res) {
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        DebugLog.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + res);
        if (TextUtils.isEmpty(res)) {
            return;
        }
        if (interstitialPrioritySet) {
            return;
        }
        try {
            JSONObject json = new JSONObject(res);
            if (com.appsflyer.ConfigChecks.isModeMatch()) {
                if (json.has(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))
                        && json.has(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    JSONArray interstitialPriorities = json.optJSONArray(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    JSONArray miscInterstitialPriorities = json.optJSONArray(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    // Same rules as setSdkPriority: the guard is set only once a non-empty primary
                    // interstitial list has gone to AdPriorityManager.
                    if (interstitialPriorities != null && interstitialPriorities.length() > 0) {
                        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                        AdPriorityManager.getInstance().setAdsInterstitialPriority(interstitialPriorities);
                        interstitialPrioritySet = true;
                    }
                    if (miscInterstitialPriorities != null && miscInterstitialPriorities.length() > 0) {
                        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                        MediationMiscSdk.setAdsInterstitialPriority(miscInterstitialPriorities);
                    }
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Reads a single icon ad array from the config and passes it to MediationMiscSdk only.
     */
    public void setIconAdConfig(String res) {
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        DebugLog.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + res);
        if (TextUtils.isEmpty(res)) {
            return;
        }
        if (iconAdConfigSet) {
            return;
        }
        try {
            JSONObject json = new JSONObject(res);
            if (com.appsflyer.ConfigChecks.isModeMatch()) {
                // Only one key is needed here, and the guard is set once MediationMiscSdk has
                // received a non-empty array.
                if (json.has(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    JSONArray iconAdConfig = json.optJSONArray(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    if (iconAdConfig != null && iconAdConfig.length() > 0) {
                        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                        MediationMiscSdk.setIconAdConfig(iconAdConfig);
                        iconAdConfigSet = true;
                    }
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Initializes the helper and the rewarded, interstitial and banner ads.
     */
    public void init(Activity activity, ViewGroup adLayout) {
        // Starts the mediation SDK before any manager is given the activity or a listener.
        MaxMediation.startSdk(activity);

        // Initialize all ads
        initRewardedAds(activity);
        initInterstitialAds(activity);
        initBannerAds(activity, adLayout);
    }

    /**
     * Checks if a rewarded video or, as a fallback, an interstitial ad is available for the given placement ID
     *
     * @param placementID The ID of the placement to check
     * @return A boolean indicating whether a rewarded video or an interstitial ad is available for the given placement ID
     */
    public boolean hasRewardedVideo(String placementID) {
        // Short-circuits: the interstitial is checked only when no rewarded video is ready, and
        // either one counts as available.
        return AdPriorityManager.getInstance().hasRewardedVideo(placementID) || hasInterstitialAd(placementID);
    }

    /**
     * Tracking only; nothing is requested from the ad managers.
     */
    public void trackRewardedRequest(String placementID) {
        sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), null, null, placementID);
    }

    /**
     * Tracking only, like trackRewardedRequest, with its own event name.
     */
    public void trackRewardedButtonExposure(String placementID) {
        sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), null, null, placementID);
    }

    /**
     * Shows an ad, prioritizing the rewarded video if available, otherwise showing an interstitial ad.
     *
     * @param placementID The ID of the placement to check for the rewarded video or show the interstitial ad
     */
    public void showRewardedOrInterstitial(String placementID) {
        // Unlike showRewardedVideo, no tracking event is sent first.
        if (AdPriorityManager.getInstance().hasRewardedVideo(placementID)) {
            AdPriorityManager.getInstance().showRewardedVideo(placementID);
        } else {
            interstitialShowRequested = true;
            AdPriorityManager.getInstance().showInterstitialAd(placementID);
        }
    }

    /**
     * Sends an event and shows a rewarded video for the specified placement, or an interstitial ad if no rewarded video is available.
     *
     * @param placementID The ID of the placement to show the ad for
     */
    public void showRewardedVideo(String placementID) {
        // The event goes out before the availability check, so it is sent even when no ad shows.
        sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), null, null, placementID);
        // First we check if we have a rewarded video available
        if (AdPriorityManager.getInstance().hasRewardedVideo(placementID)) {
            // If we have, we show it
            AdPriorityManager.getInstance().showRewardedVideo(placementID);
        } else {
            // Otherwise, we show an interstitial ad
            interstitialShowRequested = true;
            AdPriorityManager.getInstance().showInterstitialAd(placementID);
        }
    }

    /**
     * Checks if an interstitial ad is available for the given placement ID
     *
     * @param placementID The ID of the placement to check for the interstitial ad
     * @return A boolean indicating whether an interstitial ad is available for the given placement ID
     */
    public boolean hasInterstitialAd(String placementID) {
        return AdPriorityManager.getInstance().hasInterstitialAd(placementID);
    }

    /**
     * Shows an interstitial ad for the specified placement.
     *
     * @param placementID The ID of the placement to show the interstitial ad for.
     */
    public void showInterstitialAd(String placementID) {
        interstitialShowRequested = false;
        AdPriorityManager.getInstance().showInterstitialAd(placementID);
    }

    public void showBannerAd(int height) {
        BannerManager.getInstance().showBannerAd(height);
    }

    public void dismissBannerAd() {
        // Calls reloadAd on the banner manager; no separate hide call is made.
        BannerManager.getInstance().reloadAd();
    }

    /**
     * Gets the time when an interstitial ad was last shown or closed.
     * @return The time when an interstitial ad was last shown or closed.
     */
    public long getLastInterstitialEventTime() {
        return lastInterstitialEventTime;
    }

    private void updateLastInterstitialEventTime() {
        // Wall-clock time in milliseconds, so a change to the device clock shifts it.
        lastInterstitialEventTime = new Date().getTime();
    }

    /**
     * Initializes rewarded ads and registers the listener that sends events and
     * forwards the callbacks to the rewarded listener.
     *
     * @param activity The activity to use for initializing the rewarded ads
     */
    private void initRewardedAds(Activity activity) {
        // The listener is set on AdPriorityManager, not on the rewarded manager. AdPriorityManager
        // forwards the callbacks of every rewarded ad it builds.
        RewardedAdManager.getInstance().withActivity(activity);
        AdPriorityManager.getInstance().setOutVideoAdListener(new RewardedAdListener() {
            @Override
            public void onRewardedAdShowed(garvoLix.RewardedVideoAd info) {
                // Shown and completed each send a tracking event with the ad's network and
                // placement before the listener is told.
                sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                        SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                        info.getNetwork(),
                        info.getPlacement());
                if (rewardedListener != null) {
                    // The placement comes from the ad info reported by the source, not from the id
                    // passed to the show call.
                    rewardedListener.onAdDisplayed(info.getPlacement());
                }
            }

            @Override
            public void onRewardedAdCompleted(garvoLix.RewardedVideoAd info) {
                sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                        SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                        info.getNetwork(),
                        info.getPlacement());
                if (rewardedListener != null) {
                    // Completion is what delivers onAdRewarded to the rewarded listener.
                    rewardedListener.onAdRewarded(info.getPlacement());
                }
            }

            @Override
            public void onRewardedAdClick(garvoLix.RewardedVideoAd info) {
                if (rewardedListener != null) {
                    // Clicks are only forwarded; no tracking event is sent.
                    rewardedListener.onAdClicked(info.getPlacement());
                }
            }

            @Override
            public void onRewardedAdClosed(garvoLix.RewardedVideoAd info) {
                if (rewardedListener != null) {
                    rewardedListener.onAdClosed(info.getPlacement());
                }
                // Closing a rewarded video also records a display time on the interstitial
                // manager. This listener never calls updateLastInterstitialEventTime.
                RenbeDor.InterstitialAdManager.getInstance().recordDisplayTime();
            }
        });
    }

    /**
     * Initializes interstitial ads and registers the listener that forwards the callbacks.
     * When the interstitial was shown as a fallback for a rewarded video, events are sent
     * and the rewarded listener is notified as well.
     *
     * @param activity The activity to use for initializing the interstitial ads
     */
    private void initInterstitialAds(Activity activity) {
        // Gives the interstitial manager the activity, then routes AdPriorityManager's
        // interstitial callbacks through the listener below.
        RenbeDor.InterstitialAdManager.getInstance().withActivity(activity);
        AdPriorityManager.getInstance().setOutInterstitialAdListener(new garvoLix.InterstitialAdListener() {
            @Override
            public void onInterstitialAdShowed(garvoLix.InterstitialAd info) {
                if (interstitialShowRequested) {
                    sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                            SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                            info.getNetwork(),
                            info.getPlacement());
                }
                if (interstitialListener != null) {
                    interstitialListener.onAdDisplayed(info.getPlacement());
                }
                updateLastInterstitialEventTime();
            }

            @Override
            public void onInterstitialAdClick(garvoLix.InterstitialAd info) {
                if (interstitialListener != null) {
                    interstitialListener.onAdClicked(info.getPlacement());
                }
            }

            @Override
            public void onInterstitialAdClosed(garvoLix.InterstitialAd info) {
                if (interstitialShowRequested) {
                    sendEvent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                            SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                            info.getNetwork(),
                            info.getPlacement());
                    if (rewardedListener != null) {
                        rewardedListener.onAdRewarded(info.getPlacement());
                        rewardedListener.onAdClosed(info.getPlacement());
                    }
                }
                if (interstitialListener != null) {
                    interstitialListener.onAdClosed(info.getPlacement());
                }
                // Both show and close update the time, so it marks whichever happened last.
                updateLastInterstitialEventTime();
            }
        });
    }

    /**
     * Initializes the banner ads with a listener that forwards the callbacks to the ad listener.
     *
     * @param activity  The activity to be used to display the banner ads.
     * @param adLayout  The view group where the banner ad will be displayed.
     */
    private void initBannerAds(Activity activity, ViewGroup adLayout) {
        // Attaches the forwarding listener, then calls init with the activity and the layout that
        // will hold the banner on what setListener returns.
        BannerManager.getInstance().setListener(new RenbeDor.AdListener() {
            @Override
            public void onAdLoaded(String id) {
                if (adListener != null) {
                    adListener.onAdLoaded(id);
                }
            }

            @Override
            public void onAdLoadFailed(String id) {
                if (adListener != null) {
                    adListener.onAdLoadFailed(id);
                }
            }

            @Override
            public void onAdDisplayed(String id) {
                if (adListener != null) {
                    adListener.onAdDisplayed(id);
                }
            }

            @Override
            public void onAdClicked(String id) {
                if (adListener != null) {
                    adListener.onAdClicked(id);
                }
            }

            @Override
            public void onAdRewarded(String id) {
                if (adListener != null) {
                    adListener.onAdRewarded(id);
                }
            }

            @Override
            public void onAdClosed(String id) {
                if (adListener != null) {
                    adListener.onAdClosed(id);
                }

            }
        }).init(activity, adLayout);
    }
}
