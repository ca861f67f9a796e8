/*
 * Queues tracked events and uploads them in batches from its own HandlerThread. Every enqueue and
 * every lifecycle hook posts message 1, which runs flush on the worker thread; flush checks the
 * enabled flag, the network and a uid, then moves the whole queue into one batch. send numbers the
 * batch through buildRequest, which fetches a starting id from the server when none is stored and
 * persists the last id used, then posts it; on failure the batch returns to the front of the
 * queue.
 */
package alleDex;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.DebugLog;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AlternateEventUploader implements EventBackend {

    private static String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    private Context mContext;
    /**
     * Queue shared by caller threads and the worker thread, always locked on itself; retried
     * events go back to its front.
     */
    private final List<TrackedKey> pendingEvents = new LinkedList<>();
    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * Volatile: written by setActive on the caller's thread, read by flush on the worker thread.
     */
    private volatile boolean enabled = true;

    public AlternateEventUploader() {
        mContext = AppContextHolder.getContext();
        init();
    }

    public void init() {
        handlerThread = new HandlerThread(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        handlerThread.start();

        // Bound to the worker looper, so flush and its HTTP calls never run on the caller's
        // thread.
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    flush();
                }
            }
        };
    }

    void close() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(handler);
        }

        if (handlerThread != null) {
            handlerThread.quit();
        }

    }


    void enqueue(String eventName, wvs6EvF_painter.TrackedEvent listener) {
        synchronized (pendingEvents) {
            pendingEvents.add(new TrackedKey(eventName, listener));
        }
        DebugLog.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        postMessage(1);
    }

    @Override
    public void enqueue(String eventName, wvs6EvF_painter.TrackedEvent listener, boolean sendNow) {
        // every enqueued event is sent at once, so the flag changes nothing here
        enqueue(eventName, listener);
    }

    @Override
    public void setActive(boolean enable) {
        // Disabling keeps queued events; flush just returns until setActive(true) posts a new
        // flush.
        this.enabled = enable;
        if (this.enabled) {
            postMessage(1);
        }
    }

    @Override
    public void startPeriodic() {
        postMessage(1);
    }

    @Override
    public void refresh() {
        postMessage(1);
    }

    @Override
    public void sendSoon() {
        postMessage(1);
    }

    @Override
    public void onPause() {
        postMessage(1);
    }

    @Override
    public void onResume() {
        postMessage(1);
    }

    /**
     * Removing any pending message first leaves at most one queued flush: ten enqueues before the
     * worker wakes give one flush that sends all ten.
     */
    void postMessage(int what) {
        handler.removeMessages(what);
        handler.sendEmptyMessage(what);
    }

    private void flush() {
        if (!enabled) {
            DebugLog.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }
        // Without network or a uid the events stay queued; nothing reschedules, so they wait for
        // the next postMessage.
        if (!DeviceInfo.isNetworkConnected(mContext) || TextUtils.isEmpty(UidStore.getUid())) {
            DebugLog.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }
        List<TrackedKey> events;
        synchronized (pendingEvents) {
            if (pendingEvents.size() == 0) {
                return;
            }

            // Copy and clear under the lock, then send outside it, so enqueue is not blocked
            // during the upload.
            events = new LinkedList<>(pendingEvents);
            pendingEvents.clear();
        }

        send(events);
    }

    private void send(List<TrackedKey> events) {

        // Events that have no id yet get one in buildRequest
        List<TrackedKey> invalidEvents = new LinkedList<>();
        for (TrackedKey event : events) {
            if (event.getLastTime() == 0) {
                invalidEvents.add(event);
            }
        }

        JSONObject data = buildRequest(events);
        if (data == null) {
            DebugLog.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

            // Data preparation is failed, re-enqueue failed events
            synchronized (pendingEvents) {
                // Index 0 puts the batch back ahead of newer events, in its old order; no flush is
                // posted, so it waits for the next trigger.
                pendingEvents.addAll(0, events);
            }
            return;
        }
        String sendData = data.toString();
        DebugLog.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + sendData);
        String response = AppHelper.postHttp(buildUrl(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")), sendData);
        if (response == null) {

            DebugLog.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + sendData);

            // Retry to send
            synchronized (pendingEvents) {
                // The ids given in buildRequest are kept and were already saved, so a retry sends
                // the same ids.
                pendingEvents.addAll(0, events);
            }
        } else {
            try {
                // A reply without this int field throws JSONException, caught below, and the batch
                // is dropped.
                int code = new JSONObject(response).getInt(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                DebugLog.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + response);
                if (code != 0) {
                    Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + response);
                }
                // -1 resets the stored counter to 0, so the next buildRequest asks the server for
                // a fresh start; only events numbered in this send are cleared and requeued.
                // Example: a retried event with id 7 plus new events numbered 8 and 9 requeues the
                // last two with id 0 and drops the id-7 event.
                if (code == -1) {
                    saveId(0);
                    // setting invalid event`s ID to 0
                    for (TrackedKey event : invalidEvents) {
                        event.setLastTime(0);
                    }
                    synchronized (pendingEvents) {
                        pendingEvents.addAll(0, invalidEvents);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // On any other error code the events are dropped
        }
    }

    /**
     * Numbers the batch and builds the request; returns null if no starting id can be got or a
     * JSON put fails.
     */
    private JSONObject buildRequest(List<TrackedKey> events) {
        String uid = UidStore.getUid();
        int ts = AppHelper.getCurrentTime();

        JSONArray eventArray = new JSONArray();
        JSONObject data = new JSONObject();
        try {
            long currentId = getStoredId();

            // Get event id from server;
            if (currentId == 0) {
                JSONObject params = new JSONObject();
                params.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), uid);
                DebugLog.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                String response = AppHelper.postHttp(
                        buildUrl(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")),
                        params.toString());
                if (response == null) {
                    DebugLog.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    return null;
                } else {
                    JSONObject json = new JSONObject(response);
                    // optInt and optLong give 0 for a missing field, so a reply without them
                    // counts as success and the counter starts from 0.
                    int status = json.optInt(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    if (status != 0) {
                        DebugLog.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + status);
                        return null;
                    } else {
                        currentId = json.optLong(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    }
                }
            }
            // The header holds the stored counter plus one. Example: counter 41 and three new
            // events give header 42, event ids 42, 43 and 44, and 44 saved.
            data.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), currentId + 1);
            DebugLog.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + (currentId + 1) + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + events.size());
            for (TrackedKey event : events) {
                // Events keeping an id from an earlier try are not renumbered and do not move the
                // counter.
                if (event.getLastTime() == 0) {
                    currentId++;
                    event.setLastTime(currentId);
                }
                JSONObject jsonObj = new JSONObject();
                jsonObj.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), event.getLastTime());
                jsonObj.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), event.getKey());
                jsonObj.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), event.getStartTime());
                jsonObj.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), event.getHolder().toJSONObject());
                eventArray.put(jsonObj);
            }
            // Saved before the upload, so these ids stay used even if sending fails.
            saveId(currentId);

            data.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), ts);
            data.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), uid);
            data.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), eventArray);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return data;
    }

    private long getStoredId() {
        return AppHelper.getByKey(mContext, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), 0L);
    }

    private void saveId(long n) {
        AppHelper.putAndCommitKey(mContext, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), n);
    }

    private String buildUrl(String relativeUrl) {
        // The stored base is joined to the relative path as is, with no separator added.
        return AppHelper.getByKey(mContext, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), "") + relativeUrl;
    }
}
