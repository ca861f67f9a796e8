// Stand-in for the Cocos2d-x engine's Cocos2dxActivity, in the patched form com.java.game.Cocos
// calls: getContext(), runOnGLThread, and the statics the game uses to tell the native side where
// its widgets are (sendGiftPos, sendCoinPro, ...) and whether the game view takes touches
// (setIsCanTouch). There is no GL view: the GL thread is played by the main looper, the widget
// rectangles are kept per call name, and touches are held back from the view while touch is off.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Cocos2dxActivity extends Activity {
    static final String TAG = "Cocos2dxEngine";

    private static Cocos2dxActivity sContext;
    private static volatile boolean canTouch = true;
    private static final Map<String, int[]> widgetRects = new HashMap<>();

    private final Handler glThread = new Handler(Looper.getMainLooper());
    private final List<Runnable> glQueue = new ArrayList<>();
    protected FrameLayout mFrameLayout;

    /**
     * Only an empty FrameLayout is shown, while the engine's onCreate also loads the native
     * library and adds its GL surface view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
        Log.i(TAG, "game view created for " + getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        synchronized (glQueue) {
            glQueue.clear();
        }
        if (sContext == this) {
            sContext = null;
        }
    }

    /** The running game activity (null before one is created). */
    public static Context getContext() {
        return sContext;
    }

    /**
     * Runnables run here on the main thread, in the order given, so they may touch views; the
     * engine hands them to its GL surface view's queueEvent instead, and they run on the render
     * thread.
     */
    public void runOnGLThread(Runnable runnable) {
        synchronized (glQueue) {
            glQueue.add(runnable);
        }
        Log.d(TAG, "runOnGLThread queued " + runnable);
        glThread.post(new Runnable() {
            @Override
            public void run() {
                runGLQueue();
            }
        });
    }

    private void runGLQueue() {
        List<Runnable> batch;
        synchronized (glQueue) {
            batch = new ArrayList<>(glQueue);
            glQueue.clear();
        }
        for (Runnable r : batch) {
            r.run();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!canTouch) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public static void setIsCanTouch(boolean can) {
        canTouch = can;
        Log.d(TAG, "setIsCanTouch " + can);
    }

    /** For tests: whether the game view currently takes touches. */
    public static boolean isCanTouch() {
        return canTouch;
    }

    public static void sendGiftPos(int x, int y, int w, int h) { keepRect("sendGiftPos", x, y, w, h); }
    public static void sendCoinPro(int x, int y, int w, int h) { keepRect("sendCoinPro", x, y, w, h); }
    public static void sendPhonePos(int x, int y, int w, int h) { keepRect("sendPhonePos", x, y, w, h); }
    public static void sendErJiPos(int x, int y, int w, int h) { keepRect("sendErJiPos", x, y, w, h); }
    public static void sendProcessBoxPos(int x, int y, int w, int h) { keepRect("sendProcessBoxPos", x, y, w, h); }
    public static void sendVipPos(int x, int y, int w, int h) { keepRect("sendVipPos", x, y, w, h); }
    public static void sendAutoPaopaoPos(int x, int y, int w, int h, int r) { keepRect("sendAutoPaopaoPos", x, y, w, h, r); }

    private static void keepRect(String call, int... values) {
        synchronized (widgetRects) {
            widgetRects.put(call, values.clone());
        }
        Log.d(TAG, call + " " + java.util.Arrays.toString(values));
    }

    /** For tests: the last values given to a send...Pos call (by its method name), or null. */
    public static int[] getReportedPos(String call) {
        synchronized (widgetRects) {
            int[] v = widgetRects.get(call);
            return v == null ? null : v.clone();
        }
    }
}
