/*
 * Declares the events a session tracker reports: session start and end, periodic interval slices,
 * per-activity visible durations and activity pause/resume notifications, with times as
 * millisecond values.
 */
package zenbeVo;

import android.app.Activity;

public interface SessionCallback {
    void onSessionStart();

    void onSessionEnd(String sessionId,
                      long sessionStartTime, long sessionDuration);

    // 报告：上一段已记录的时间（每隔一段时间会话一次）
    void onInterval(String sessionId,
                    long sessionStartTime, long startTime, long duration);

    /**
     * activityStartTime and duration are in milliseconds, and sessionStartTime is the session's
     * base time, which can be earlier than the last restart of timing.
     */
    void onActivityDuration(String sessionId,
                            long sessionStartTime, String activityName,
                            long activityStartTime, long duration);

    void onPauseComplete();

    void onActivityPaused(Activity act);

    void onActivityResumed(Activity act);
}
