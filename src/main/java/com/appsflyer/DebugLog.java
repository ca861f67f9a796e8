package com.appsflyer;

import android.util.Log;

public class DebugLog {
    private static boolean debug = false;

    public static void setIsDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean getDebug() {
        return debug;
    }

    public static void d(String tag, String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }

    public static void d(String tag, String message, Throwable throwable) {
        if (debug) {
            Log.d(tag, message, throwable);
        }
    }

    public static void e(String tag, String message) {
        if (debug) {
            Log.e(tag, message);
        }
    }

    public static void e(String tag, String message, Throwable throwable) {
        if (debug) {
            Log.e(tag, message, throwable);
        }
    }

    public static void i(String tag, String message) {
        if (debug) {
            Log.i(tag, message);
        }
    }

    public static void i(String tag, String message, Throwable throwable) {
        if (debug) {
            Log.i(tag, message, throwable);
        }
    }

    public static void v(String tag, String message) {
        if (debug) {
            Log.v(tag, message);
        }
    }

    public static void v(String tag, String message, Throwable throwable) {
        if (debug) {
            Log.v(tag, message, throwable);
        }
    }

    public static void w(String tag, String message) {
        if (debug) {
            Log.w(tag, message);
        }
    }

    public static void w(String tag, Throwable throwable) {
        if (debug) {
            Log.w(tag, throwable);
        }
    }

    public static void w(String tag, String message, Throwable throwable) {
        if (debug) {
            Log.w(tag, message, throwable);
        }
    }
}
