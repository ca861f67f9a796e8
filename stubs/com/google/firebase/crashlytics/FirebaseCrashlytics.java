// Stand-in for Firebase Crashlytics' FirebaseCrashlytics: keeps the user id and records each
// non-fatal exception and log line (log + lists a test can read); nothing is sent anywhere.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private String userId;
    private final List<Throwable> recorded = new ArrayList<>();
    private final List<String> logLines = new ArrayList<>();

    /**
     * No FirebaseApp has to be set up first, unlike the real getInstance.
     */
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setUserId(String id) {
        userId = id;
        Log.i(TAG, "setUserId " + id);
    }

    /**
     * A null throwable is stored and logged here, while Crashlytics ignores it with a warning.
     */
    public void recordException(Throwable throwable) {
        synchronized (this) {
            recorded.add(throwable);
        }
        Log.w(TAG, "non-fatal recorded for user " + userId, throwable);
    }

    public void log(String message) {
        synchronized (this) {
            logLines.add(message);
        }
        Log.i(TAG, "log " + message);
    }

    /** For tests. */
    public synchronized String getUserId() {
        return userId;
    }

    /** For tests: the exceptions recorded, oldest first. */
    public synchronized List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(recorded);
    }

    /** For tests: the log lines, oldest first. */
    public synchronized List<String> getLogLines() {
        return new ArrayList<>(logLines);
    }
}
