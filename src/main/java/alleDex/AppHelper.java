package alleDex;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.appsflyer.DebugLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

import SQ4huOo_painter.StringCipher;

@SuppressLint("ApplySharedPref")
public class AppHelper {
    private static SharedPreferences preferences;

    /**
     * 获取本地数据存储对象
     */
    private static synchronized SharedPreferences getSharedPreferences(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(context.getPackageName() + StringCipher.decrypt(new byte[]{}, ""), Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /**
     * 缓存key/value相关数据
     *
     * @param context context
     * @param key     key
     * @param value   value
     */
    public static void putAndCommitKey(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putInt(key, value).commit();
    }

    /**
     * 缓存key/value相关数据
     *
     * @param context context
     * @param key     key
     * @param value   value
     */
    public static void putAndCommitKey(Context context, String key, float value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putFloat(key, value).commit();
    }

    /**
     * 缓存key/value相关数据
     *
     * @param context context
     * @param key     key
     * @param value   value
     */
    public static void putAndCommitKey(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putLong(key, value).commit();
    }

    /**
     * 缓存key/value相关数据
     *
     * @param context context
     * @param key     key
     * @param value   value
     */
    public static void putAndCommitKey(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putString(key, value).commit();
    }

    /**
     * 缓存key/value相关数据
     *
     * @param context context
     * @param key     key
     * @param value   value
     */
    public static void putAndCommitKey(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    /**
     * 读取key/value相关数据
     *
     * @param context context
     * @param key     key
     */
    public static int getByKey(Context context, String key, int defValue) {
        if (context == null) {
            return defValue;
        }
        return getSharedPreferences(context).getInt(key, defValue);
    }

    /**
     * 读取key/value相关数据
     *
     * @param context context
     * @param key     key
     */
    public static float getByKey(Context context, String key, float defValue) {
        if (context == null) {
            return defValue;
        }
        return getSharedPreferences(context).getFloat(key, defValue);
    }

    /**
     * 读取key/value相关数据
     *
     * @param context context
     * @param key     key
     */
    public static long getByKey(Context context, String key, long defValue) {
        if (context == null) {
            return defValue;
        }
        return getSharedPreferences(context).getLong(key, defValue);
    }

    /**
     * 读取key/value相关数据
     *
     * @param context context
     * @param key     key
     */
    public static String getByKey(Context context, String key, String defValue) {
        if (context == null) {
            return defValue;
        }
        return getSharedPreferences(context).getString(key, defValue);
    }

    /**
     * 读取key/value相关数据
     *
     * @param context context
     * @param key     key
     */
    public static Boolean getByKey(Context context, String key, Boolean defValue) {
        if (context == null) {
            return defValue;
        }
        return getSharedPreferences(context).getBoolean(key, defValue);
    }

    /**
     * dp转px
     */
    public static int dpToPx(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(dpValue * scale);
    }

    public static String removeNotAnsii(String input) {
        if (TextUtils.isEmpty(input))
            return "";
        String modifyStr = input.replaceAll(StringCipher.decrypt(new byte[]{}, ""), " ");
        return modifyStr.trim();
    }

    /**
     * 获取网络类型
     */
    public static String getNetString(Context context) {
        if (context == null)
            return "";
        // 获得ConnectivityManager对象
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(StringCipher.decrypt(new byte[]{}, ""));
        if (connMgr == null)
            return "";
        // 获取ConnectivityManager对象对应的NetworkInfo对象
        NetworkInfo activeNetInfo = connMgr.getActiveNetworkInfo();
        if (activeNetInfo != null) {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return StringCipher.decrypt(new byte[]{}, "");
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String netString = activeNetInfo.getExtraInfo();
                if (netString != null)
                    netString = removeNotAnsii(netString);
                if (TextUtils.isEmpty(netString))
                    netString = StringCipher.decrypt(new byte[]{}, "");
                return netString;
            } else
                return StringCipher.decrypt(new byte[]{}, "");
        } else {
            return StringCipher.decrypt(new byte[]{}, "");
        }
    }

    /**
     * 判断手机是否设置了代理
     *
     * @return true表示设置了代理，false表示没有设置代理
     */
    public static boolean isProxy() {
        boolean isProxy = false;
        Properties props = System.getProperties(); //获得系统属性集
        String property1 = props.getProperty(StringCipher.decrypt(new byte[]{}, ""));
        String property2 = props.getProperty(StringCipher.decrypt(new byte[]{}, ""));
        String property3 = props.getProperty(StringCipher.decrypt(new byte[]{}, ""));
        String property4 = props.getProperty(StringCipher.decrypt(new byte[]{}, ""));
        if (property1 != null || property2 != null || property3 != null || property4 != null) {
            isProxy = true;
        }
        return isProxy;
    }

    public static boolean isVPN() {
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            while (niList.hasMoreElements()) {
                NetworkInterface intf = niList.nextElement();
                String name = intf.getName();
                name = name == null ? "" : name;
                if (name.contains(StringCipher.decrypt(new byte[]{}, "")) || name.equals(StringCipher.decrypt(new byte[]{}, "")) || name.contains(StringCipher.decrypt(new byte[]{}, "")))
                    return true;
            }
        } catch (SocketException e) {
            Log.e(StringCipher.decrypt(new byte[]{}, ""), StringCipher.decrypt(new byte[]{}, ""));
        }
        return false;
    }

    public static void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName(StringCipher.decrypt(new byte[]{}, ""));
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName(StringCipher.decrypt(new byte[]{}, ""));
            Method declaredMethod = cls.getDeclaredMethod(StringCipher.decrypt(new byte[]{}, ""));
            declaredMethod.setAccessible(true);
            Object instance = declaredMethod.invoke(null);
            Field declaredField = cls.getDeclaredField(StringCipher.decrypt(new byte[]{}, ""));
            declaredField.setAccessible(true);
            declaredField.setBoolean(instance, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openApp(Context context, String packageName) {
        try {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                if (packageName.equals(StringCipher.decrypt(new byte[]{}, ""))) {
                    launchIntent.setComponent(new ComponentName(StringCipher.decrypt(new byte[]{}, ""), StringCipher.decrypt(new byte[]{}, "")));
                }
                context.startActivity(launchIntent);
            } else
                Toast.makeText(context, StringCipher.decrypt(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, StringCipher.decrypt(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean checkAppInstalled(Context context, String packageName) {
        boolean checkResult = false;
        try {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);             /**判断是否安装*/
            if (launchIntent != null) {
                checkResult = true;
            }
        } catch (Exception e) {
        }
        return checkResult;
    }

    public static String getMetaData(Context context, String key) {
        String result = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            result = appInfo.metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getCurrentTime() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    public static String postHttp(String url, String data) {
        try {
            URL u = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) u.openConnection();
            connection.setRequestMethod(StringCipher.decrypt(new byte[]{}, ""));
            connection.setReadTimeout(5000);
            connection.setConnectTimeout(5000);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            OutputStream os = connection.getOutputStream();
            os.write(data.getBytes());
            os.flush();

            int status = connection.getResponseCode();
            DebugLog.v(StringCipher.decrypt(new byte[]{}, ""), StringCipher.decrypt(new byte[]{}, "") + status);
            if (status == HttpURLConnection.HTTP_OK) {
                InputStream in = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder resultBuilder = new StringBuilder();
                String tmp = null;
                while ((tmp = reader.readLine()) != null) {
                    resultBuilder.append(tmp);
                }
                return resultBuilder.toString();
            } else {
                DebugLog.v(StringCipher.decrypt(new byte[]{}, ""), StringCipher.decrypt(new byte[]{}, "")+ (status + StringCipher.decrypt(new byte[]{}, "") + url));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getHttp(String url) {
        try {
            URL u = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) u.openConnection();
            connection.setReadTimeout(5000);
            connection.setConnectTimeout(5000);
            connection.setDoInput(true);
            connection.setUseCaches(false);

            int status = connection.getResponseCode();
            DebugLog.v(StringCipher.decrypt(new byte[]{}, ""), StringCipher.decrypt(new byte[]{}, "") + status);
            if (status == HttpURLConnection.HTTP_OK) {
                InputStream in = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder resultBuilder = new StringBuilder();
                String tmp = null;
                while ((tmp = reader.readLine()) != null) {
                    resultBuilder.append(tmp);
                }
                return resultBuilder.toString();
            } else {
                DebugLog.v(StringCipher.decrypt(new byte[]{}, ""), StringCipher.decrypt(new byte[]{}, "")+ (status + StringCipher.decrypt(new byte[]{}, "") + url));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
