package garlaTix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.appsflyer.DebugLog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterOutputStream;

import org.json.JSONObject;

@SuppressLint("ApplySharedPref")
public class AppUtils {
    private static String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    public static String uriPrefix = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    private static SharedPreferences prefs;
    private static String targetPackage = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    public static void putAndCommitKey(Context context, String key, int value) {
        if(context == null)
            return;
        SharedPreferences pref = getSharedPreferences(context);
        pref.edit().putInt(key,value).commit();
    }

    public static void putAndCommitKey(Context context, String key, float value) {
        if(context == null)
            return;
        SharedPreferences pref = getSharedPreferences(context);
        pref.edit().putFloat(key,value).commit();
    }

    public static void putAndCommitKey(Context context, String key, long value) {
        if(context == null)
            return;
        SharedPreferences pref = getSharedPreferences(context);
        pref.edit().putLong(key,value).commit();
    }

    public static void putAndCommitKey(Context context, String key, String value) {
        if(context == null)
            return;
        value = encryptString(context, value, context.getPackageName());
        SharedPreferences pref = getSharedPreferences(context);
        pref.edit().putString(key,value).commit();
    }

    public static void putAndCommitKey(Context context, String key, boolean value) {
        if(context == null)
            return;
        SharedPreferences pref = getSharedPreferences(context);
        pref.edit().putBoolean(key,value).commit();
    }

    public static int getByKey(Context context, String key, int defValue) {
        if(context == null)
            return defValue;
        SharedPreferences pref = getSharedPreferences(context);
        return pref.getInt(key, defValue);
    }

    public static float getByKey(Context context, String key, float defValue) {
        if(context == null)
            return defValue;
        SharedPreferences pref = getSharedPreferences(context);
        return pref.getFloat(key, defValue);
    }

    public static long getByKey(Context context, String key, long defValue) {
        if(context == null)
            return defValue;
        SharedPreferences pref = getSharedPreferences(context);
        return pref.getLong(key, defValue);
    }

    public static String getByKey(Context context, String key, String defValue) {
        if(context == null)
            return defValue;
        SharedPreferences pref = getSharedPreferences(context);
        String value = pref.getString(key, null);
        if (value == null) {
            return defValue;
        }
        value = decryptString(context, value, context.getPackageName());
        return value;
    }

    public static Boolean getByKey(Context context, String key, Boolean defValue) {
        if(context == null)
            return defValue;
        SharedPreferences pref = getSharedPreferences(context);
        return pref.getBoolean(key, defValue);
    }

    private static synchronized SharedPreferences getSharedPreferences(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(
                    context.getPackageName() + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static int dpToPx(Context context, final int dp) {
        return Math.round(dp * (context.getResources().getDisplayMetrics().density));
    }

    public static String removeNotAnsii(String str) {
        if(TextUtils.isEmpty(str))
            return "";
        str = str.replaceAll(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), " ");
        str = str.trim();
        return str;
    }

    public static String getNetString(Context context) {
        if (context == null) {
            return "";
        }
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")
        );
        if(connectivityManager == null) {
            return "";
        }
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null) {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String extra = activeNetInfo.getExtraInfo();
                if(extra != null)
                    extra = removeNotAnsii(extra);
                return TextUtils.isEmpty(extra)?
                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
                     ""): extra;
            } else {
                return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            }
        } else {
            return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
        }
    }

    public static boolean isProxy() {
        Properties props = System.getProperties();
        String proxyHost = props.getProperty(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        String proxyPort = props.getProperty(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

        String proxyHostSSL = props.getProperty(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        String proxyPortSSL = props.getProperty(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        if (proxyHost != null || proxyPort != null || proxyHostSSL != null || proxyPortSSL != null) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isVPN() {
        try {
            Enumeration en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = (NetworkInterface) en.nextElement();
                String name = intf.getName();
                if (name == null)
                    name = "";
                if (name.contains(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")) || name.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")) || name.contains(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    return true;
                }
            }
        } catch (Exception ex) {
            Log.e(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        }
        return false;
    }

    public static void closeAndroidPDialog() {
        try {
            java.lang.Class<?> aClass = java.lang.Class.forName(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            java.lang.reflect.Constructor constructor = aClass.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> aClass = Class.forName(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            Method method = aClass.getDeclaredMethod(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            method.setAccessible(true);
            Object activityThread = method.invoke(null);
            Field mHiddenApiWarningShown = aClass.getDeclaredField(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openApp(Context context, String packageName) {
        try{
            // 通过包名获取此APP的启动Intent
            Intent  resolveIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if(resolveIntent != null) {
                if(packageName.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                    resolveIntent.setComponent(new ComponentName(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                     SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")));
                }
                context.startActivity(resolveIntent);
            }else{
                Toast.makeText(context, SQ4huOo_painter.StringCipher.decrypt(new byte[]{53, 91, 94, 70, 16, 7, 17, 67, 23, 81, 95, 3,
                 18, 19, 89, 90, 68, 70, 4, 75, 94, 70, 68 }, ""), Toast.LENGTH_SHORT).show();
            }
        }catch(Exception e){
            Toast.makeText(context, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean checkAppInstalled(Context context, final String pkgName) {
        boolean result = false;
        try {
            result = context.getPackageManager().getLaunchIntentForPackage(pkgName) != null;
        } catch (Exception e) {

        }
        return result;
    }

    public static String getMetaData(Context context, String key) {
        String metaValue = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            return  bundle.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return metaValue;
    }

    public static int getCurrentTime() {
        return (int)(System.currentTimeMillis() / 1000);
    }

    public static String postHttp(String path, String msg) {
        URL url = null;
        try {
            url = new URL(path);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            httpURLConnection.setReadTimeout(5000);
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setUseCaches(false);
            OutputStream os = httpURLConnection.getOutputStream();
            os.write(msg.getBytes());
            os.flush();

            int responseCode = httpURLConnection.getResponseCode();
            DebugLog.v(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + responseCode);

            if (responseCode == 200) {
                InputStream is = httpURLConnection.getInputStream();

                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder stringBuilder = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                return stringBuilder.toString();
            } else {
                DebugLog.v(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                        SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + responseCode + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + path);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String encryptString(Context context, String value, String suffixKey) {
        if(Build.VERSION.SDK_INT >= 23) {
            try {
                if (!TextUtils.isEmpty(suffixKey)) {
                    value += SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + suffixKey;
                }
                return Xi0KUVa_painter.AppCipher.getInstance(context).encrypted(value, null);
            } catch(Exception e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return Xi0KUVa_painter.TextCipher.encrypt(value, context.getPackageName());
        }
    }

    public static String decryptString(Context context, String encryptValue, String suffixKey) {
        if(TextUtils.isEmpty(encryptValue)) {
            return "";
        }
        if(Build.VERSION.SDK_INT >= 23) {
            try {
                String decryptValue = Xi0KUVa_painter.AppCipher.getInstance(context).decrypted(encryptValue, null);
                if(!TextUtils.isEmpty(suffixKey) && !TextUtils.isEmpty(decryptValue)) {
                    suffixKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + suffixKey;
                    if(decryptValue.endsWith(suffixKey)) {
                        decryptValue = decryptValue.substring(0, decryptValue.lastIndexOf(suffixKey));
                    } else {
                        decryptValue = "";
                    }
                }
                return decryptValue;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return Xi0KUVa_painter.TextCipher.decrypt(encryptValue, context.getPackageName());
        }
    }

    public static void saveFile(Context context, String key, String value, final boolean isEncrypt) {
        BufferedWriter writer = null;
        try {
            FileOutputStream out = context.openFileOutput(key, Context.MODE_PRIVATE);
            writer = new BufferedWriter(new OutputStreamWriter(out));
            if(isEncrypt) {
                value = encryptString(context, value, context.getPackageName());
            }
            writer.write(value);
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if(writer!=null) writer.close();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String loadFile(Context context, String key, boolean isDecrypt) {
        StringBuilder content = new StringBuilder();
        BufferedReader reader = null;
        try {
            FileInputStream in = context.openFileInput(key);
            reader = new BufferedReader(new InputStreamReader(in));
            String line = "";
            while ((line = reader.readLine()) != null) {
                content.append(line);
            }
        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }finally {
            try {if(reader!=null) reader.close();} catch(Exception e) { e.printStackTrace();}
        }
        if(isDecrypt) {
            return decryptString(context, content.toString(), context.getPackageName());
        } else {
            return content.toString();
        }
    }

    public static boolean isHitProbability(double rate) {
        if(rate >= 100) {
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return true;
        }
        if(rate <= 0) {
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return false;
        }
        double tick = Math.random() * 100d;
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + rate + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + tick);
        return rate >= tick;
    }


    public static Map<String, String> parseJsonStrToMap(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            JSONObject jObject = new JSONObject(jsonStr);
            // json的字段
            Iterator<String> keyIter = jObject.keys();
            Map<String, String > result = new HashMap<String, String>();
            while (keyIter.hasNext()) {
                String key = keyIter.next();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                String value = jObject.has(key) ? jObject.getString(key) : "";
                result.put(key, value);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String deflateToBase64(String input) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DeflaterOutputStream dos = new DeflaterOutputStream(baos);
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                dos.write(input.getBytes(StandardCharsets.UTF_8));
                dos.finish();
                return new String(Base64.getEncoder().encode(baos.toByteArray()), StandardCharsets.UTF_8);
            } else if (Build.VERSION.SDK_INT >= 19) {
                dos.write(input.getBytes(StandardCharsets.UTF_8));
                dos.finish();
                return new String(android.util.Base64.encode(baos.toByteArray(), android.util.Base64.DEFAULT), StandardCharsets.UTF_8);
            } else {
                dos.write(input.getBytes());
                dos.finish();
                return new String(android.util.Base64.encode(baos.toByteArray(), android.util.Base64.DEFAULT));
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }finally {
            try {
                dos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String inflateFromBase64(String input) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        InflaterOutputStream ios = new InflaterOutputStream(baos);
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                ios.write(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)));
                return new String(baos.toByteArray(), StandardCharsets.UTF_8);
            } else if (Build.VERSION.SDK_INT >= 19) {
                ios.write(android.util.Base64.decode(input.getBytes(StandardCharsets.UTF_8), android.util.Base64.DEFAULT));
                return new String(baos.toByteArray(), StandardCharsets.UTF_8);
            } else {
                ios.write(android.util.Base64.decode(input.getBytes(), android.util.Base64.DEFAULT));
                return new String(baos.toByteArray());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                ios.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static Intent buildIntent(Context context, String spName, boolean refer, String sk) {
        if(refer && !DeviceUtils.isNetworkConnected(context)) {
            return null;
        }
        String oldPN = context.getPackageName();
        String oldKey = oldPN;
        if(oldPN!=null && oldPN.length()>4) {
            oldKey = oldPN.substring(4, oldPN.length());
        }
        oldKey = oldKey.replace('.', '_');
        if(!TextUtils.isEmpty(spName) && !TextUtils.equals(spName, context.getPackageName())) {
            oldPN = spName + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + oldKey;
            if(!TextUtils.isEmpty(sk)) {
                oldPN += SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + sk;
            }
        } else {
            oldPN = context.getPackageName();
        }
        String scheme = uriPrefix + oldPN;
        Intent quotedIntent = new Intent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                Uri.parse(scheme));
        quotedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        // 设置包名跳转
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(quotedIntent,0)) {
            if (TextUtils.equals(resolveInfo.activityInfo.applicationInfo.packageName, targetPackage)) {
                quotedIntent.setComponent(new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name));
                break;
            }
        }
        return quotedIntent;
    }
    /**
     * 根据包名构建跳转Intent
     *
     * @param context
     * @param pkgName
     */
    public static Intent buildIntent(Context context, String pkgName, String sk, boolean check) {
        if(check && !DeviceUtils.isNetworkConnected(context)) {
            return null;
        }
        if (!TextUtils.isEmpty(pkgName) && !TextUtils.equals(pkgName, context.getPackageName())) {
            pkgName = pkgName + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + sk;
        } else {
            pkgName = context.getPackageName();
        }
        String scheme = uriPrefix + pkgName;
        Intent quotedIntent = new Intent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), Uri.parse(scheme));
        quotedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        // 设置包名跳转
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(quotedIntent,0)) {
            if (TextUtils.equals(resolveInfo.activityInfo.applicationInfo.packageName, targetPackage)) {
                quotedIntent.setComponent(new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name));
                break;
            }
        }
        return quotedIntent;
    }

    public static void launchApp(Activity activity, String pacakgeName, String sk) {
        try{
            Intent intent = buildIntent(activity, pacakgeName, true, sk);
            if(intent != null) {
                activity.startActivity(intent);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static void openUrl(Activity activity, String url) {
        try{
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.startActivity(new Intent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), Uri.parse(url)));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static void openWithFallback(Activity activity, String pacakgeName, String sk) {
        try{
            Intent intent = buildIntent(activity, pacakgeName, sk, false);
            if(intent != null) {
                activity.startActivity(intent);
            }else {
                //直接跳转
                activity.startActivity(new Intent(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                        Uri.parse(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + pacakgeName +
                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + sk)));
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private static String processName = null;
    public static String getProcessName(Context context) {
        if(!TextUtils.isEmpty(processName)) {
            return processName;
        }
        processName = readProcessName(android.os.Process.myPid());
        if(!TextUtils.isEmpty(processName)) {
            return processName;
        }

        try {
            int pid = android.os.Process.myPid();
            processName = readProcessName(pid);
            if(!TextUtils.isEmpty(processName)) {
                return processName;
            }
            ActivityManager manager =
                    (ActivityManager) context.getSystemService(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            if (manager == null) {
                return processName;
            }

            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo.pid == pid) {
                    processName = processInfo.processName;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return processName;
    }

    private static String readProcessName(int pid) {
        BufferedReader cmdlineReader = null;
        try {
            cmdlineReader = new BufferedReader(new FileReader(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + pid + SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
               "")));
            String processName = cmdlineReader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cmdlineReader != null) {
                try {
                    cmdlineReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        if (TextUtils.equals(context.getPackageName(), processName)) {
            return true;
        }
        return false;
    }
}
