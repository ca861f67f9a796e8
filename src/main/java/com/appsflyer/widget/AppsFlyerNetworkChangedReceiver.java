package com.appsflyer.widget;

import SQ4huOo_painter.StringCipher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import alleDex.Tracker;

import garlaTix.AppUtils;
import garlaTix.DeviceUtils;

public class AppsFlyerNetworkChangedReceiver extends BroadcastReceiver {

    private static String TAG = "";

    static {
        TAG = StringCipher.decrypt(new byte[]{}, "");
    }


    public AppsFlyerNetworkChangedReceiver(Context context) {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(StringCipher.decrypt(new byte[]{}, ""));
        context.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!AppUtils.isMainProcess(context)) {
            return;
        }
        try {
            final boolean isConnected = DeviceUtils.isNetworkConnected(context);
            Log.d(TAG, StringCipher.decrypt(new byte[]{}, "") + isConnected);
            if (isConnected) {
                try {
                    Tracker.refresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            LanreNor.PlatformBridge.getInstance().onNetworkChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
