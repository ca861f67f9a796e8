// Stand-in for the Cocos Creator 3.x template's com.cocos.service.SDKWrapper: the hub that hands
// the activity and its lifecycle to the service SDKs. No service SDK is bundled here, so it keeps
// the activity it was given and records (log + list) each lifecycle call it is handed.
package com.cocos.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SDKWrapper {
    private static final String TAG = "SDKWrapper";
    private static final SDKWrapper INSTANCE = new SDKWrapper();

    private final List<String> calls = new ArrayList<>();
    private Context context;

    public static SDKWrapper shared() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
        record("init " + context.getClass().getName());
    }

    /** The context given to init, until onDestroy. */
    public Context getContext() {
        return context;
    }

    public void onResume() { record("onResume"); }
    public void onPause() { record("onPause"); }
    public void onStart() { record("onStart"); }
    public void onRestart() { record("onRestart"); }
    public void onStop() { record("onStop"); }
    public void onBackPressed() { record("onBackPressed"); }
    public void onLowMemory() { record("onLowMemory"); }

    public void onDestroy() {
        record("onDestroy");
        context = null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        record("onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public void onNewIntent(Intent intent) { record("onNewIntent " + intent); }
    public void onConfigurationChanged(Configuration newConfig) { record("onConfigurationChanged " + newConfig); }
    public void onRestoreInstanceState(Bundle savedInstanceState) { record("onRestoreInstanceState " + savedInstanceState); }
    public void onSaveInstanceState(Bundle outState) { record("onSaveInstanceState " + outState); }

    private void record(String call) {
        synchronized (calls) {
            calls.add(call);
        }
        Log.d(TAG, call);
    }

    /** For tests: the calls handed to the wrapper, oldest first. */
    public List<String> getCalls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }
}
