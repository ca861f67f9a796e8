// Stand-in for the AppLovin SDK's AppLovinSdk: one instance per app; keeps the mediation
// provider, initializes on the main looper (then calls the listener), and shows a mediation
// debugger screen describing its state. It follows the app's activities so that full-screen ads
// made without an Activity (MaxAppOpenAd) can show over the one resumed last.
package com.applovin.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppLovinSdk {
    private static final String TAG = "AppLovinSdk";
    private static AppLovinSdk instance;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private String mediationProvider;
    private boolean initialized;
    private Activity resumed;

    private AppLovinSdk(Context context) {
        if (context instanceof Activity) {
            resumed = (Activity) context;
        }
        Application app = (Application) context.getApplicationContext();
        if (app != null) {
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity a, Bundle b) { }
                @Override public void onActivityStarted(Activity a) { }
                @Override public void onActivityResumed(Activity a) { resumed = a; }
                @Override public void onActivityPaused(Activity a) { }
                @Override public void onActivityStopped(Activity a) { }
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                @Override public void onActivityDestroyed(Activity a) { if (resumed == a) resumed = null; }
            });
        }
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk(context);
        }
        return instance;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
        Log.d(TAG, "mediation provider " + provider);
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public void initializeSdk(final SdkInitializationListener listener) {
        Log.i(TAG, "initializeSdk");
        main.post(new Runnable() {
            @Override
            public void run() {
                initialized = true;
                AppLovinSdkConfiguration configuration = new AppLovinSdkConfiguration(mediationProvider, System.currentTimeMillis());
                Log.i(TAG, "initialized " + configuration);
                if (listener != null) listener.onSdkInitialized(configuration);
            }
        });
    }

    public void showMediationDebugger() {
        // Shows a dialog only over a resumed activity and only logs a warning without one, unlike
        // the SDK, which opens its own debugger screen.
        final Activity activity = resumed;
        if (activity == null || activity.isFinishing()) {
            Log.w(TAG, "showMediationDebugger: no activity");
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity)
                        .setTitle("Mediation Debugger")
                        .setMessage("provider: " + mediationProvider + "\ninitialized: " + initialized)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        });
    }

    /** The activity resumed last and not yet destroyed (used by the stand-in's full-screen ads). */
    public Activity getResumedActivity() {
        return resumed;
    }
}
