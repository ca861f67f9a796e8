/*
 * Base for ads with display caps. Each ad counts shows in two scopes: a loop count kept only in
 * memory and a daily count written to storage under a subclass-supplied key. Subclasses call
 * addShowCount after a show. The owner calls onNewDay at day rollover and resetLoopCount at the
 * end of each cycle, and queries isLimited or isAlmostLimited before showing.
 */
package garvoLix;

import android.content.Context;
import android.util.Log;

/**
 * 广告基础类
 */
public abstract class AdBase {
    private final String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
            "");
    private Context context;
    /**
     * A value of zero or below, such as the default -1, means no cap, because both limit checks
     * require a value greater than zero.
     */
    private int dailyLimit = -1;
    private int loopLimit = -1;
    private int dailyShowCount = 0;
    /**
     * Unlike dailyShowCount, this counter is never saved, so it starts at zero for each new
     * instance.
     */
    private int loopShowCount = 0;
    protected String adUnitId = "";
    private String placement = "";
    private String network = "";
    private String adType ="";

    public AdBase(Context context, String adUnitId){
        this.context = context;
        this.adUnitId = adUnitId;
        // This calls the abstract getStorageKey, so adUnitId must be assigned first; the subclass
        // keys are built from it. The count defaults to 0 when nothing has been stored yet.
        this.dailyShowCount = garlaTix.AppUtils.getByKey(context, getStorageKey(), 0);
    }

    /**
     * 设置广告的展示入口
     */
    public void setPlacement(String placement){
        this.placement = placement;
    }

    public String getPlacement() {
        return this.placement;
    }

    abstract String getStorageKey();

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * 设置广告来源渠道
     */
    public void setNetwork(String network){
        this.network = network;
    }

    public String getNetwork(){
        return this.network;
    }

    protected void setAdType(String value) {
        this.adType = value;
    }

    /**
     * 保存今日展示次数
     */
    private void saveState(){
        garlaTix.AppUtils.putAndCommitKey(context, getStorageKey(),this.dailyShowCount);
    }

    /**
     * 是否到达限制状态
     */
    public boolean isLimited(){
        // Example: with loopLimit 3 and loopShowCount 3, the ad is limited even if the daily cap
        // is far off.
        boolean isLoopLimited = loopLimit > 0 && loopShowCount >= loopLimit;
        boolean isDailyLimited = dailyLimit > 0 && dailyShowCount >= dailyLimit;
        boolean isLimited = isLoopLimited || isDailyLimited;
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + adType + SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
                "") + adUnitId + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + isLimited + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + loopShowCount + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + loopLimit +  SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") +this.dailyShowCount + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + dailyLimit);
        return isLimited;
    }

    /**
     * 是否接近限制状态
     */
    public boolean isAlmostLimited(){
        // This triggers one show before the cap. Example: with dailyLimit 5 and dailyShowCount 4,
        // it returns true. With a limit of 1, it is true from the first check.
        boolean isLoopAlmostLimited = loopLimit > 0 && loopShowCount >= (loopLimit - 1);
        boolean isDailyAlmostLimited = dailyLimit > 0 && dailyShowCount >= (dailyLimit - 1);
        boolean isAlmostLimited = isLoopAlmostLimited || isDailyAlmostLimited;
        Log.v(TAG, adUnitId + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + isAlmostLimited);
        return isAlmostLimited;
    }

    /**
     * 当有新的一天时候调用
     */
    public void onNewDay(){
        this.loopShowCount = 0;
        this.dailyShowCount = 0;
        // The cleared daily count is persisted, so a reload after this point also starts at zero.
        saveState();
    }

    /**
     * 重置循环周期内的展示次数
     */
    public void resetLoopCount(){
        this.loopShowCount = 0;
    }

    /**
     * 今天的展示次数限制
     */
    public void setDailyLimit(int limit){
        this.dailyLimit = limit;
    }

    /**
     * 循环周期内的次数限制
     */
    public void setLoopCount(int count){
        this.loopLimit = count;
    }

    /**
     * 增加展示次数
     */
    protected void addShowCount(){
        this.loopShowCount ++;
        this.dailyShowCount ++;
        // Each show counts toward both caps, and the daily total is committed right away so it
        // survives restarts.
        saveState();
    }
}
