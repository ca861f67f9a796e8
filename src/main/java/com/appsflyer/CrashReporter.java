package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

public class CrashReporter {
    private static String TAG = "";

    static {
        TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    }

    public static void init(Application context, String key) {
        garlaTix.AppInfo.isDebuggable(context);
        alleDex.AppContextHolder.init(context);
        alleDex.Tracker.init(context);
        wAKjdYh_painter.CrashPrefs.putAndCommitKey(context,
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), 0);
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        HashMap params = new HashMap<String, Object>() {
            {
                this.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                        SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                this.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                        SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            }
        };
        alleDex.Tracker.sendMap(
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), params);
        CrashReporter.setUserId(alleDex.Tracker.getUid());
    }

    public static void logEvent(Context context, String key, String val) {
        log(key + " " + val);
    }

    public static void setUserId(String userId) {
        try {
            if (!TextUtils.isEmpty(userId)) {
                FirebaseCrashlytics.getInstance().setUserId(userId);
            }
        } catch (Exception e) {
            // Ignore
        }
    }

    public static void trackEvent(Context context, String key, Map<String, String> val) {
        log(key + " " + val);
    }

    public static void trackEventWithCode(Context context, String key, Map<String, String> val, int size) {
        log(key + " " + val + " " + size);
    }

    public static void trackMessage(Context context, String key) {
        log(key);
    }

    public static void reportError(String key) {
        try {
            int newVal = (garlaTix.AppInfo.getVerCode(alleDex.AppContextHolder.getContext())
                    + key).hashCode();
            // Only report once per version and message
            if (newVal != wAKjdYh_painter.CrashPrefs.getByKey(alleDex.AppContextHolder.getContext(),
                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), 0)) {
                CrashReporter.recordError(alleDex.AppContextHolder.getContext(), key);
                wAKjdYh_painter.CrashPrefs.putAndCommitKey(alleDex.AppContextHolder.getContext(),
                        SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), newVal);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void recordError(Context context, String key) {
        try {
            FirebaseCrashlytics.getInstance().recordException(new Throwable(key));
        } catch (Exception e) {
            // Ignore
        }
    }

    public static void recordThrowable(Context context, Throwable e) {
        try {
            FirebaseCrashlytics.getInstance().recordException(e);
        } catch (Exception ex) {
            // Ignore
        }
    }

    public static void onPause(Activity act) {
    }

    public static void onResume(Activity act) {
    }

    // Hands an event to Crashlytics as a log line
    private static void log(String line) {
        try {
            FirebaseCrashlytics.getInstance().log(line);
        } catch (Exception e) {
            // Ignore
        }
    }
}
