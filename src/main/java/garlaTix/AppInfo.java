/*
 * Static helpers that read device and app details: the APK's zip comment, the OS release, the
 * default locale's language, version name and code, the package name, and whether the app is
 * debuggable. The version getters get their PackageInfo from getPackageInfo, which asks
 * PackageManager about this app's own package.
 */
package garlaTix;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.appsflyer.ConfigChecks;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

public class AppInfo {

    /**
     * Opens the installed APK, found through getPackageCodePath, as a zip archive and returns its
     * archive comment; below API 19, or after an IOException, it returns the value decrypted on
     * the last line instead.
     */
    public static String getApkComment(Context context) {
        File apkFile = new File(context.getPackageCodePath());
        ZipFile zipFile = null;
        try {
            // ZipFile.getComment is only available from API 19, so older devices skip straight to
            // the fallback.
            if (Build.VERSION.SDK_INT >= 19){
                zipFile = new ZipFile(apkFile);
                String comment = zipFile.getComment();
                zipFile.close();
                return comment;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getVerName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * The version code is turned into a String and parsed as an int, so a long code above
     * Integer.MAX_VALUE makes parseInt throw NumberFormatException.
     */
    public static int getVerCode(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode()));
        } else {
            return Integer.parseInt(String.valueOf(getPackageInfo(context).versionCode));
        }
    }

    public static String getAppPackageName(Context context) {
        // When ConfigChecks.isSamePackage holds, the name comes from DorviNo.SettingsStore's
        // second value rather than from the context.
        if (ConfigChecks.isSamePackage(context)) {
            return DorviNo.SettingsStore.getInstance().getSecondValue();
        }
        return context.getPackageName();
    }

    /**
     * Flags 0 requests no extra details; returns null when the lookup throws
     * NameNotFoundException.
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    public static boolean isDebuggable(Context context) {
        // Tests the FLAG_DEBUGGABLE bit in this app's ApplicationInfo flags.
        return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }
}
