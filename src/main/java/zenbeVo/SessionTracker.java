/*
 * Tracks foreground sessions and per-activity visible time and reports them through a
 * SessionCallback. init registers a broadcast receiver and activity lifecycle callbacks. Resume
 * and pause events then start sessions, time activities and emit interval reports, and stopping
 * the last started activity ends the session. Every timestamp comes from getCurrentTimeMillis, a
 * wall clock anchored once and advanced by elapsedRealtime. The lifecycle callbacks, the screen
 * receiver and a handler runnable that reports every intervalSeconds all share sessionActive,
 * lastIntervalTime, sessionId and sessionBaseTime.
 */
package zenbeVo;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import alleDex.Tracker;
import alleDex.AppHelper;
import alleDex.AppContextHolder;

public class SessionTracker {

    private final String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    private boolean DEBUG = false;

    /**
     * Both flags start true. The first beginSession therefore creates an ID, and an interval tick
     * before any stop still reports.
     */
    private boolean sessionActive = true, startNewSession = true;
    private boolean unusedFlag = false, unusedFlag2 = false;
    private long sessionStartTime = 0;

    // 高精度时间对齐 (最早初始化)
    private long baseElapsedRealtime = SystemClock.elapsedRealtime();
    /**
     * This pair is captured together and is read only as a pair by getCurrentTimeMillis, so later
     * wall-clock changes do not move tracked times.
     */
    private long baseWallTime = System.currentTimeMillis();

    /**
     * Because it is static, a second SessionTracker instance also refuses init once any instance
     * has finished it.
     */
    private static boolean initialized = false; // 初始化标记
    private List<Activity> activityStack = null; // 跟踪Activity
    private int startedCount = 0;
    /**
     * Replaced only when beginSession runs with startNewSession set, so a restarted session can
     * keep the previous ID.
     */
    private String sessionId = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""); // 会话ID
    /**
     * Start time of the session that owns sessionId. Session end, activity and interval reports
     * carry this rather than sessionStartTime.
     */
    private long sessionBaseTime = 0; // 会话基准时间

    private final Random random = new Random();

    /**
     * lastIntervalTime marks where the next interval slice begins. intervalSeconds sets both the
     * timer period and, plus 10 seconds, the inactivity threshold.
     */
    private long lastIntervalTime = 0, intervalSeconds = 30;

    /**
     * Keyed by activity class name, so two live instances of the same class share and overwrite
     * one entry.
     */
    private final Map<String, Long> activityStartTimes = new LinkedHashMap<>();

    private SessionCallback callback;
    private ScreenReceiver screenReceiver;
    private Activity currentActivity;

    //--------------------------------------------------------------------------------

    public void init(Context ctx, SessionCallback callback) {
        // The flag is set only at the very end of init, so a call that throws part-way leaves init
        // open to be retried.
        if (initialized) {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        resetBaseTimes(); // 初始化高精度时间

        screenReceiver = new ScreenReceiver();
        IntentFilter if2 = new IntentFilter();
        if2.addAction(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        if2.addAction(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        if2.addAction(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        ctx.getApplicationContext().registerReceiver(screenReceiver, if2);

        final Application app = (Application) ctx.getApplicationContext();
        DEBUG = isDebuggable(ctx);
        if (activityStack != null) {
            activityStack.clear();
        }
        activityStack = new LinkedList<>();

        // The callback must be stored before startSession, or its onSessionStart call would be
        // skipped.
        this.callback = callback;

        startSession();

        registerLifecycle(app); // 注册生命周期回调

        //定时Session
        AppContextHolder.getHandler().postDelayed(intervalRunnable, intervalSeconds * 1000);

        // 标记已初始化
        initialized = true;

    }

    private void registerLifecycle(Application app) {

        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity act, Bundle bundle) {
                log(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + act.getComponentName().getClassName());
            }

            @Override
            public void onActivityStarted(Activity act) {
                log(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + act.getComponentName().getClassName());
                // startedCount counts activities between start and stop; reaching zero in
                // onActivityStopped ends the session.
                startedCount++;
            }

            @Override
            public void onActivityResumed(Activity act) {
                try {
                    if (callback != null) {
                        callback.onActivityResumed(act);
                    }

                    Log.v(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    // With no stored value the default 0 makes the gap equal the whole epoch time,
                    // far above 30 s, so the first resume takes the long-gap branch.
                    long timeOut = AppHelper.getByKey(AppContextHolder.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), 0L);
                    long currentTimeOut = System.currentTimeMillis() - timeOut;
                    Log.v(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + currentTimeOut);
                    // Cleared here so that a resume within 30 s of the stored time keeps the
                    // current sessionId if beginSession runs below.
                    startNewSession = false;
                    // Example: stored time 100,000 and now 135,000 gives 35,000 ms, which is over
                    // 30,000, so a new session ID will be generated.
                    if (currentTimeOut > 30 * 1000) {
                        Tracker.sendMap(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), null, true, false);
                        AppHelper.putAndCommitKey(AppContextHolder.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), System.currentTimeMillis());

                        try {
                            com.appsflyer.CrashReporter.trackMessage(AppContextHolder.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                            Log.v(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        startNewSession = true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                String name = act.getComponentName().getClassName();
                log(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + name);
                // A later resume of the same class overwrites the start time, so only the latest
                // visible stretch is measured.
                activityStartTimes.put(name, getCurrentTimeMillis()); // 使用高精度时间

                // A session ended by the last stop or by the screen receiver is restarted here,
                // including onSessionStart.
                if (!sessionActive) {
                    startSession();
                }
                // Runs after any restart. Because beginSession has just reset lastIntervalTime, it
                // only fires when the session was already active and idle for more than (30 + 10)
                // * 1000 = 40,000 ms.
                checkSessionTimeout();
                if (startedCount < 0)
                    startedCount = 0;
            }

            @Override
            public void onActivityPaused(Activity act) {
                try {
                    if (callback != null) {
                        callback.onActivityPaused(act);
                    }

                    Log.v(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    // Any failure in the callback or the store is silently dropped, so the
                    // duration and interval reporting below still run.
                    AppHelper.putAndCommitKey(AppContextHolder.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), System.currentTimeMillis());

                } catch (Exception e) {

                }

                String name = act.getComponentName().getClassName();
                log(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + name);

                // Reports this activity's visible time, then closes the current interval slice.
                onActivityLeft(name);

                if (callback != null) {
                    callback.onPauseComplete();
                }
            }

            @Override
            public void onActivityStopped(Activity act) {
                log(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + act.getComponentName().getClassName());
                startedCount--;
                // endSession ignores repeated calls while the session is inactive, so a second
                // drop to zero reports nothing.
                if (startedCount == 0) {
                    // 使用高精度时间
                    endSession(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                }
            }

            @Override
            public void onActivityDestroyed(Activity act) {
                log(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") +
                        act.getComponentName().getClassName());
            }

            @Override
            public void onActivitySaveInstanceState(Activity act, Bundle bundle) {
            }
        });
    }

    private boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private void log(String text) {
        if (!DEBUG)
            return;
        Log.v(TAG, text);
    }

    /**
     * Returns null when the list is missing or empty. The last element is treated as the top.
     */
    private Activity topActivity() {
        if (activityStack != null && activityStack.size() > 0)
            return activityStack.get(activityStack.size() - 1);
        else
            return null;
    }

    /**
     * Returns false without touching the list when it is missing or empty.
     */
    private boolean removeActivity(Activity act) {
        if (activityStack != null && activityStack.size() > 0) {
            return activityStack.remove(act);
        } else {
            return false;
        }
    }

    //--------------------------------------------------------------------------------

    private void resetBaseTimes() {
        baseElapsedRealtime = SystemClock.elapsedRealtime();
        baseWallTime = System.currentTimeMillis();
    }

    private long getCurrentTimeMillis() {
        // Example: base wall 1,000,000 and base elapsed 5,000; at elapsed 8,000 this returns
        // 1,003,000.
        long elapsed = SystemClock.elapsedRealtime() - baseElapsedRealtime;
        return baseWallTime + elapsed;
    }

    private void startSession() {
        log(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + sessionStartTime);
        if (callback != null) {
            callback.onSessionStart();
        }

        beginSession();
    }

    private void beginSession() {
        // 记录开始时间
        sessionStartTime = getCurrentTimeMillis();

        // 设置新种子防止重复
        random.setSeed(System.currentTimeMillis() + SystemClock.elapsedRealtime());
        // 更新会话ID (基于新基准时间)
        if (startNewSession) {
            // The start time is concatenated with a value from 0 to 999, e.g. 1234567 and 42 give
            // "123456742".
            sessionId = sessionStartTime + "" + random.nextInt(1000);
            sessionBaseTime = sessionStartTime; // 更新基准时间
        }

        // Restarts interval slicing from the session start, so the next onInterval covers only
        // this session.
        this.lastIntervalTime = sessionStartTime; // 从哪个时间点开始的定时会话
        sessionActive = true;

        // 启动定时报告
        scheduleInterval();
    }

    private void checkSessionTimeout() {
        long now = getCurrentTimeMillis();
        // 如果超过一定时间，则认为是新会话
        if ((now - lastIntervalTime) >
                ((intervalSeconds + 10) * 1000)) {
            // Forces a fresh ID and base time but does not call onSessionStart, unlike
            // startSession.
            startNewSession = true;
            beginSession();
        }
    }

    private void endSession(String type) {
        // The guard keeps a session from being reported as ended twice.
        if (!sessionActive)
            return;

        long now = getCurrentTimeMillis();
        long duration = 0;
        if (callback != null) {
            // The duration is measured from the latest beginSession, while the reported start is
            // sessionBaseTime. After a resume that reused the ID, the base precedes this
            // duration's start.
            duration = now - sessionStartTime;
            log(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + type +
                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + duration);

            callback.onSessionEnd(sessionId, sessionBaseTime, duration); // 使用基准时间
        }

        // Stops the interval runnable from reporting or rescheduling until beginSession runs
        // again.
        sessionActive = false; // 关闭计时器
    }

    // 当一个Activity离开屏幕时计用
    private void onActivityLeft(String className) {

        try {
            if (!TextUtils.isEmpty(className)) {
                // A name with no stored start unboxes null and throws; the catch swallows it, so
                // no duration is reported but reportInterval still runs.
                long start = activityStartTimes.remove(className);
                long now = getCurrentTimeMillis();
                long duration = now - start;
                if (callback != null) {
                    reportActivityDuration(sessionId,
                            sessionBaseTime, className, start, duration);
                }
            }
        } catch (Exception ignore) {
        }

        // Runs even when the session is inactive, so a pause after the session ended still emits
        // an interval.
        reportInterval();
    }

    private void reportActivityDuration(String sessionId,
                                        long sessionBaseTime, String activityName,
                                        long activityStartTime, long activityDuration) {
        // Activity durations measured after the session ended are dropped.
        if (!sessionActive) {
            return;
        }
        callback.onActivityDuration(sessionId,
                sessionBaseTime, activityName, activityStartTime, activityDuration);
    }

    // 每隔一段时间报告一次
    private void reportInterval() {
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        try {
            long now = getCurrentTimeMillis();
            if (callback != null) {
                // The slice runs from lastIntervalTime to now. Advancing lastIntervalTime
                // afterwards makes consecutive slices contiguous without overlap.
                long duration = now - lastIntervalTime;
                callback.onInterval(sessionId, sessionBaseTime, lastIntervalTime, duration);
                // Not updated when callback is null, so the next slice would then still start at
                // the old mark.
                lastIntervalTime = now;

                Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + duration);

            }
        } catch (Exception e) {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            e.printStackTrace();
        }

        // 重新调度定时器
        scheduleInterval();
    }

    private void scheduleInterval() {
        try {
            // Removing first keeps this path to at most one pending post, so each report pushes
            // the next tick a full period later.
            AppContextHolder.getHandler().removeCallbacks(intervalRunnable);
        } catch (Exception ignore) {
        }
        try {
            AppContextHolder.getHandler().
                    postDelayed(intervalRunnable, intervalSeconds * 1000);
        } catch (Exception ignore) {
        }
    }

    private final Runnable intervalRunnable = new Runnable() {
        @Override
        public void run() {
            // Returning without rescheduling ends the tick chain; only scheduleInterval from
            // beginSession or reportInterval restarts it.
            if (!sessionActive)
                return;
            reportInterval(); // 定期执行报告
        }
    };

    private class ScreenReceiver extends BroadcastReceiver {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Stores the most recent action received.
            action = intent.getAction();
            if (SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "").equals(action)) {
                Log.v(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            } else if (SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "").equals(action)) {
                Log.v(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                // Flushes the open slice before going inactive, so time up to this broadcast is
                // counted.
                if (sessionActive) {
                    reportInterval();
                }
                // Marks the session inactive without calling onSessionEnd, so the next resume
                // starts a session through startSession.
                sessionActive = false;

            } else {
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "").equals(action);
            }
        }
    }

    private void placeholder() {
    }

    private void placeholder2(Application p1) {
    }

}
