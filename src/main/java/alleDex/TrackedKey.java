/*
 * Per-key record that pairs a key string with a wvs6EvF_painter.TrackedEvent holder, a last time,
 * a counter and a start time. startTime is fixed at construction from AppHelper.getCurrentTime.
 * lastTime and count start at zero and change only through their setters.
 */
package alleDex;

class TrackedKey {

    private wvs6EvF_painter.TrackedEvent holder;
    private String key;
    private long lastTime = 0;
    private int count = 0;
    private int startTime;

    TrackedKey(final String key, final wvs6EvF_painter.TrackedEvent holder) {
        this.startTime = AppHelper.getCurrentTime();
        this.key = key;
        this.holder = holder;
    }

    long getLastTime() {
        return lastTime;
    }

    void setLastTime(final long lastTime) {
        this.lastTime = lastTime;
    }

    int getStartTime() {
        return startTime;
    }

    String getKey() {
        return key;
    }

    public int getCount() {
        return count;
    }

    wvs6EvF_painter.TrackedEvent getHolder() {
        return holder;
    }


    public void setCount(int count) {
        this.count = count;
    }
}
