/*
 * Loads and shows a full-screen app open ad from the Google Mobile Ads SDK each time the whole
 * process comes to the foreground. The constructor registers the object for per-activity
 * callbacks, which track the activity the ad will be shown on. It also registers it as a process
 * lifecycle observer, whose start event triggers showAdIfAvailable. If an ad is loaded and an
 * activity is known, the ad is shown; otherwise fetchAd requests one, and its load callback stores
 * it for the next foreground. After the ad is dismissed or fails to show, the reference is cleared
 * and a new load starts; recycle undoes both registrations.
 */
package com.appsflyer.ad.ctrl.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import alleDex.Tracker;

public class AdmobAppOpenAd implements Application.ActivityLifecycleCallbacks, LifecycleObserver {


    private static String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, "");



    /**
     * Unit id passed to each load; an empty value makes fetchAd do nothing, which is how recycle
     * stops further loads.
     */
    private String AD_UNIT_ID = "";


    /** App Open Ad instance. */
    private AppOpenAd appOpenAd = null;
    /**
     * Callback of the latest load request; it writes the loaded ad into appOpenAd of this
     * instance.
     */
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;


    /** Keeps track of whether an app open ad is currently showing. */
    private static boolean isShowingAd = false;

    /** Application whose activity lifecycle is observed. */
    private final Application myApplication;


    /** Activity that might be used to present the app open ad. */
    private Activity currentActivity;

    /**
     * Registers for both kinds of callbacks at once, so the instance tracks activities and reacts
     * to foreground events as soon as it is built; recycle reverses both registrations.
     */
    public AdmobAppOpenAd(Application myApplication,String unitId){
        this.AD_UNIT_ID = unitId;
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    /**
     * Replaces the unit id only when the new one is non-empty and different; the change takes
     * effect on the next load, and an ad already loaded under the old id is kept until it is shown
     * or cleared.
     */
    public void updateUnitId(String unitId) {


        if (TextUtils.isEmpty(unitId)) {
            Log.v(TAG,SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""));
            return;
        }

        if (TextUtils.equals(unitId, AD_UNIT_ID)) {
            Log.v(TAG,SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""));
            return;
        }
        this.AD_UNIT_ID = unitId;
        // 下次fetchAd()就会新建
        Log.v(TAG,SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both start and resume record the activity, so the ad is shown on whichever activity most
        // recently became visible.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the tracked one, so destroying a background
        // activity does not drop the reference to the visible one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }


    /**
     * Empties the unit id so later fetchAd calls return early, then detaches from both lifecycle
     * sources; an exception from removing the observer is ignored.
     */
    public void recycle(){
        this.AD_UNIT_ID = "";
        if (this.myApplication != null){
            this.myApplication.unregisterActivityLifecycleCallbacks(this);
            try {
                ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
            }catch (Exception e){

            }

        }
    }



    /** Request an ad. */
    public void fetchAd() {
        //单元ID没有, 或没有应用, 则不广告
        if (myApplication == null){//无效了
            return;
        }
        // Also skips loading when the unit id equals the fixed string returned by
        // StringCipher.decrypt for these arguments.
        if (TextUtils.isEmpty(AD_UNIT_ID) || TextUtils.equals(AD_UNIT_ID, SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""))) {
            return;//空单元
        }

        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            // Because isAdAvailable also needs a current activity, a held ad with no activity does
            // not stop a new request, and that request replaces the ad when it loads.
            return;
        }

        // A fresh callback is made per request; a load failure leaves appOpenAd unchanged, so the
        // next foreground or show attempt tries again.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        setAppOpenAd(ad);
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }


                    public void setAppOpenAd(AppOpenAd appOpenAd) {
                        AdmobAppOpenAd.this.appOpenAd = appOpenAd;
                    }
                };
        AdRequest request = getAdRequest();
        // Loads in portrait orientation with the application as context; the result arrives later
        // through loadCallback, so on a first load appOpenAd is still null when this method
        // returns.
        AppOpenAd.load(
                myApplication, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }



    /** Creates and returns ad request. */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** Utility method that checks if ad exists and can be shown. */
    public boolean isAdAvailable() {
        // An ad counts as available only when it is loaded and there is an activity to show it on;
        // for example, a loaded ad after the last activity was destroyed yields false.
        return appOpenAd != null && currentActivity!=null;
    }

    /** Shows the ad if one isn't already showing. */
    public void showAdIfAvailable() {
        // Any exception raised while building the callback or showing the ad is caught and
        // dropped.
        try {
            // If the app open ad is already showing, do not show the ad again.
            if (!isShowingAd && isAdAvailable()) {

                Log.d(TAG,SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""));
                // The callback is attached just before show, so dismiss, failure, show and click
                // events of this ad update the shared state.
                FullScreenContentCallback fullScreenContentCallback =
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.v(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""),SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""));
                                // Clear the reference so the next app open ad can be loaded.
                                appOpenAd = null;
                                // Clearing the flag and then fetching preloads the next ad for the
                                // following foreground.
                                isShowingAd = false;
                                fetchAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // The failed ad is dropped and a new one requested; isShowingAd is
                                // left as it was.
                                appOpenAd = null;
                                fetchAd();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.v(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""),SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""));
                                // The flag is static, so it blocks a second show from any instance
                                // until the ad is dismissed.
                                isShowingAd = true;
                                // Records the display through logAd with the current unit id in
                                // both the unit-id and page-code positions, zero as value and
                                // empty network and click URL.
                                logAd( SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""),  SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""),  AD_UNIT_ID,  SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""),  SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""),  0,  "",  "",  SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""),  AD_UNIT_ID);
                            }

                            @Override
                            public void onAdImpression() {
                                Log.v(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""),SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""));
                            }


                            @Override
                            public void onAdClicked() {
                                Log.v(SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""),SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""));
                                // Clicks are logged with the same argument layout as the display
                                // event.
                                logAd( SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""),  SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""),  AD_UNIT_ID,  SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""),  SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""),  0,  "",  "",  SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""),  AD_UNIT_ID);
                            }
                        };

                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                // currentActivity was checked non-null by isAdAvailable in the condition above.
                appOpenAd.show(currentActivity);


            } else {
                Log.d(TAG,SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""));
                // When nothing can be shown, or an ad is already showing, a load is started
                // instead; fetchAd returns early if an ad and an activity are already present.
                fetchAd();
            }
        }catch (Exception e){

        }
    }

    /**
     * LifecycleObserver methods
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The process ON_START event fires when the app's first activity starts after being in the
        // background, so each return to the foreground attempts a show.
        showAdIfAvailable();

        Log.d(TAG,SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        Log.d(TAG,SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""));
    }

    public void onAppForegrounded() {
        Log.d(TAG,SQ4huOo_painter.StringCipher.decrypt(new byte[] {}, ""));
    }


    private void logAd(String adPlatform, String adType, String adUnitId, String adUnitName, String placement, double value, String network,  String clickUrl,String pageInfo,String pageCode) {

        // All ten arguments are passed unchanged to Tracker.logAd.
        Tracker.logAd(adPlatform, adType, adUnitId, adUnitName, placement, value, network, clickUrl, pageInfo, pageCode);

    }
}
