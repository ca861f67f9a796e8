/*
 * The Application subclass sets up process-wide state before any activity runs. onCreate stores
 * the instance and start time, updates the day bookkeeping, then starts each SDK in a fixed order.
 * The static getters give other classes the context, the main-thread handler, the current activity
 * and the day flags. The day flags are only valid after onCreate has run checkDay.
 */
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.appsflyer.widget.AppsFlyerNetworkChangedReceiver;

/**
 * The application: holds the app context, the main handler, the current activity and the
 * foreground flag, and runs the app-scope initialisation.
 */
public class M1FDmH1_painter_2 extends Application {

    /**
     * Set in onCreate; null until the Android framework has created the application.
     */
    private static Application application;
    /**
     * Bound to the main looper, so anything posted through getHandler runs on the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept only as set from outside through setCurrentActivity; nothing here clears it when that
     * activity is destroyed.
     */
    private static Activity currentActivity;
    private static long startTime;
    /**
     * Set once per process in checkDay and never cleared, so it stays true for the whole run that
     * crossed the day boundary.
     */
    private static boolean isNewDay = false;
    private static boolean isFirstLaunch = false;

    // Written by the activity tracker on resume / pause
    public static boolean isForeground = false;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // Taken before the SDKs start, so getElapsedTime also counts the time spent in
        // initialisation.
        startTime = System.currentTimeMillis();
        // Runs before the SDK inits so anything they read through getIsNewDay or isFirstLaunch is
        // already set.
        checkDay();

        final Application app = this;
        // Each SDK starts on its own: one that fails is logged and the others still start
        Runnable[] inits = {
                new Runnable() { public void run() { DorviNo.SettingsStore.getInstance().init(); } },
                new Runnable() { public void run() { CrashReporter.init(app, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")); } },
                new Runnable() { public void run() { AdjustWrapper.init(app, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")); } },
                new Runnable() { public void run() { LanreNor.PlatformBridge.getInstance().init(app); } },
                new Runnable() { public void run() { LanreNor.PlatformBridge.getInstance().initSdk(app); } },
                new Runnable() { public void run() { RenbeDor.AdManager.getInstance().init(app); } },
                new Runnable() { public void run() { new AppsFlyerNetworkChangedReceiver(app); } },
        };
        // The list runs in order, so settings load before the SDKs that may read them. Only
        // Exception is caught: an Error from one init still ends onCreate.
        for (Runnable init : inits) {
            try {
                init.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // A new day starts once 24 hours have passed since the stored day start, which then moves forward by whole days.
    // The day start is kept in the application's own preferences file.
    private void checkDay() {
        // Uses the class's full name as the preferences file name, so this record is kept apart
        // from other preference files.
        SharedPreferences prefs = getSharedPreferences(M1FDmH1_painter_2.class.getName(), MODE_PRIVATE);
        String dayStartKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        long dayStart = prefs.getLong(dayStartKey, 0L);
        long now = System.currentTimeMillis();
        // Works in whole hours. Example: day start at hour 1000 and now at hour 1050 gives delta
        // 50.
        int delta = (int) (now / 3600000L) - (int) (dayStart / 3600000L);
        // A stored value of 0 means no day start has been saved yet. That is the case on the first
        // run, and again if the preferences are cleared.
        isFirstLaunch = dayStart == 0L;
        if (delta >= 24) {
            // With delta 50, 50 / 24 = 2, so the day start moves forward 48 hours to hour 1048. It
            // stays on the time of day it first had instead of moving to now.
            long newDayStart = dayStart + (delta / 24) * 24L * 60L * 60L * 1000L;
            if (dayStart == 0L) {
                // On the first run delta is huge because the stored value is 0, so the day start
                // is set to now rather than rounded forward from the epoch.
                newDayStart = now;
            }
            // commit writes synchronously, so the new day start is on disk before the SDK inits
            // that follow.
            prefs.edit().putLong(dayStartKey, newDayStart).commit();
            isNewDay = true;
        }
    }

    public static Application getContext() {
        return application;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public static boolean getIsNewDay() {
        return isNewDay;
    }

    // True during the first run after install
    public static boolean isFirstLaunch() {
        return isFirstLaunch;
    }

    // Milliseconds since the application started
    public static long getElapsedTime() {
        // Uses wall-clock time, so a change to the device clock shifts the result.
        return System.currentTimeMillis() - startTime;
    }
}
