// Stand-in for the ironSource "gold" SDK entry point GoldSourceVersionF (not the public LevelPlay
// API; shaped by the app's one call): keeps the debug settings and records the initialisation
// (app key and user tag) in the log and for a test to read.
package com.ironsource.gold;

import android.util.Log;

import com.ironsource.conf.DebugSettings;

public class GoldSourceVersionF {
    private static final String TAG = "IronSourceGold";
    private static final GoldSourceVersionF INSTANCE = new GoldSourceVersionF();

    private DebugSettings debugSettings;
    private String appKey;
    private String userTag;

    public static GoldSourceVersionF getInstance() {
        return INSTANCE;
    }

    public synchronized GoldSourceVersionF setDebugSettings(DebugSettings settings) {
        this.debugSettings = settings;
        return this;
    }

    public synchronized void initialize(String appKey, String userTag) {
        this.appKey = appKey;
        this.userTag = userTag;
        Log.i(TAG, "initialize appKey=" + appKey + " user=" + userTag + " " + debugSettings);
    }

    /** For tests: the app key given to initialize, or null before it. */
    public synchronized String getInitializedAppKey() {
        return appKey;
    }

    /** For tests: the user tag given to initialize, or null before it. */
    public synchronized String getInitializedUserTag() {
        return userTag;
    }
}
