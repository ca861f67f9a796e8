package com.java.game;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import com.appsflyer.plugin.cocos.v242.AppActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class Global {
    static String copuStr = "";
    static String IDFA = "";
    static String myAID = "";
    static String AppflyerData;
    static String toastStr = "";

    static void copy(String txt) {
        copuStr = txt;
       new Thread() {
            public void run() {
                Looper.prepare();
                ClipboardManager clip = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE); // 获取剪贴板管理器
                ClipData mClipData = ClipData.newPlainText("Label", copuStr);
                clip.setPrimaryClip(mClipData);
            }
        }.start();
    }

    public static void UmengOnEvent(String id, String key) {
    }

    static void paste() {
       new Thread() {
            public void run() {
                Looper.prepare();
                ClipboardManager clip = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                if (!clip.hasPrimaryClip()) {
                    return;
                }
                ClipData cd = clip.getPrimaryClip();
                ClipData.Item item = cd.getItemAt(0);
                String label = clip.getPrimaryClipDescription().getLabel().toString();
                showToast(item.getText().toString());
               Looper.loop();
            }
        }.start();
    }

    public static Context getActivity() {
        return AppActivity.getContext();
    }

    public static String getVerInfo() {
        Map<String, Object> m = new HashMap();
        m.put("", "1.0.2");
        m.put("", 102);
        JSONObject json = new JSONObject(m);
        return json.toString();
    }


    public static String getSystemInfo() {
        Map<String, Object> m = new HashMap();
        int systemSDK = SystemInfo.SystemSDK();
        String systemVersion = SystemInfo.SystemVersion();
        String SystemLanguge = SystemInfo.SystemLanguge(getActivity());
        String SystemFrom = SystemInfo.SystemFrom();
        String SystemModel = SystemInfo.SystemModel();
        String getNetWorkStates = SystemInfo.getNetWorkStates(getActivity());

        String screenInfo = SystemInfo.getScreenInfo(getActivity());
        int isRoot = SystemInfo.isRoot();
        String systemTimeZone = SystemInfo.SystemTimeZone();
        String IMSI = SystemInfo.getIMSI(getActivity());

        String NetConfig = SystemInfo.NetConfig();
        String AndtioID = SystemInfo.AndtioID();
        String UID = SystemInfo.UID();
        m.put("", systemSDK);
        m.put("", systemVersion);
        m.put("lang", SystemLanguge);
        m.put("", SystemFrom);
        m.put("model", SystemModel);
        m.put("network", getNetWorkStates);
        m.put("resolution", screenInfo);
        m.put("root", isRoot);
        m.put("", systemTimeZone);
        m.put("imsi", IMSI);
        m.put("network_config", NetConfig);
        m.put("", AndtioID);
        m.put("uid", UID);
        m.put("", "1.0.2");
        m.put("", 102);


        m.put("pg_hash", sHA1());
        m.put("idfa", IDFA);
        m.put("isLog", Config.IS_LOG);
        m.put("cheack", true);

        JSONObject json = new JSONObject(m);
        return json.toString();
    }

    static void openShare(String text) {
        Intent share_intent = new Intent(Intent.ACTION_VIEW);
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.setType("text/plain");
        share_intent.putExtra(Intent.EXTRA_TEXT, text);
        getActivity().startActivity(share_intent);
    }


    public static void initUmeng(Context ctx, String key) {
    }

    public static String getHex() {
        try {
            PackageManager pm = getActivity().getPackageManager();
            PackageInfo pinfo = pm.getPackageInfo(getActivity().getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = pinfo.signatures;
            byte[] bytes = signatures[0].toByteArray();
            StringBuffer buffer = new StringBuffer();
            for (byte b : bytes) {
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() < 2) {
                    buffer.append(0);
                }
                buffer.append(hex);
            }
            return buffer.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String sHA1() {
        try {
            PackageInfo info = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);

            }
            String result = hexString.toString();
            Logs.d("", result);
            return result;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getAvilible() {
        PackageManager manager = getActivity().getPackageManager();
        List<PackageInfo> pinfo = manager.getInstalledPackages(0);
        String pname = "";
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pname = pname + pn + "/";
            }
            return pname;
        }
        return pname;
    }

    public static int isAvilible(String pkg) {
        PackageManager manager = getActivity().getPackageManager();
        List<PackageInfo> pinfo = manager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(pkg)) {
                    return 1;
                }
            }
        }
        return 0;
    }

    static String getTestDeviceInfo(Context context) {
        return "";
    }

    static void initMax() {
    }

    public static void openApp(String packageName) {
        Intent intent = getActivity().getPackageManager().
                getLaunchIntentForPackage(packageName);
        if (intent != null) {
            getActivity().startActivity(intent);
        }
    }

    public static void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        getActivity().startActivity(i);
    }

    static String getADFrom(int from) {
        String s = "";
        switch (from) {
            case 1:
                s = "";
                break;
            case 2:
                s = "";
                break;
            case 5:
                s = "";
                break;
            case 6:
                s = "";
                break;
            case 10:
                s = "";
                break;
            case 11:
                s = "";
                break;
            case 12:
                s = "";
                break;
            case 15:
                s = "";
                break;
            default:
                s = "";
                break;
        }


        return s;
    }

    static void getIDFA() {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {//耗时
                try {
                    IDFA = AdvertisingIdClient.getGoogleAdId(getActivity().getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void sendEmail(String email, String sub, String content) {
        Intent email_intent = new Intent(
                Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        email_intent.putExtra(Intent.EXTRA_SUBJECT, sub);
        email_intent.putExtra(Intent.EXTRA_TEXT, content);
        getActivity().startActivity(email_intent);
    }

    static void launchAppDetail(String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    static void showToast(final String str) {


    }

    static int isLoadInters() {
        return 0;
    }

}
