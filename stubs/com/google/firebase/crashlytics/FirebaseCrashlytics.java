// Stand-in for Firebase Crashlytics' FirebaseCrashlytics: keeps the user id and records each
// non-fatal exception (log + a list a test can read); nothing is sent anywhere.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private String userId;
    private final List<Throwable> recorded = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setUserId(String id) {
        userId = id;
        Log.i(TAG, "setUserId " + id);
    }

    public void recordException(Throwable throwable) {
        synchronized (this) {
            recorded.add(throwable);
        }
        Log.w(TAG, "non-fatal recorded for user " + userId, throwable);
    }

    /** For tests. */
    public synchronized String getUserId() {
        return userId;
    }

    /** For tests: the exceptions recorded, oldest first. */
    public synchronized List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(recorded);
    }
}
