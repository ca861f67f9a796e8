/*
 * Keeps ordered lists of rewarded and interstitial ad sources and decides which one shows. Config
 * arrays rebuild a list in their given order, each entry becoming a Max or Misc ad with a daily
 * limit and a loop count; a missing or broken config leaves one default Max ad. Show calls walk
 * the list for the first ad that can show, then fall back to any ready ad, then to the plain
 * managers. Every ad reports to an internal listener that forwards to the outer listener and, on
 * close, may reset loop counts.
 */
package zendeRio;

import RenbeDor.RewardedAdManager;

import android.text.TextUtils;
import android.util.Log;

import garvoLix.RewardedAdListener;
import garvoLix.RewardedVideoAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton; its state is changed only by init, the config setters and the show methods.
 */
public class AdPriorityManager {

    private final String TAG							 = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    private static AdPriorityManager instance;
    /**
     * Outer rewarded listener, supplied by AdController; it may be null, and every forward checks
     * for that.
     */
    private RewardedAdListener outVideoAdListener;

    /**
     * Rewarded sources in priority order, tried front to back by the show walk. When empty,
     * hasRewardedVideo and showRewardedVideo go straight to RewardedAdManager.
     */
    private List<RewardedVideoAd> videoAds				 = null;

    /**
     * Internal listener given to every rewarded ad this class creates, so callbacks reach the
     * outer listener whichever source showed.
     */
    private RewardedAdListener videoAdListener;

    /**
     * Set when the last show reset the loop counts; the close callback then resets them once more.
     */
    private boolean rewardedVideoLoopPending = false;

    /**
     * Outer interstitial listener from AdController; it is null-checked on every forward.
     */
    private garvoLix.InterstitialAdListener outInterstitialAdListener;

    /**
     * Interstitial sources, ordered and used the same way as videoAds.
     */
    private List<garvoLix.InterstitialAd> interstitialAds			 = null;

    /**
     * Internal interstitial listener attached to every interstitial ad built here.
     */
    private garvoLix.InterstitialAdListener interstitialAdListener;

    /**
     * Set when the loop counts were reset on the last show; they are reset again when the ad closes.
     */
    private boolean interstitialLoopPending = false;

    private AdPriorityManager() {
        videoAds = new ArrayList<>();

        // Created once in the constructor and reused across list rebuilds, so a later change of
        // outer listener still reaches ads built earlier.
        videoAdListener = new RewardedAdListener() {

            @Override
            public void onRewardedAdShowed(RewardedVideoAd ad) {
                if (getOutVideoAdListener() != null) {
                    getOutVideoAdListener().onRewardedAdShowed(ad);
                }
            }

            @Override
            public void onRewardedAdCompleted(RewardedVideoAd ad) {
                if (getOutVideoAdListener() != null) {
                    getOutVideoAdListener().onRewardedAdCompleted(ad);
                }
            }

            @Override
            public void onRewardedAdClick(RewardedVideoAd ad) {
                if (getOutVideoAdListener() != null) {
                    getOutVideoAdListener().onRewardedAdClick(ad);
                }
            }

            @Override
            public void onRewardedAdClosed(RewardedVideoAd ad) {
                if (getOutVideoAdListener() != null) {
                    getOutVideoAdListener().onRewardedAdClosed(ad);
                }
                // Runs after the outer listener, so AdController's close handling sees the counts
                // as they were before the reset.
                resetRewardedVideoLoopCount();
            }
        };

        interstitialAds = new ArrayList<>();

        interstitialAdListener = new garvoLix.InterstitialAdListener() {

            @Override
            public void onInterstitialAdShowed(garvoLix.InterstitialAd ad) {
                if (getOutInterstitialAdListener() != null) {
                    getOutInterstitialAdListener().onInterstitialAdShowed(ad);
                }
            }

            @Override
            public void onInterstitialAdClick(garvoLix.InterstitialAd ad) {
                if (getOutInterstitialAdListener() != null) {
                    getOutInterstitialAdListener().onInterstitialAdClick(ad);
                }
            }

            @Override
            public void onInterstitialAdClosed(garvoLix.InterstitialAd ad) {
                if (getOutInterstitialAdListener() != null) {
                    getOutInterstitialAdListener().onInterstitialAdClosed(ad);
                }
                // Same order as for rewarded ads: forward first, then reset if pending.
                resetInterstitialLoopCount();
            }
        };
    }

    /**
     * Created lazily on the first call, without locking.
     */
    public static AdPriorityManager getInstance() {
        if (instance == null) {
            instance = new AdPriorityManager();
        }
        return instance;
    }

    /**
     * Starts both lists afresh with one Max ad each, using unit ids from StringCipher.decrypt. No
     * daily limit or loop count is set on these.
     */
    public void init() {
        videoAds.clear();
        EvveTo.MaxRewardedAd videoAd = new EvveTo.MaxRewardedAd(RenbeDor.AppUtils.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        videoAd.setListener(videoAdListener);
        videoAds.add(videoAd);

        interstitialAds.clear();
        EvveTo.MaxInterstitialAd interstitialAd = new EvveTo.MaxInterstitialAd(RenbeDor.AppUtils.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        interstitialAd.setListener(interstitialAdListener);
        interstitialAds.add(interstitialAd);
    }

    public void setOutVideoAdListener(RewardedAdListener outVideoAdListener) {
        this.outVideoAdListener = outVideoAdListener;
    }

    public RewardedAdListener getOutVideoAdListener() {
        return outVideoAdListener;
    }

    public void setOutInterstitialAdListener(garvoLix.InterstitialAdListener outInterstitialAdListener) {
        this.outInterstitialAdListener = outInterstitialAdListener;
    }

    public garvoLix.InterstitialAdListener getOutInterstitialAdListener() {
        return outInterstitialAdListener;
    }

    /**
     * List-of-maps twin of the JSONArray overload below, with the same parsing and fallback rules.
     */
    public void setSdkPriority(List<Map<String, Object>> sdkList) {
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        try {
            if (sdkList != null && sdkList.size() > 0) {

                // The old list is dropped before parsing, so a config replaces earlier sources
                // rather than adding to them.
                videoAds.clear();

                for (int i = 0; i < sdkList.size(); i++) {
                    Map<String, Object> adInfo = sdkList.get(i);

                    // Defaults for one entry. If reading fails part way, the entry is still added
                    // with whatever was read and -1 for the rest.
                    String adSource = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
                    int adPriority = -1;
                    int maxLoopCount = -1;

                    try {
                        adSource = (String) adInfo.get(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                        Object obj = adInfo.get(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                        if (obj != null) {
                            String value = obj.toString();
                            try {
                                // Parsed as a double and truncated, so 2, 2.0 and "2.9" all give
                                // 2. Text that is not a number leaves -1.
                                adPriority = (int) Double.parseDouble(value);
                            } catch (Exception e) {
                                // an unparsable priority stays -1
                            }
                        }
                        // The loop count is parsed the same way; it is -1 when absent or not
                        // numeric.
                        obj = adInfo.get(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                        if (obj != null) {
                            String value = obj.toString();
                            try {
                                maxLoopCount = (int) Double.parseDouble(value);
                            } catch (Exception e) {
                                // an unparsable loop count stays -1
                            }
                        }

                        // Logging runs inside the try, so a failure before this point skips the
                        // log line for that entry.
                        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + adSource + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + adPriority + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + maxLoopCount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Only the second comparison yields a Misc ad. The first branch and every
                    // unmatched source, null included, make a Max ad with the source string as its
                    // unit id.
                    if (TextUtils.equals(adSource, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                        RewardedVideoAd videoAd = new EvveTo.MaxRewardedAd(RenbeDor.AppUtils.getContext(), adSource);
                        // The priority value read above is what becomes the daily limit.
                        videoAd.setDailyLimit(adPriority);
                        videoAd.setLoopCount(maxLoopCount);
                        videoAd.setListener(videoAdListener);
                        videoAds.add(videoAd);
                    } else if (TextUtils.equals(adSource, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                        RewardedVideoAd videoAd = new EvveTo.MiscRewardedVideoAd(RenbeDor.AppUtils.getContext(), adSource);
                        videoAd.setDailyLimit(adPriority);
                        videoAd.setLoopCount(maxLoopCount);
                        videoAd.setListener(videoAdListener);
                        videoAds.add(videoAd);
                    } else {
                        RewardedVideoAd videoAd = new EvveTo.MaxRewardedAd(RenbeDor.AppUtils.getContext(), adSource);
                        videoAd.setDailyLimit(adPriority);
                        videoAd.setLoopCount(maxLoopCount);
                        videoAd.setListener(videoAdListener);
                        videoAds.add(videoAd);
                    }
                }
            } else {
                // An empty or null list gives one default Max ad, with no daily limit or loop
                // count set.
                videoAds.clear();
                EvveTo.MaxRewardedAd videoAd = new EvveTo.MaxRewardedAd(RenbeDor.AppUtils.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                videoAd.setListener(videoAdListener);
                videoAds.add(videoAd);
            }
        } catch (Exception e) {
            // A failure outside the per-entry try, such as a throwing ad constructor, discards the
            // partial list and leaves one default Max ad.
            videoAds.clear();
            EvveTo.MaxRewardedAd videoAd = new EvveTo.MaxRewardedAd(RenbeDor.AppUtils.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            videoAd.setListener(videoAdListener);
            videoAds.add(videoAd);
        }

        // Runs after success and fallback alike; onNewDay is called on each ad only when AppUtils
        // reports a new day.
        if (isNewDay() && videoAds != null && videoAds.size() > 0) {
            for (int i1 = 0; i1 < videoAds.size(); i1++) {
                videoAds.get(i1).onNewDay();
            }
        }
    }

    /**
     * Overload used by AdController with the config array. Entries are read in order, and that
     * order is the order the show walk follows.
     */
    public void setSdkPriority(JSONArray sdkList) {
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        try {
            if (sdkList != null && sdkList.length() > 0) {

                videoAds.clear();

                for (int i = 0; i < sdkList.length(); i++) {
                    // A non-object element gives null here. The opt call below then throws, the
                    // inner catch prints it, and the entry is still added with the default source
                    // and -1 values.
                    JSONObject adInfo = sdkList.optJSONObject(i);

                    String adSource = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
                    int adPriority = -1;
                    int maxLoopCount = -1;

                    try {
                        // A non-string source throws ClassCastException before any number is read,
                        // so both numbers stay -1 for that entry.
                        adSource = (String) adInfo.opt(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

                        Object obj = adInfo.opt(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                        if (obj != null) {
                            String value = obj.toString();
                            try {
                                adPriority = (int) Double.parseDouble(value);
                            } catch (Exception e) {
                                // an unparsable priority stays -1
                            }
                        }
                        obj = adInfo.opt(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                        if (obj != null) {
                            String value = obj.toString();
                            try {
                                maxLoopCount = (int) Double.parseDouble(value);
                            } catch (Exception e) {
                                // an unparsable loop count stays -1
                            }
                        }

                        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + adSource + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + adPriority + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + maxLoopCount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Same source matching as the List overload.
                    if (TextUtils.equals(adSource, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                        RewardedVideoAd videoAd = new EvveTo.MaxRewardedAd(RenbeDor.AppUtils.getContext(), adSource);
                        videoAd.setDailyLimit(adPriority);
                        videoAd.setLoopCount(maxLoopCount);
                        videoAd.setListener(videoAdListener);
                        videoAds.add(videoAd);
                    } else if (TextUtils.equals(adSource, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                        RewardedVideoAd videoAd = new EvveTo.MiscRewardedVideoAd(RenbeDor.AppUtils.getContext(), adSource);
                        videoAd.setDailyLimit(adPriority);
                        videoAd.setLoopCount(maxLoopCount);
                        videoAd.setListener(videoAdListener);
                        videoAds.add(videoAd);
                    } else {
                        RewardedVideoAd videoAd = new EvveTo.MaxRewardedAd(RenbeDor.AppUtils.getContext(), adSource);
                        videoAd.setDailyLimit(adPriority);
                        videoAd.setLoopCount(maxLoopCount);
                        videoAd.setListener(videoAdListener);
                        videoAds.add(videoAd);
                    }
                }
            } else {
                // A null or empty array also rebuilds the list, with one default Max ad and no
                // limits.
                videoAds.clear();
                EvveTo.MaxRewardedAd videoAd = new EvveTo.MaxRewardedAd(RenbeDor.AppUtils.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                videoAd.setListener(videoAdListener);
                videoAds.add(videoAd);
            }
        } catch (Exception e) {
            videoAds.clear();
            EvveTo.MaxRewardedAd videoAd = new EvveTo.MaxRewardedAd(RenbeDor.AppUtils.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            videoAd.setListener(videoAdListener);
            videoAds.add(videoAd);
        }

        if (isNewDay() && videoAds != null && videoAds.size() > 0) {
            for (int i1 = 0; i1 < videoAds.size(); i1++) {
                videoAds.get(i1).onNewDay();
            }
        }
    }

    /**
     * Interstitial counterpart of setSdkPriority(JSONArray): same parsing, per-entry defaults and
     * fallbacks, building Max or Misc interstitials into interstitialAds.
     */
    public void setAdsInterstitialPriority(JSONArray sdkList) {
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

        try {
            if (sdkList != null && sdkList.length() > 0) {

                interstitialAds.clear();

                for (int i = 0; i < sdkList.length(); i++) {
                    JSONObject adInfo = sdkList.optJSONObject(i);

                    String adSource = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
                    int adPriority = -1;
                    int maxLoopCount = -1;

                    try {
                        adSource = (String) adInfo.opt(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

                        Object obj = adInfo.opt(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                        if (obj != null) {
                            String value = obj.toString();
                            try {
                                adPriority = (int) Double.parseDouble(value);
                            } catch (Exception e) {
                                // an unparsable priority stays -1
                            }
                        }
                        obj = adInfo.opt(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                        if (obj != null) {
                            String value = obj.toString();
                            try {
                                maxLoopCount = (int) Double.parseDouble(value);
                            } catch (Exception e) {
                                // an unparsable loop count stays -1
                            }
                        }

                        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + adSource + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + adPriority + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + maxLoopCount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (TextUtils.equals(adSource, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                        garvoLix.InterstitialAd interstitialAd = new EvveTo.MaxInterstitialAd(RenbeDor.AppUtils.getContext(), adSource);
                        interstitialAd.setDailyLimit(adPriority);
                        interstitialAd.setLoopCount(maxLoopCount);
                        interstitialAd.setListener(interstitialAdListener);
                        interstitialAds.add(interstitialAd);
                    } else if (TextUtils.equals(adSource, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                        // The Misc interstitial is created for the second recognised source, as in
                        // the rewarded case.
                        garvoLix.InterstitialAd interstitialAd = new EvveTo.MiscInterstitialAd(RenbeDor.AppUtils.getContext(), adSource);
                        interstitialAd.setDailyLimit(adPriority);
                        interstitialAd.setLoopCount(maxLoopCount);
                        interstitialAd.setListener(interstitialAdListener);
                        interstitialAds.add(interstitialAd);
                    } else {
                        garvoLix.InterstitialAd interstitialAd = new EvveTo.MaxInterstitialAd(RenbeDor.AppUtils.getContext(), adSource);
                        interstitialAd.setDailyLimit(adPriority);
                        interstitialAd.setLoopCount(maxLoopCount);
                        interstitialAd.setListener(interstitialAdListener);
                        interstitialAds.add(interstitialAd);
                    }
                }
            } else {
                interstitialAds.clear();
                EvveTo.MaxInterstitialAd interstitialAd = new EvveTo.MaxInterstitialAd(RenbeDor.AppUtils.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                interstitialAd.setListener(interstitialAdListener);
                interstitialAds.add(interstitialAd);
            }
        } catch (Exception e) {
            interstitialAds.clear();
            EvveTo.MaxInterstitialAd interstitialAd = new EvveTo.MaxInterstitialAd(RenbeDor.AppUtils.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            interstitialAd.setListener(interstitialAdListener);
            interstitialAds.add(interstitialAd);
        }

        // New-day handling as for rewarded ads.
        if (isNewDay() && interstitialAds != null && interstitialAds.size() > 0) {
            for (int i1 = 0; i1 < interstitialAds.size(); i1++) {
                interstitialAds.get(i1).onNewDay();
            }
        }
    }

    /**
     * True when at least one source in the list is ready. The else-if only keeps an earlier true,
     * so the result is an OR over all ads. placementId is used only when the list is empty.
     */
    public boolean hasRewardedVideo(String placementId) {
        boolean hasRewardedVideo = false;
        if (videoAds != null && videoAds.size() > 0) {
            for (int i = 0; i < videoAds.size(); i++) {
                RewardedVideoAd videoAd = videoAds.get(i);

                if (videoAd.isVideoReady()) {
                    hasRewardedVideo = true;
                } else if (hasRewardedVideo) {
                    hasRewardedVideo = true;
                } else {
                    hasRewardedVideo = false;
                }
            }
        } else {
            // With no sources configured, readiness comes from RewardedAdManager for the
            // placement.
            hasRewardedVideo = RewardedAdManager.getInstance().hasRewardedVideo(placementId);
        }
        return hasRewardedVideo;
    }

    /**
     * Delegates to AppUtils.getIsNewDay. Every config setter consults it once, after rebuilding
     * its list.
     */
    private boolean isNewDay() {
        return RenbeDor.AppUtils.getIsNewDay();
    }

    /**
     * Second pass after no source passed canShowAd: shows the first ad that is merely ready,
     * ignoring limits. If none is ready, RewardedAdManager gets the request.
     */
    private void showRewardedVideoFallback(String placementId) {
        boolean showed = false;
        if (videoAds != null && videoAds.size() > 0) {
            for (int i = 0; i < videoAds.size(); i++) {
                RewardedVideoAd videoAd = videoAds.get(i);
                if (videoAd.isVideoReady()) {
                    videoAd.showVideoAd(placementId);
                    showed = true;
                    break;
                }
            }
        }

        if (!showed) {
            RewardedAdManager.getInstance().showRewardedVideo(placementId);
        }
    }

    /**
     * Picks a source and shows it, then decides whether the loop counts start over.
     */
    public void showRewardedVideo(String placementId) {
        if (videoAds != null && videoAds.size() > 0) {
            boolean showed = false;
            boolean resetLoopCount = false;

            // With one source there is no rotation: it shows if ready, and the counts are always
            // reset.
            if (videoAds.size() == 1) {
                RewardedVideoAd videoAd = videoAds.get(0);
                if (videoAd.isVideoReady()) {
                    videoAd.showVideoAd(placementId);
                    showed = true;
                }
                resetLoopCount = true;
            } else {
                int size = videoAds.size();
                for (int i = 0; i < size; i++) {
                    RewardedVideoAd videoAd = videoAds.get(i);
                    // canShowAd decides whether the source gets its turn; the first such source
                    // shows and the walk stops.
                    if (videoAd.canShowAd()) {
                        // Showing the last source while it is almost limited also asks for a
                        // reset.
                        if (videoAd.isAlmostLimited() && i == size - 1) {
                            resetLoopCount = true;
                        }
                        videoAd.showVideoAd(placementId);
                        showed = true;
                        break;
                    }

                    // A skipped source that is not limited, or a skip at the last source, asks for
                    // a reset. Example with A, B, C: A is skipped and limited (no reset), B is
                    // skipped but not limited (reset), and C shows, so all counts are then reset.
                    // If nothing can show, the skip at the last source always asks for a reset.
                    if (!videoAd.isLimited() || i == size - 1) {
                        resetLoopCount = true;
                    }
                }
            }
            // Reached only when no source passed canShowAd. The fallback may still show a ready ad
            // that is over its limit.
            if (!showed) {
                showRewardedVideoFallback(placementId);
            }

            // Cleared on every show, so a close resets counts only when this show asked for it.
            rewardedVideoLoopPending = false;

            // Counts are reset now and, through the pending flag, again when the ad closes.
            if (resetLoopCount) {
                rewardedVideoLoopPending = true;
                for (int i = 0; i < videoAds.size(); i++) {
                    RewardedVideoAd videoAd = videoAds.get(i);
                    videoAd.resetLoopCount();
                }
            }
        } else {
            // With no sources configured, RewardedAdManager handles the show.
            RewardedAdManager.getInstance().showRewardedVideo(placementId);
        }
    }

    /**
     * Interstitial mirror of showRewardedVideo: isAdReady and showAd replace the video calls, and
     * the same reset rules apply.
     */
    public void showInterstitialAd(String placementId) {
        if (interstitialAds != null && interstitialAds.size() > 0) {
            boolean showed = false;
            boolean resetLoopCount = false;

            // Single interstitial: shown if ready, with the counts always reset.
            if (interstitialAds.size() == 1) {
                garvoLix.InterstitialAd interstitialAd = interstitialAds.get(0);
                if (interstitialAd.isAdReady()) {
                    interstitialAd.showAd(placementId);
                    showed = true;
                }
                resetLoopCount = true;
            } else {
                int size = interstitialAds.size();
                for (int i = 0; i < size; i++) {
                    garvoLix.InterstitialAd interstitialAd = interstitialAds.get(i);
                    // The first source whose canShowAd is true shows, and later ones are not
                    // checked.
                    if (interstitialAd.canShowAd()) {
                        if (interstitialAd.isAlmostLimited() && i == size - 1) {
                            resetLoopCount = true;
                        }
                        interstitialAd.showAd(placementId);
                        showed = true;
                        break;
                    }

                    // Same reset rule as the rewarded walk.
                    if (!interstitialAd.isLimited() || i == size - 1) {
                        resetLoopCount = true;
                    }
                }
            }

            // The fallback ignores canShowAd and takes the first ready interstitial, or else the
            // interstitial manager.
            if (!showed) {
                showInterstitialFallback(placementId);
            }

            // Read by resetInterstitialLoopCount when the interstitial closes.
            interstitialLoopPending = false;

            if (resetLoopCount) {
                interstitialLoopPending = true;
                for (int i = 0; i < interstitialAds.size(); i++) {
                    garvoLix.InterstitialAd interstitialAd = interstitialAds.get(i);
                    interstitialAd.resetLoopCount();
                }
            }
        } else {
            // With an empty list, the interstitial manager shows directly.
            RenbeDor.InterstitialAdManager.getInstance().showInterstitialAd(placementId);
        }
    }

    /**
     * An OR over the list, as in hasRewardedVideo; the interstitial manager answers only when the
     * list is empty.
     */
    public boolean hasInterstitialAd(String placementId) {
        boolean hasInterstitialAd = false;
        if (interstitialAds != null && interstitialAds.size() > 0) {
            for (int i = 0; i < interstitialAds.size(); i++) {
                garvoLix.InterstitialAd interstitialAd = interstitialAds.get(i);
                if (interstitialAd.isAdReady()) {
                    hasInterstitialAd = true;
                } else if (hasInterstitialAd == true) {
                    hasInterstitialAd = true;
                } else {
                    hasInterstitialAd = false;
                }
            }
        } else {
            hasInterstitialAd = RenbeDor.InterstitialAdManager.getInstance().hasInterstitialAd(placementId);
        }

        return hasInterstitialAd;
    }

    private void showInterstitialFallback(String placementId) {
        boolean showed = false;
        if (interstitialAds != null && interstitialAds.size() > 0) {
            for (int i = 0; i < interstitialAds.size(); i++) {
                garvoLix.InterstitialAd interstitialAd = interstitialAds.get(i);
                if (interstitialAd.isAdReady()) {
                    interstitialAd.showAd(placementId);
                    showed = true;
                    break;
                }
            }
        }

        if (!showed) {
            RenbeDor.InterstitialAdManager.getInstance().showInterstitialAd(placementId);
        }
    }

    /**
     * Called from the close callback, and does nothing unless the last show reset the counts. The
     * flag is left set, so each later close before the next show resets again.
     */
    private void resetRewardedVideoLoopCount() {
        if (!rewardedVideoLoopPending) {
            return;
        }

        if (videoAds != null && videoAds.size() > 0) {
            for (int i = 0; i < videoAds.size(); i++) {
                RewardedVideoAd videoAd = videoAds.get(i);
                videoAd.resetLoopCount();
            }
        }
    }

    /**
     * Same as resetRewardedVideoLoopCount, for interstitials: it acts only when the last
     * interstitial show reset the counts.
     */
    private void resetInterstitialLoopCount() {
        if (!interstitialLoopPending) {
            return;
        }
        if (interstitialAds != null && interstitialAds.size() > 0) {
            for (int i = 0; i < interstitialAds.size(); i++) {
                garvoLix.InterstitialAd interstitialAd = interstitialAds.get(i);
                interstitialAd.resetLoopCount();
            }
        }
    }
}
