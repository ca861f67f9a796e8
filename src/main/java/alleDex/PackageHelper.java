package alleDex;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

import SQ4huOo_painter.StringCipher;

class PackageHelper {

    /**
     * 读取安装包的zip注释
     */
    public static String getZipComment(Context context) {
        File packageCodePath = new File(context.getPackageCodePath());

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ZipFile zipFile = new ZipFile(packageCodePath);
                String comment = zipFile.getComment();
                zipFile.close();
                return comment;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return StringCipher.decrypt(new byte[]{}, "");
    }

    /**
     * 获取系统版本，安卓
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取系统语言，安卓
     */
    public static String getLanguage() {
        String result = Locale.getDefault().getLanguage();
        return result;
    }

    /**
     * 获取App版本名称
     */
    public static String getVerName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info.versionName;
    }

    /**
     * 获取App版本号
     */

    public static int getVerCode(Context context) {
        int verCode = 0;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                verCode = Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode()));
            } else {
                verCode = Integer.parseInt(String.valueOf(getPackageInfo(context).versionCode));
            }
        } catch (Exception e) {
        }
        return verCode;
    }

    /**
     * 获取App包名
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 获取PackageInfo
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return pi;
    }

    /**
     * 判断是否Debuggable包
     */
    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
