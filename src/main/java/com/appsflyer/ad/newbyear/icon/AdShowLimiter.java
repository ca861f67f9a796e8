/*
 * Limits how often an ad may be shown for one placement, by a minimum gap between shows and a
 * daily cap. The show count is stored per placement through garlaTix.AppUtils, but the last show
 * time lives only in this object, so a new instance starts with no gap limit. Callers check
 * canShowAd, call addShowCount after a show, and call onNewDay to reset the cap.
 */
package com.appsflyer.ad.newbyear.icon;

import android.content.Context;
import android.util.Log;

public class AdShowLimiter {
    private final String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    private static String keyPrefix = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    private Context context;
    /**
     * Any value of zero or below turns off the daily cap.
     */
    private int dailyMax = -1;
    /**
     * Any value of zero or below turns off the gap check.
     */
    private long intervalSeconds = -1;
    private int showCount = 0;
    private long lastShowTime = 0;
    private String placement = "";

    public AdShowLimiter(Context context, String placement) {
        this.context = context;
        this.placement = placement;
        // Restores the stored count for this placement, passing 0 as the default.
        this.showCount = garlaTix.AppUtils.getByKey(context, getStorageKey(), 0);
    }

    private String getStorageKey() {
        return keyPrefix + this.placement;
    }

    private void saveShowCount() {
        garlaTix.AppUtils.putAndCommitKey(this.context, getStorageKey(), this.showCount);
    }

    // Limited while still inside the interval since the last show, or once the daily maximum is reached.
    private boolean isLimited() {
        long now = System.currentTimeMillis();
        boolean limitByInterval = false;
        // Seconds are turned into milliseconds, and the bound is inclusive: with an interval of 30
        // and a show 20,000 ms ago, 20000 <= 30000 blocks the ad.
        if (this.intervalSeconds > 0 && now - this.lastShowTime <= this.intervalSeconds * 1000) {
            limitByInterval = true;
        }

        boolean limitByDailyMax = false;
        if (this.dailyMax > 0 && this.showCount >= this.dailyMax) {
            limitByDailyMax = true;
        }

        boolean ret = limitByInterval || limitByDailyMax;

        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + placement
                + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + ret
                + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")
                + (now - lastShowTime)
                + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + intervalSeconds
                + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + showCount
                + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + dailyMax);
        return ret;
    }

    /**
     * The class keeps no date, so the caller must detect a day change and call this method.
     */
    public void onNewDay() {
        this.showCount = 0;
        saveShowCount();
    }

    public void setConfigDailyMax(int dailyMax) {
        this.dailyMax = dailyMax;
    }

    public void setConfigTimeInterval(int sec) {
        this.intervalSeconds = sec;
    }

    public void addShowCount() {
        this.showCount += 1;
        this.lastShowTime = System.currentTimeMillis();
        saveShowCount();
    }

    public boolean canShowAd() {
        return !isLimited();
    }
}
