/*
 * Opens a socket to every mirror at once; the first to open becomes the winner and is reported to
 * the manager, while later opens only get a rank. When the run settles, updateState turns each
 * rank into a history weight, cancels every socket except the winner's and saves the history.
 */
package taltaTec;

import okhttp3.WebSocketListener;
import okhttp3.WebSocket;
import okhttp3.Response;

import androidx.annotation.Nullable;

public class ParallelLoader extends MirrorLoader {
    /**
     * Ranks for opened mirrors run 1, 2, and so on; done makes the settle step run once;
     * successCount counts opens.
     */
    private int orderCounter = 0;
    private boolean done;
    private int successCount;

    @Override
    String getName() {
        return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    }

    ParallelLoader(MirrorManager manager) {
        super(manager);
    }

    WebSocketListener listener = new WebSocketListener() {

        @Override
        public void onOpen(WebSocket task, Response data) {
            for (int i = 0; i < mirrors.length; i++) {
                Mirror mirror = mirrors[i];
                if (mirror == null) continue;
                if (mirror.task == null) continue;
                if (mirror.task != task) continue;

                successCount++;
                // Ranks start at 1, so an order of 0 marks a mirror that never opened.
                mirror.order = ++orderCounter;

                if (!resolved) {
                    resolved = true;
                    winner = mirror;
                    try {
                        MirrorWebSocket mirrorTask = (MirrorWebSocket) task;
                        mirrorTask.logOpenTime();
                    } catch (Exception ignored) {
                    }
                    manager.onSuccess(ParallelLoader.this, ((MirrorWebSocket) task), data);
                }
            }
            updateState();
        }

        @Override
        public void onClosed(WebSocket task, int code, String error) {
            updateState();
            checkAllFailed();
        }

        @Override
        public void onFailure(WebSocket task, Throwable e, @Nullable Response data) {
            updateState();
            checkAllFailed();
        }
    };

    /**
     * Settles when a winner exists and at most one socket is still in state Xb8C29e_painter, or
     * when none is.
     */
    private void updateState() {
        if (done) return;
        int createdCount = 0;
        for (Mirror mirror : mirrors) {
            if (mirror.task.getMirrorState() == MirrorWebSocket.State.Xb8C29e_painter) {
                createdCount++;
            }
        }
        if (resolved && createdCount <= 1 || (createdCount == 0)) {
            done = true;
            for (Mirror mirror : mirrors) {
                if (mirror.order != 0 && mirror.order != mirrors.length)
                    mirror.stats.setWeight(mirrors.length * 2 - mirror.order - successCount - 1);
                if (mirror != winner) {
                    mirror.task.cancel();
                }
            }
            manager.saveHistory();
        }
    }

    @Override
    public void start() {
        super.start();
        for (Mirror mirror : mirrors) {
            // Every mirror gets its task here, and updateState reads each task with no null check.
            mirror.task = new MirrorWebSocket(mirror.url, listener);
        }
    }
}
