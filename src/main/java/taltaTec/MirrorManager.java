/*
 * Keeps a per-URL history of connection weights, stored as JSON, and picks how the next set of
 * mirrors is tried. start uses a ParallelLoader on the first call or once five minutes have
 * passed, otherwise a SequentialLoader. Loaders read getScore, take a Stats slot from newStats,
 * write weights into it and call saveHistory. Results reach the caller's Callback through
 * onSuccess and onAllFailed, only for the current loader.
 */
package taltaTec;

import okhttp3.Response;

import androidx.collection.ArrayMap;

import com.appsflyer.M1FDmH1_painter_2;
import com.appsflyer.DebugLog;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import garlaTix.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MirrorManager {

    private static String TAG = "";
    static {
        TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    }
    /**
     * Cap on Stats entries kept per URL; newStats drops the oldest beyond it.
     */
    private static final int MAX_HISTORY = 10;
    /**
     * 1000 * 60 * 5 = 300000 ms, the wait before another parallel run.
     */
    private static final long RESET_INTERVAL_MS = 1000 * 60 * 5;
    private static MirrorManager instance;
    private long lastStartTime = 0;
    private boolean firstStart = true;

    public static class Stats {
        public int weight;

        public void setWeight(int w) {
            weight = w;
        }
    }

    /**
     * Maps each URL to its recent Stats, oldest first.
     */
    private final Map<String, List<Stats>> history = new ArrayMap<>();
    private Callback callback;
    private MirrorLoader loader;
    String[] urls;

    protected MirrorManager() {
        lastStartTime = System.currentTimeMillis();
        loadHistory();
    }

    // 越大越好
    public int getScore(String url) {
        // The score is the sum of stored weights, so weights 2, 0, 5 give 7; an unknown URL scores
        // 0.
        if (!history.containsKey(url)) return 0;
        List<Stats> list = history.get(url);
        if (list == null) return 0;
        int weight = 0;
        for (Stats stats : list) {
            if (stats == null) continue;
            weight += stats.weight;
        }

        return weight;
    }

    public interface Callback {

        void onAllFailed();

        void onSuccess(MirrorWebSocket task, Response data);
    }

    public static MirrorManager getInstance() {
        if (instance == null) {
            instance = new MirrorManager();
        }
        return instance;
    }

    /**
     * Reads a JSON object mapping each URL to an array of integer weights; an item that is not a
     * number becomes 0, and only the JSONObject constructor can throw here, so a string that does
     * not parse leaves history empty.
     */
    private void loadHistory() {
        String str = AppUtils.getByKey(M1FDmH1_painter_2.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), "");
        try {
            JSONObject jo = new JSONObject(str);
            Iterator<String> it = jo.keys();
            while (it.hasNext()) {
                String key = it.next();
                List<Stats> list = new LinkedList<>();
                // The key is added with an empty list even when its value is not an array.
                history.put(key, list);
                JSONArray jsonArray = jo.optJSONArray(key);

                if (jsonArray == null) continue;
                for (int i = 0; i < jsonArray.length(); i++) {
                    Stats stats = new Stats();
                    stats.weight = jsonArray.optInt(i, 0);
                    list.add(stats);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes each URL's weights in list order, the same shape loadHistory reads.
     */
    public void saveHistory() {
        try {
            JSONObject jo = new JSONObject();
            for (Map.Entry<String, List<Stats>> entry : history.entrySet()) {
                String key = entry.getKey();
                JSONArray jsonArray = new JSONArray();

                for (Stats stats : entry.getValue()) {
                    jsonArray.put(stats.weight);
                }
                jo.put(key, jsonArray);
            }
            AppUtils.putAndCommitKey(M1FDmH1_painter_2.getContext(), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), jo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call appends a Stats of weight 0 that counts in getScore until a loader sets it; past
     * MAX_HISTORY the oldest entry goes, so a URL holds at most 10.
     */
    Stats newStats(String url) {
        Stats stats = new Stats();
        List<Stats> list;
        if (!history.containsKey(url)) {
            list = new LinkedList<>();
            history.put(url, list);
        } else {
            list = history.get(url);
        }
        list.add(stats);
        if (list.size() > MAX_HISTORY) {
            list.remove(0);
        }
        return stats;
    }

    /**
     * The first start does not reset lastStartTime, so the window counts from construction: a
     * start at 3 minutes runs sequential, one at 6 minutes runs parallel and restarts the window.
     */
    public void start(String[] urls, Callback callback) {
        this.callback = callback;
        this.urls = urls;
        if (firstStart) {
            firstStart = false;
            loader = new ParallelLoader(this);
        } else if (System.currentTimeMillis() - lastStartTime > RESET_INTERVAL_MS) {
            loader = new ParallelLoader(this);
            lastStartTime = System.currentTimeMillis();
        } else {
            loader = new SequentialLoader(this);
        }

        // loader is replaced before starting, so calls from an earlier loader fail the identity
        // checks below and are dropped.
        loader.start();
    }

    public void init() {
    }

    public void onSuccess(MirrorLoader loader, MirrorWebSocket task, Response data) {
        if (this.loader != loader) {
            return;
        }
        // Needs loader.winner already set; both loaders set it before calling here.
        DebugLog.d(TAG, loader.getName() + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + loader.winner.url);
        if (callback != null) callback.onSuccess(task, data);
    }

    public void onAllFailed(MirrorLoader loader) {
        if (this.loader != loader) {
            return;
        }
        if (callback != null) callback.onAllFailed();
    }
}
