package com.java.game;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.TimeZone;
import java.util.UUID;

public class SystemInfo {

    public static int SystemSDK() {
        return Build.VERSION.SDK_INT;
    }

    public static String SystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String SystemLanguge(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    public static String SystemFrom() {
        return Build.MANUFACTURER;
    }

    public static String SystemModel() {
        return Build.MODEL;
    }

    // Type name of the active network, empty when offline
    public static String getNetWorkStates(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        return info.getTypeName();
    }

    public static String getScreenInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    // 1 when an su binary is on the PATH
    public static int isRoot() {
        String path = System.getenv("PATH");
        if (path != null) {
            for (String dir : path.split(File.pathSeparator)) {
                if (new File(dir, "su").exists()) {
                    return 1;
                }
            }
        }
        return 0;
    }

    public static String SystemTimeZone() {
        return TimeZone.getDefault().getID();
    }

    // The operator part of the IMSI (MCC + MNC), readable without phone permission
    public static String getIMSI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSimOperator();
    }

    // The HTTP proxy in use, host:port, empty when none
    public static String NetConfig() {
        String host = System.getProperty("http.proxyHost");
        if (host == null || host.isEmpty()) {
            return "";
        }
        return host + ":" + System.getProperty("http.proxyPort");
    }

    public static String AndtioID() {
        return Settings.Secure.getString(Global.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // A stable device id derived from the Android id
    public static String UID() {
        String androidId = AndtioID();
        if (androidId == null) {
            return "";
        }
        return UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
    }
}
