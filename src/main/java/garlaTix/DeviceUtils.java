package garlaTix;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.appsflyer.M1FDmH1_painter_2;

/**
 * Device and network checks.
 */
public class DeviceUtils {

    /**
     * 是否有网络连接
     */
    @TargetApi(21)
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo activeInfo = manager.getActiveNetworkInfo();
        if (activeInfo == null || !activeInfo.isAvailable()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (Network network : manager.getAllNetworks()) {
                NetworkInfo info = manager.getNetworkInfo(network);
                if (info != null && info.getType() != ConnectivityManager.TYPE_VPN
                        && info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        } else {
            NetworkInfo[] allInfo = manager.getAllNetworkInfo();
            if (allInfo == null) {
                return false;
            }
            for (NetworkInfo info : allInfo) {
                if (info.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return -1 代表未知， 0 代表 MOBILE, 1 代表 WIFI
     */
    public static int getNetworkType(Context context) {
        if (context == null) {
            return -1;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return -1;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null) {
            return -1;
        }
        return info.getType();
    }

    /**
     * The device id (Android id); "" when the device has none.
     */
    public static String getDeviceId() {
        try {
            String id = Settings.Secure.getString(M1FDmH1_painter_2.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            return TextUtils.isEmpty(id) ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Whether an id taken from a uid string has the device id form: non-empty, ASCII letters and digits only.
     */
    public static boolean isDeviceIdForm(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        for (int i = 0; i < id.length(); i++) {
            char c = id.charAt(i);
            boolean digit = c >= '0' && c <= '9';
            boolean letter = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
            if (!digit && !letter) {
                return false;
            }
        }
        return true;
    }
}
