/*
 * Connects the ad config to the AppLovin MAX SDK. init must run first: it stores the application
 * and config, gives the ad managers their first unit ids and watches the process lifecycle.
 * startSdk, called with the first activity, starts the SDK once. When the SDK finishes starting it
 * loads the app open ad and hands the config to any listener. Later, setNetOpt swaps every ad over
 * to the other set of unit ids. onResume and onPause show or preload the app open ad around
 * background trips. All state is static and shared across calls.
 */
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

import RenbeDor.AdUnitKeys;
import layaair.game.browser.ExportJavaFunction;

/**
 * The mediation core: starts the AppLovin MAX SDK with the first game activity, hands the MAX
 * unit ids of the ad config to the banner / interstitial / rewarded managers (the net-opt ids
 * while net-opt is on), runs the MAX app open ad, and passes the ad config and ad revenue on.
 */
public class MaxMediation {
    private static String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    private static Application application;
    private static Map<String, String> config;
    /**
     * Chooses which key of each pair unitId reads. setNetOpt changes it at run time.
     */
    private static boolean netOpt = false;
    /**
     * Guards startSdk so only the first activity starts the SDK.
     */
    private static boolean sdkStarted = false;
    /**
     * Set only by the SDK's initialisation callback. loadAppOpenAd and notifyConfig do nothing
     * until it is true.
     */
    private static boolean sdkInitialized = false;
    private static RenbeDor.AdConfigListener configListener;
    private static MaxAppOpenAd appOpenAd;
    /**
     * Set when the whole process goes to the background and cleared on the next onResume, so
     * switching between the app's own activities never shows the app open ad.
     */
    private static boolean backgrounded = false;

    public static void init(Application app, Map<String, String> adConfig, boolean netOptState) {
        application = app;
        config = adConfig;
        netOpt = netOptState;
        // Passes false so the managers get setAdUnitId / setPlacement rather than the reload
        // variants, because nothing has loaded yet.
        applyUnitIds(false);
        // Set before startSdk runs initializeSdk, so the SDK starts with MAX as its mediation
        // provider.
        AppLovinSdk.getInstance(app).setMediationProvider(AppLovinMediationProvider.MAX);
        // ProcessLifecycleOwner sends ON_STOP only when no activity of the process is visible, not
        // on each activity's stop.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_STOP) {
                    backgrounded = true;
                }
            }
        });
    }

    // Net-opt switched on or off: the ads move to the matching unit ids and reload
    public static void setNetOpt(boolean enable) {
        // Setting the same state again returns early, so ads are not reloaded needlessly.
        if (netOpt == enable) {
            return;
        }
        netOpt = enable;
        // true makes the managers use their update or changed-only setters, which react to the new
        // ids.
        applyUnitIds(true);
        // The app open ad keeps the unit id it was built with, so it is destroyed and set to null.
        // loadAppOpenAd then builds a new one with the id for the new state. Before the SDK is up,
        // that load does nothing.
        if (appOpenAd != null) {
            appOpenAd.destroy();
            appOpenAd = null;
        }
        loadAppOpenAd();
    }

    private static String unitId(String key, String netOptKey) {
        if (config == null) {
            return "";
        }
        // A key missing from the config gives null here, not the empty string returned when there
        // is no config at all.
        return config.get(netOpt ? netOptKey : key);
    }

    private static void applyUnitIds(boolean reload) {
        String banner = unitId(AdUnitKeys.BANNER_UNIT_ID, AdUnitKeys.NET_OPT_BANNER_UNIT_ID);
        String interstitial = unitId(AdUnitKeys.INTERSTITIAL_UNIT_ID, AdUnitKeys.NET_OPT_INTERSTITIAL_UNIT_ID);
        String rewarded = unitId(AdUnitKeys.REWARD_UNIT_ID, AdUnitKeys.NET_OPT_REWARD_UNIT_ID);
        if (reload) {
            RenbeDor.BannerManager.getInstance().updateAdUnitId(banner);
            RenbeDor.InterstitialAdManager.getInstance().setPlacementIfChanged(interstitial);
            RenbeDor.RewardedAdManager.getInstance().setPlacementIfChanged(rewarded);
        } else {
            RenbeDor.BannerManager.getInstance().setAdUnitId(banner);
            RenbeDor.InterstitialAdManager.getInstance().setPlacement(interstitial);
            RenbeDor.RewardedAdManager.getInstance().setPlacement(rewarded);
        }
    }

    private static void loadAppOpenAd() {
        String unitId = unitId(AdUnitKeys.APP_OPEN_UNIT_ID, AdUnitKeys.NET_OPT_APP_OPEN_UNIT_ID);
        // Without a started SDK or a unit id, nothing is created, so appOpenAd can stay null.
        // onResume and onPause then do nothing.
        if (!sdkInitialized || TextUtils.isEmpty(unitId)) {
            return;
        }
        // The ad object and its listener are built only once per unit id. Later calls only ask it
        // to load again.
        if (appOpenAd == null) {
            appOpenAd = new MaxAppOpenAd(unitId, application);
            appOpenAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + ad.getAdUnitId());
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + adUnitId);
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + ad.getAdUnitId());
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // After the ad closes, the next one is loaded at once so one is ready for the
                    // next return from the background.
                    loadAppOpenAd();
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + ad.getAdUnitId());
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    // A failed display also starts a fresh load rather than leaving the ad
                    // unusable.
                    loadAppOpenAd();
                }
            });
        }
        appOpenAd.loadAd();
    }

    // Hands the ad config, as JSON, to the listener once the SDK is up
    private static void notifyConfig() {
        // Needs all three. A listener set before the SDK is up gets the config from
        // onSdkInitialized instead, so it comes once, whichever happens last.
        if (configListener != null && sdkInitialized && config != null) {
            configListener.onConfig(new JSONObject(config).toString());
        }
    }

    public static void setConfigListener(RenbeDor.AdConfigListener listener) {
        // Each call delivers again if the SDK is already up, so setting a listener twice gives it
        // the config twice.
        configListener = listener;
        notifyConfig();
    }

    public static String getMediationProvider() {
        // Before init there is no application to reach the SDK through, so the empty string is
        // returned.
        if (application == null) {
            return "";
        }
        return AppLovinSdk.getInstance(application).getMediationProvider();
    }

    public static void showMediationDebugger(Activity activity) {
        AppLovinSdk.getInstance(activity).showMediationDebugger();
    }

    // Calls the bridge function of that name (with the param, if it takes one) and returns its result to the callback
    public static void callBridgeFunction(String functionName, String param, Object callback) {
        try {
            Method method;
            Object result;
            try {
                // First tries a static one-String method of that name on the bridge and calls it
                // with the param.
                method = evleMex.AdsBridge.class.getMethod(functionName, String.class);
                result = method.invoke(null, param);
            } catch (NoSuchMethodException e) {
                // If there is no such method, a no-argument method of the same name is called and
                // the param is dropped. If neither exists, the outer catch logs it and the
                // callback is never called.
                method = evleMex.AdsBridge.class.getMethod(functionName);
                result = method.invoke(null);
            }
            // The result, which may be null for void methods, goes back to the callback along with
            // the function name.
            ExportJavaFunction.CallBackToJS(callback, functionName, result);
        } catch (Exception e) {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + functionName, e);
        }
    }

    // Ad revenue {format, revenue} goes to the revenue thresholds reporter
    public static void trackAdRevenue(String revenueJson) {
        // The revenue JSON is passed on unchanged.
        QuanoNo.AnalyticsReporter.getInstance().trackPurchase(revenueJson);
    }

    // Starts the SDK with the first game activity
    public static void startSdk(Activity activity) {
        if (sdkStarted) {
            return;
        }
        // Set before initializeSdk, so a second activity reaching startSdk while the first start
        // is still running does not start the SDK again.
        sdkStarted = true;
        AppLovinSdk.getInstance(activity).initializeSdk(new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                // Set before loading and notifying, because both check it and would return early
                // otherwise.
                sdkInitialized = true;
                loadAppOpenAd();
                notifyConfig();
            }
        });
    }

    public static void onResume(Activity activity) {
        // Back from the background (not from a full-screen ad): show the app open ad if one is ready
        if (backgrounded && appOpenAd != null && appOpenAd.isReady()) {
            appOpenAd.showAd();
        }
        // Cleared on every resume, shown or not, so an ad that is not ready is not shown on a
        // later resume that did not come from the background.
        backgrounded = false;
    }

    // Leaving the game: have an app open ad ready for the return
    public static void onPause(Activity activity) {
        // Only reloads when the ad exists and is not ready already. Before the SDK is up appOpenAd
        // is null, so this does nothing.
        if (appOpenAd != null && !appOpenAd.isReady()) {
            appOpenAd.loadAd();
        }
    }
}
