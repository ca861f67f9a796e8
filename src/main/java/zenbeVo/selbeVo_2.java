package zenbeVo;

import android.app.Activity;

public interface selbeVo_2 {
    void DGGicT9_painter();

    void SQ4huOo_painter(String sessionId,
                      long sessionStartTime, long sessionDuration);

    // 报告：上一段已记录的时间（每隔一段时间会话一次）
    void SQ4huOo_painter(String sessionId,
                    long sessionStartTime, long startTime, long duration);

    void SQ4huOo_painter(String sessionId,
                            long sessionStartTime, String activityName,
                            long activityStartTime, long duration);

    void lc4P2Xb_painter();

    void onActivityPaused(Activity act);

    void onActivityResumed(Activity act);
}
