// Stand-in for the Cocos Creator 3.x engine's CocosHelper: runOnGameThread.
// Tasks are queued and run in order on the stand-in's game thread, which is the main looper
// (the real engine drains its queue once a frame on its own thread). Tasks handed over before a
// CocosActivity has started the engine wait until it does.
package com.cocos.lib;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CocosHelper {
    private static final List<Runnable> pending = new ArrayList<>();
    private static final Handler gameThread = new Handler(Looper.getMainLooper());
    private static boolean engineRunning = false;
    private static int tasksRun = 0;

    static synchronized void setEngineRunning(boolean running) {
        engineRunning = running;
        if (running && !pending.isEmpty()) {
            scheduleDrain();
        }
    }

    public static void runOnGameThread(Runnable runnable) {
        synchronized (CocosHelper.class) {
            pending.add(runnable);
            Log.d(CocosActivity.TAG, "runOnGameThread queued " + runnable + " (" + pending.size() + " pending)");
            if (engineRunning) {
                scheduleDrain();
            }
        }
    }

    private static void scheduleDrain() {
        gameThread.post(new Runnable() {
            @Override
            public void run() {
                runPendingTasks();
            }
        });
    }

    /** Runs every queued game-thread task now; returns how many ran. Also usable from tests. */
    public static int runPendingTasks() {
        List<Runnable> batch;
        synchronized (CocosHelper.class) {
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : batch) {
            r.run();
        }
        synchronized (CocosHelper.class) {
            tasksRun += batch.size();
        }
        return batch.size();
    }

    /** For tests: tasks handed to runOnGameThread that have not run yet. */
    public static synchronized int getPendingTaskCount() {
        return pending.size();
    }

    /** For tests: tasks run on the game thread so far. */
    public static synchronized int getTasksRun() {
        return tasksRun;
    }
}
