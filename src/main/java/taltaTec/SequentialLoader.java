/*
 * Tries mirrors one at a time in score order, starting each after a growing delay while earlier
 * attempts stay open, and stops at the first socket to open. The Runnable starts the next mirror
 * and reposts itself on a main-looper Handler. onOpen ends that chain, keeps the winner, cancels
 * the other started sockets and saves the winner's weight.
 */
package taltaTec;

import okhttp3.WebSocketListener;
import okhttp3.WebSocket;
import okhttp3.Response;

import android.os.Handler;
import android.os.Looper;

public class SequentialLoader extends MirrorLoader {

    @Override
    String getName() {
        return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    }

    SequentialLoader(MirrorManager manager) {
        super(manager);
    }

    WebSocketListener listener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket task, Response data) {
            if (!resolved) {
                resolved = true;
                // No further mirrors are started once one has opened.
                mHandler.removeCallbacks(mRunnable);
                for (int i = 0; i < mirrors.length; i++) {
                    Mirror mirror = mirrors[i];
                    if (mirror == null) continue;
                    if (mirror.task == null) continue;

                    if (mirror.task == task) {
                        winner = mirror;
                        if (mirror.attempt != 0) {
                            // Weight is attempt * 3 - 1, so the third mirror (attempt 2) gets 5; a
                            // winner at attempt 0 keeps 0.
                            mirror.stats.setWeight(mirror.attempt * 3 - 1);
                        }
                    } else {
                        mirror.task.cancel();
                        // Cancelled mirrors are dropped from the array; mirrors never started have
                        // no task and stay in place.
                        mirrors[i] = null;
                    }
                }
                manager.saveHistory();
                try {
                    if (task instanceof MirrorWebSocket) {
                        MirrorWebSocket mirrorTask = ((MirrorWebSocket) task);
                        mirrorTask.logOpenTime();
                    }
                } catch (Exception ignored) {
                }
                manager.onSuccess(SequentialLoader.this, ((MirrorWebSocket) task), data);
            }
        }

        @Override
        public void onClosed(WebSocket task, int code, String error) {
            checkAllFailed();
        }

        @Override
        public void onFailure(WebSocket task, Throwable e, Response data) {
            checkAllFailed();
        }
    };

    private Handler mHandler = new Handler(Looper.getMainLooper());
    private int nextIndex = 0;

    @Override
    public void start() {
        super.start();
        // The first mirror starts on the caller's thread; later ones start on the main thread
        // through the Handler.
        mRunnable.run();
    }

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Also returns at once when there are no mirrors.
            if (nextIndex > mirrors.length - 1) return;
            Mirror mirror = mirrors[nextIndex];
            mirror.attempt = nextIndex;
            mirror.task = new MirrorWebSocket(mirror.url, listener);

            if (nextIndex >= mirrors.length - 1) return;

            // Start the next mirror after a delay that grows with each attempt
            nextIndex++;
            // The delay is the new index plus one, in seconds: mirror 1 starts 2 s after mirror 0,
            // and mirror 2 starts 3 s after mirror 1.
            mHandler.postDelayed(mRunnable, (nextIndex + 1) * 1000L);
        }
    };
}
