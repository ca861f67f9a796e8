// Part of the AppLovin MAX SDK stand-in (not an SDK class): what MaxInterstitialAd,
// MaxRewardedAd and MaxAppOpenAd share. loadAd answers on the main looper (see StandInAdServer).
// showAd puts the ad up as a full-screen dialog over the activity (for a Context that is no
// Activity: the one the SDK saw resumed last): onAdDisplayed + revenue; a tap -> onAdClicked;
// closing it (back) -> onAdHidden. A rewarded ad also starts its video when shown and, once the
// video has played VIDEO_MS (10 s) with the ad still open, completes it and grants the reward.
// An ad is shown once; loadAd fetches the next one.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

abstract class FullscreenMaxAd {
    static final String TAG = "AppLovinMax";
    /** How long the stand-in's rewarded video plays. */
    static final long VIDEO_MS = 10_000;
    final Handler main = new Handler(Looper.getMainLooper());
    final String adUnitId;
    final Context context;
    private final boolean rewarded;
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;
    MaxAd loadedAd;
    boolean loading;
    MaxAd showingAd;
    Dialog dialog;

    FullscreenMaxAd(String adUnitId, Context context, boolean rewarded) {
        this.adUnitId = adUnitId;
        this.context = context;
        this.rewarded = rewarded;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public boolean isReady() {
        return loadedAd != null && showingAd == null;
    }

    public void loadAd() {
        if (loading || isReady()) {
            return;
        }
        loading = true;
        Log.d(TAG, "loadAd " + adUnitId);
        main.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                MaxError error = StandInAdServer.checkFill(adUnitId, context);
                if (error != null) {
                    Log.d(TAG, "load failed " + adUnitId + " " + error);
                    if (listener != null) listener.onAdLoadFailed(adUnitId, error);
                    return;
                }
                loadedAd = StandInAdServer.serve(adUnitId);
                Log.d(TAG, "loaded " + loadedAd);
                if (listener != null) listener.onAdLoaded(loadedAd);
            }
        });
    }

    public void showAd() {
        showAd(null);
    }

    public void showAd(final String placement) {
        Log.d(TAG, "showAd " + adUnitId + " placement " + placement);
        main.post(new Runnable() {
            @Override
            public void run() {
                final Activity activity = context instanceof Activity ? (Activity) context
                        : AppLovinSdk.getInstance(context).getResumedActivity();
                if (!isReady() || activity == null || activity.isFinishing()) {
                    MaxError error = new MaxError("Ad not ready", "no loaded ad to show for " + adUnitId);
                    if (listener != null) listener.onAdDisplayFailed(loadedAd != null ? loadedAd : StandInAdServer.serve(adUnitId), error);
                    return;
                }
                showingAd = loadedAd;
                loadedAd = null;
                dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                TextView content = new TextView(activity);
                content.setText(showingAd.getNetworkName() + " ad\n" + adUnitId);
                content.setTextColor(Color.WHITE);
                content.setGravity(Gravity.CENTER);
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (showingAd != null && listener != null) listener.onAdClicked(showingAd);
                    }
                });
                dialog.setContentView(content);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        MaxAd ad = showingAd;
                        showingAd = null;
                        dialog = null;
                        main.removeCallbacksAndMessages(ad);
                        Log.d(TAG, "hidden " + ad);
                        if (listener != null) listener.onAdHidden(ad);
                    }
                });
                dialog.show();
                Log.d(TAG, "displayed " + showingAd);
                if (listener != null) listener.onAdDisplayed(showingAd);
                if (revenueListener != null) revenueListener.onAdRevenuePaid(showingAd);
                if (rewarded) {
                    playVideo(showingAd);
                }
            }
        });
    }

    private void playVideo(final MaxAd ad) {
        final MaxRewardedAdListener rewardedListener = (MaxRewardedAdListener) listener;
        if (rewardedListener != null) rewardedListener.onRewardedVideoStarted(ad);
        main.postAtTime(new Runnable() {
            @Override
            public void run() {
                if (showingAd != ad || rewardedListener == null) {
                    return;
                }
                Log.d(TAG, "video completed, reward granted " + ad);
                rewardedListener.onRewardedVideoCompleted(ad);
                // Always grants an empty label and amount 0, unlike the SDK, which passes the
                // reward set for the ad unit.
                rewardedListener.onUserRewarded(ad, new MaxReward("", 0));
            }
        }, ad, android.os.SystemClock.uptimeMillis() + VIDEO_MS);
    }
}
