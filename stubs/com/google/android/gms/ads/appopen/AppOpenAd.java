// Stand-in for the Google Mobile Ads SDK's AppOpenAd (the load(context, unit, request,
// orientation, callback) form). load answers on the main looper: an ad when the unit id is set
// and the device is online, else onAdFailedToLoad. show puts the ad up full screen over the
// activity, once: showed + impression, a tap -> clicked, closing it (back) -> dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class AppOpenAd {
    private static final String TAG = "GoogleMobileAds";
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    /**
     * Both methods are abstract here, so a subclass must override both; in the SDK this callback
     * extends AdLoadCallback, whose methods are empty and may be left out.
     */
    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public abstract void onAdFailedToLoad(LoadAdError loadAdError);
    }

    /**
     * The unit id is only logged and shown in the ad text; the SDK's AppOpenAd returns it from
     * getAdUnitId.
     */
    private final String adUnitId;
    private final int orientation;
    private FullScreenContentCallback callback;
    private boolean shown;

    private AppOpenAd(String adUnitId, int orientation) {
        this.adUnitId = adUnitId;
        this.orientation = orientation;
    }

    public static void load(final Context context, final String adUnitId, final AdRequest request,
                            final int orientation, final AppOpenAdLoadCallback loadCallback) {
        Log.d(TAG, "AppOpenAd.load " + adUnitId + " " + request);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                if (TextUtils.isEmpty(adUnitId)) {
                    loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id"));
                } else if (info == null || !info.isConnected()) {
                    loadCallback.onAdFailedToLoad(new LoadAdError(2, "Network error"));
                } else {
                    Log.d(TAG, "AppOpenAd loaded " + adUnitId);
                    loadCallback.onAdLoaded(new AppOpenAd(adUnitId, orientation));
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(final Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (shown || activity == null || activity.isFinishing()) {
                    if (callback != null) {
                        callback.onAdFailedToShowFullScreenContent(new AdError(shown ? 1 : 3,
                                shown ? "The ad has already been shown" : "No activity to show the ad in"));
                    }
                    return;
                }
                shown = true;
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                TextView content = new TextView(activity);
                content.setText("App open ad\n" + adUnitId);
                content.setTextColor(Color.WHITE);
                content.setGravity(Gravity.CENTER);
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) callback.onAdClicked();
                    }
                });
                dialog.setContentView(content);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        Log.d(TAG, "AppOpenAd dismissed " + adUnitId);
                        if (callback != null) callback.onAdDismissedFullScreenContent();
                    }
                });
                dialog.show();
                Log.d(TAG, "AppOpenAd showed " + adUnitId + " orientation " + orientation);
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                    callback.onAdImpression();
                }
            }
        });
    }
}
