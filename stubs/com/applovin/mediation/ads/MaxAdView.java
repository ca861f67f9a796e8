// Stand-in for the AppLovin MAX SDK's MaxAdView: a banner view. loadAd -> onAdLoaded /
// onAdLoadFailed on the main looper; while a loaded banner is on screen it counts as displayed
// (onAdDisplayed + revenue), taking it off screen -> onAdHidden, a tap -> onAdClicked. With auto
// refresh on (the default) a banner on screen is reloaded every REFRESH_MS.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    private static final String TAG = "AppLovinMax";
    public static final long REFRESH_MS = 15_000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final Activity activity;
    private final TextView content;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd ad;
    private boolean autoRefresh = true;
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            loadAd();
        }
    };

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
        this.activity = activity;
        content = new TextView(activity);
        content.setTextColor(Color.WHITE);
        content.setGravity(Gravity.CENTER);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ad != null && listener != null) listener.onAdClicked(ad);
            }
        });
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        Log.d(TAG, "banner loadAd " + adUnitId);
        main.removeCallbacks(refresh);
        main.post(new Runnable() {
            @Override
            public void run() {
                MaxError error = StandInAdServer.checkFill(adUnitId, activity);
                if (error != null) {
                    Log.d(TAG, "banner load failed " + adUnitId + " " + error);
                    if (listener != null) listener.onAdLoadFailed(adUnitId, error);
                } else {
                    ad = StandInAdServer.serve(adUnitId);
                    content.setText(ad.getNetworkName() + " banner");
                    Log.d(TAG, "banner loaded " + ad);
                    if (listener != null) listener.onAdLoaded(ad);
                    if (isAttachedToWindow()) {
                        impression();
                    }
                }
                scheduleRefresh();
            }
        });
    }

    public void startAutoRefresh() {
        autoRefresh = true;
        scheduleRefresh();
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
        main.removeCallbacks(refresh);
    }

    private void scheduleRefresh() {
        main.removeCallbacks(refresh);
        if (autoRefresh && isAttachedToWindow()) {
            main.postDelayed(refresh, REFRESH_MS);
        }
    }

    private void impression() {
        Log.d(TAG, "banner displayed " + ad);
        if (listener != null) listener.onAdDisplayed(ad);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ad != null) {
            impression();
        }
        scheduleRefresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        main.removeCallbacks(refresh);
        if (ad != null) {
            Log.d(TAG, "banner hidden " + ad);
            if (listener != null) listener.onAdHidden(ad);
        }
    }
}
