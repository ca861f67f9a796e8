/*
 * Builds the ordered list of mirrors that a connection strategy works through. start makes one
 * Mirror per manager URL, with its history score and a fresh Stats slot, and sorts them best
 * first. Subclasses give each Mirror a MirrorWebSocket, set resolved and winner on the first open,
 * and call checkAllFailed after each close or failure.
 */
package taltaTec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class MirrorLoader {

    /**
     * Per-URL attempt record; subclasses set order or attempt and write a weight into stats, which
     * is also held in the manager's history.
     */
    class Mirror {
        String url;
        MirrorWebSocket task;
        public int score;
        public int order;
        public MirrorManager.Stats stats;
        public int attempt;
    }

    protected final MirrorManager manager;
    Mirror winner;
    protected boolean resolved = false;
    protected Mirror[] mirrors;

    MirrorLoader(MirrorManager manager) {
        this.manager = manager;
    }

    abstract String getName();

    public void start() {
        String[] urls = manager.urls;

        List<Mirror> list = new ArrayList<>();
        for (String url : urls) {
            Mirror mirror = new Mirror();
            mirror.url = url;
            mirror.score = manager.getScore(url);
            mirror.stats = manager.newStats(url);
            list.add(mirror);
        }

        // Sorts by descending score, and a tie keeps URL order, so scores 0, 5, 3 become 5, 3, 0.
        Collections.sort(list, new Comparator<Mirror>() {
            @Override
            public int compare(Mirror o1, Mirror o2) {
                int score = o1.score - o2.score;
                if (score > 0) {
                    return -1;
                } else if (score < 0) {
                    return 1;
                }
                return 0;
            }
        });

        mirrors = new Mirror[urls.length];
        list.toArray(mirrors);
    }

    /**
     * Null entries and mirrors without a task are skipped, yet the count must equal the full array
     * length, so failure is reported only once every mirror has a task in one of the two states
     * tested.
     */
    protected void checkAllFailed() {
        int failedCount = 0;
        for (int i = 0; i < mirrors.length; i++) {
            Mirror mirror = mirrors[i];
            if (mirror == null) continue;
            if (mirror.task == null) continue;
            if (mirror.task.getMirrorState() == MirrorWebSocket.State.nFc62cz_painter
                    || mirror.task.getMirrorState() == MirrorWebSocket.State.diRR6tI_painter) {
                failedCount++;
            }
        }
        if (failedCount == mirrors.length) {
            manager.onAllFailed(this);
        }
    }
}
