package com.java.game;

import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Cocos {

    public static void openApp(String appId) {
        Global.openApp(appId);
    }

    public static void openUrl(String url) {
        Global.openUrl(url);
    }

    public static void jumpShop(String packageName) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty("com.android.vending")) {
                goToMarket.setPackage("com.android.vending");
            }
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Global.getActivity().startActivity(goToMarket);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    public static void exitApp() {
    }

    public static void send(String str) {
        Cocos2dxJavascriptJavaBridge.evalString(str);
    }

    public static void openShare(String text) {
        Global.openShare(text);
    }

    public static void setMaxUID(String str) {
    }

    public static String getSystemInfo() {
        return Global.getSystemInfo();
    }

    public static String getVerInfo() {
        return Global.getVerInfo();
    }

    public static void setIsCanTouch(boolean t) {
        Log.d("", "setIsCanTouch: " + t);
        Cocos2dxActivity.setIsCanTouch(t);
    }

    public static void sendGiftPos(int x, int y, int w, int h) {
        Cocos2dxActivity.sendGiftPos(x, y, w, h);
    }

    public static void sendCoinPro(int x, int y, int w, int h) {
        Cocos2dxActivity.sendCoinPro(x, y, w, h);
    }

    public static void sendPhonePos(int x, int y, int w, int h) {
        Cocos2dxActivity.sendPhonePos(x, y, w, h);
    }

    public static void sendErJiPos(int x, int y, int w, int h) {
        Cocos2dxActivity.sendErJiPos(x, y, w, h);
    }

    public static void sendProcessBoxPos(int x, int y, int w, int h) {
        Cocos2dxActivity.sendProcessBoxPos(x, y, w, h);
    }

    public static void shake(int time) {
        ((Vibrator) Global.getActivity().getSystemService(Global.getActivity().VIBRATOR_SERVICE)).vibrate(time);
    }

    public static void sendVipPos(int x, int y, int w, int h) {
        Cocos2dxActivity.sendVipPos(x, y, w, h);
    }

    public static void sendBlockNode(int x, int y, int w, int h, int t) {
    }

    public static void sendAutoPaopaoPos(int x, int y, int w, int h, int r) {
        Cocos2dxActivity.sendAutoPaopaoPos(x, y, w, h, r);
    }

    public static int isAvilible(String appId) {
        return Global.isAvilible(appId);
    }

    //分享 复制
    public static void copy(String text) {
        Global.copy(text);
    }

    public static void UmengOnEvent(String id, String key) {
        Global.UmengOnEvent(id, key);
    }

    public static void sendEmail(String id, String subject, String key) {
        Global.sendEmail(id, subject, key);
    }

    public static void openBanner(String text) {
    }

    public static void openInters() {
    }

    public static int isLoadInters() {
        return Global.isLoadInters();
    }

    public static void openVideo() {
    }

    public static void preloadVideo(String str) {
    }

    public static void preloadInters(String str) {
    }

    public static String getSKey() {
        return Config.C_KEY;
    }

    public static void closeBanner() {
    }
}
