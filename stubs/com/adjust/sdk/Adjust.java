// Stand-in for the Adjust SDK v4 entry point Adjust (onCreate, sync getAttribution, trackEvent,
// onResume/onPause, getSdkVersion). Nothing is sent: tracked events are logged and kept for a test
// to read; events before onCreate are dropped, as the SDK does. There is no attribution server, so
// the attribution stays null until a test delivers one (testSetAttribution), which is then handed
// to the config's listener on the main looper.
package com.adjust.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Adjust {
    private static final String TAG = "Adjust";

    private static AdjustConfig config;
    private static AdjustAttribution attribution;
    private static boolean foreground;
    private static final List<AdjustEvent> tracked = new ArrayList<>();

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        if (config != null) {
            Log.w(TAG, "onCreate: already started");
            return;
        }
        // Only null checks here; the real SDK also rejects an app token that is not 12 characters
        // long and an environment other than sandbox or production.
        if (adjustConfig == null || adjustConfig.context == null || adjustConfig.appToken == null) {
            Log.e(TAG, "onCreate: config is not valid, the SDK is not started");
            return;
        }
        config = adjustConfig;
        Log.i(TAG, "started app token " + adjustConfig.appToken + " environment " + adjustConfig.environment
                + " log level " + adjustConfig.logLevel);
    }

    public static synchronized AdjustAttribution getAttribution() {
        return attribution;
    }

    public static String getSdkVersion() {
        // A fixed string; the real Adjust.getSdkVersion returns the version of the bundled SDK.
        return "android4-standin";
    }

    public static synchronized void onResume() {
        foreground = true;
        Log.d(TAG, "onResume: session " + (config != null ? "running" : "not started"));
    }

    public static synchronized void onPause() {
        foreground = false;
        Log.d(TAG, "onPause");
    }

    public static void trackEvent(AdjustEvent event) {
        synchronized (Adjust.class) {
            if (config == null) {
                Log.e(TAG, "trackEvent before onCreate, dropped: " + event);
                return;
            }
            tracked.add(event);
        }
        Log.i(TAG, "trackEvent " + event + (foreground ? "" : " (in background)"));
    }

    /** For tests: the events tracked after onCreate, oldest first. */
    public static synchronized List<AdjustEvent> getTrackedEvents() {
        return new ArrayList<>(tracked);
    }

    /** For tests: the attribution the server would send; the config's listener gets it. */
    public static void testSetAttribution(final AdjustAttribution newAttribution) {
        final OnAttributionChangedListener listener;
        synchronized (Adjust.class) {
            attribution = newAttribution;
            listener = config == null ? null : config.attributionListener;
        }
        Log.i(TAG, "attribution " + newAttribution);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onAttributionChanged(newAttribution);
                }
            });
        }
    }
}
