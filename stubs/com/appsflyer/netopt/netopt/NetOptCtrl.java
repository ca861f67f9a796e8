// Stand-in for the vendor net-opt SDK's NetOptCtrl (not public; shaped by the app's calls).
// setNetOptConfig turns net-opt on for a non-empty JSON object config (off for "" or anything
// else) and tells the listener on the main looper; the activity lifecycle calls keep the current
// activity. Everything handed over is logged; tests can read the state.
package com.appsflyer.netopt.netopt;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.netopt.netopt.listener.NetOptListener;

import org.json.JSONException;
import org.json.JSONObject;

public class NetOptCtrl {
    private static final String TAG = "NetOpt";
    private static final NetOptCtrl INSTANCE = new NetOptCtrl();

    private final Handler main = new Handler(Looper.getMainLooper());
    private NetOptListener listener;
    private String config = "";
    private String uid = "";
    private boolean enabled;
    private Activity activity;

    public static NetOptCtrl getInstance() {
        return INSTANCE;
    }

    public synchronized void setNetOptListener(NetOptListener listener) {
        this.listener = listener;
    }

    public void setNetOptConfig(String json, String uid) {
        final boolean on;
        final NetOptListener l;
        synchronized (this) {
            this.config = json == null ? "" : json;
            this.uid = uid;
            on = isJsonObject(this.config);
            this.enabled = on;
            l = listener;
        }
        Log.i(TAG, "setNetOptConfig uid=" + uid + " enabled=" + on + " config=" + json);
        if (l != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    l.onEnable(on);
                }
            });
        }
    }

    private static boolean isJsonObject(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            return new JSONObject(text).length() > 0;
        } catch (JSONException e) {
            return false;
        }
    }

    public synchronized void onActivityStarted(Activity activity) {
        this.activity = activity;
        Log.d(TAG, "onActivityStarted " + activity);
    }

    public synchronized void onActivityResumed(Activity activity) {
        this.activity = activity;
        Log.d(TAG, "onActivityResumed " + activity);
    }

    public synchronized void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
        Log.d(TAG, "onActivityDestroyed " + activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + activity + " " + requestCode + " " + resultCode + " " + data);
    }

    /** For tests: whether the last config turned net-opt on. */
    public synchronized boolean isEnabled() {
        return enabled;
    }

    /** For tests: the last config and uid given to setNetOptConfig. */
    public synchronized String getConfig() {
        return config;
    }

    public synchronized String getUid() {
        return uid;
    }

    /** For tests: the activity last started or resumed and not yet destroyed. */
    public synchronized Activity getCurrentActivity() {
        return activity;
    }
}
