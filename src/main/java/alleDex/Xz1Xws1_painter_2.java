package alleDex;

class Xz1Xws1_painter_2 {

    private wvs6EvF_painter.TrackedEvent holder;
    private String key;
    private long lastTime = 0;
    private int count = 0;
    private int startTime;

    Xz1Xws1_painter_2(final String key, final wvs6EvF_painter.TrackedEvent holder) {
        this.startTime = AppHelper.getCurrentTime();
        this.key = key;
        this.holder = holder;
    }

    long yekA0yd_painter() {
        return lastTime;
    }

    void SQ4huOo_painter(final long lastTime) {
        this.lastTime = lastTime;
    }

    int PH8m1yQ_painter() {
        return startTime;
    }

    String MVFuO03_painter() {
        return key;
    }

    public int mbECO7X_painter() {
        return count;
    }

    wvs6EvF_painter.TrackedEvent ldG2ibn_painter() {
        return holder;
    }


    public void garvoLix(int count) {
        this.count = count;
    }
}
