/*
 * Queues tracked events in memory and uploads them in batches to a configured server on a private
 * background thread. Callers add events through enqueue, and a send is triggered by every tenth
 * event, by a critical event, by onPause, by activation or refresh, and by a self-rescheduling
 * one-minute timer. Each send request is collapsed into a single pending handler message, so
 * processPending runs one batch at a time. Before anything is posted, initialize must fetch the
 * server's current sequence number. Events then get increasing sequence numbers, and the server's
 * per-event replies decide which events are queued again.
 */
package alleDex;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.DebugLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventUploader implements EventBackend {
    /**
     * Filled once when the class loads and used as the tag for every log line below.
     */
    private static String TAG = "";
    private Context mContext;
    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * Events waiting to be sent, in send order; every access is synchronized on the list itself,
     * and processPending takes this lock only while already holding sendLock.
     */
    private final List<TrackedKey> pendingEvents = new LinkedList<TrackedKey>();
    private boolean enabled = true;
    private final Map<String, List<TrackedKey>> eventMap = new HashMap<String, List<TrackedKey>>();
    private int pendingCount = 0;
    /**
     * Held across a whole drain-send-requeue cycle so two batches never interleave or requeue in
     * the wrong order.
     */
    private final Object sendLock = new Object();
    private boolean initialized = false;
    static {
        TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    }

    /**
     * Each run requests a send and then posts itself again, which keeps a send firing about once a
     * minute until cancelPeriodic removes it.
     */
    private final Runnable periodicRunnable = new Runnable() {
        @Override
        public void run() {
            EventUploader.this.scheduleSend();
            EventUploader.this.schedulePeriodic();
        }
    };
    private boolean checkPassed = false;

    EventUploader() {
        mContext = AppContextHolder.getContext();
        checkPassed = PackageHelper.isDebuggable(mContext);
        // The handler thread must exist before anything calls scheduleSend, because sendMessage
        // uses the handler directly.
        startHandlerThread();
        schedulePeriodic();

        // Initialization is attempted here only when a non-negative id and a non-empty token are
        // already stored; otherwise the first processPending with valid credentials attempts it
        // instead.
        long appId = UidStore.getUidLong();
        String devId = UidStore.getToken();
        if (appId < 0 || TextUtils.isEmpty(devId)) {
            return;
        } else {
            // This runs the initialization HTTP request synchronously on the thread that
            // constructs the uploader.
            initialize();
        }
    }

    @Override
    public void enqueue(String event, wvs6EvF_painter.TrackedEvent callback, boolean isCriticalEvent) {
        TrackedKey eventData;
        // Counts events since the last threshold send; for example, the tenth call with
        // non-critical events triggers a send and resets the counter to 0.
        pendingCount++;
        synchronized (pendingEvents) {
            eventData = new TrackedKey(event, callback );
            pendingEvents.add(eventData);
        }
        DebugLog.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + event);
        if (pendingCount >= 10 || isCriticalEvent) {
            pendingCount=0;
            scheduleSend();
        }
    }

    public void sendMessage(int what){
        // Removing any queued message with the same code first means a burst of send requests
        // collapses into one pending processPending run.
        handler.removeMessages(what);
        handler.sendEmptyMessage(what);
    }

    public void scheduleSend() {
        sendMessage(1);
    }

    private void schedulePeriodic() {
        // Both calls swallow exceptions, so a missing shared handler silently disables the timer
        // rather than failing the caller.
        try {
            AppContextHolder.getHandler().removeCallbacks(periodicRunnable);
        } catch (Exception e) {}
        try {
            // Removing before posting keeps at most one timer pending, so repeated calls restart
            // the 60000 ms delay instead of stacking timers.
            AppContextHolder.getHandler().postDelayed(periodicRunnable, 60000);
        } catch (Exception e) {}
    }

    private void cancelPeriodic() {
        try {
            AppContextHolder.getHandler().removeCallbacks(periodicRunnable);
        } catch (Exception e) {}
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        // Pausing flushes the queue right away rather than waiting for the next timer tick.
        scheduleSend();
    }

    private void startHandlerThread(){
        handlerThread = new HandlerThread(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        handlerThread.start();
        handler  = new Handler(handlerThread.getLooper()){
            @Override
            public void handleMessage(Message msg ) {
                super.handleMessage(msg);
                switch (msg.what ) {
                    case 1: {
                        processPending();
                        break;
                    }
                }
            }
        };
    }

    /**
     * Request id, seeded with the wall-clock time; sendBatch keeps it increasing and never below
     * the current time.
     */
    private long id = System.currentTimeMillis();

    private void processPending() {
        // Requires network, a non-empty token and an id above zero; if any is missing, the queue
        // stays untouched until a later trigger.
        boolean hasNetwork = DeviceInfo.isNetworkConnected(mContext);

        String devId = UidStore.getToken();
        long appId = UidStore.getUidLong();
        if ( !hasNetwork || TextUtils.isEmpty( devId ) || appId <= 0 ) {
            DebugLog.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return ;
        }

        if ( !initialized ) {
            initialize();// not initialized yet: try to initialize and skip sending this time
            // A successful initialize calls scheduleSend itself, so the queued events are sent on
            // the next handler message.
            return ;
        }

        synchronized(sendLock) {
            // While disabled, events keep accumulating in pendingEvents and are sent once
            // setActive(true) is called.
            if (!enabled ) {
                Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                return;
            }
            String eventId = "" + id;

            List<TrackedKey> list ;
            synchronized (pendingEvents) {
                if ( pendingEvents.size() == 0 )
                    return;
                list = new LinkedList<TrackedKey>();
                eventId = "" + id;

                // Moves every queued event into a local list, so events enqueued during the upload
                // wait for the next batch.
                Iterator<TrackedKey> iterator = pendingEvents.iterator();
                while ( iterator.hasNext())
                {
                    list.add( iterator.next() );
                    iterator.remove();
                }
            }

            if ( !list.isEmpty() ) {
                // The copy keeps the batch intact for requeueing even if the list passed to
                // sendBatch is changed.
                List<TrackedKey> temp = new LinkedList<TrackedKey>(list);
                boolean sendRet = sendBatch( list );
                if (!sendRet) {
                    for ( TrackedKey ev : temp ) {
                        // Clearing the sequence and attempt count makes sendBatch treat these
                        // events as new and give them fresh sequence numbers next time.
                        ev.setLastTime(0);
                        ev.setCount(0);
                    }
                    synchronized (pendingEvents) {
                        // Inserting at index 0 puts the failed batch back ahead of events added
                        // during the upload, preserving the original order.
                        pendingEvents.addAll(0, temp);
                    }
                    list.clear();
                }
            }
        }
    }

    private boolean sendBatch ( final List<TrackedKey> list ) {
        long appId = UidStore.getUidLong();
        String versionName = PackageHelper.getVerName( AppContextHolder.getContext() );
        int versionCode = PackageHelper.getVerCode( AppContextHolder.getContext() );
        int timeTag = AppHelper.getCurrentTime();
        JSONArray array = new JSONArray( );
        JSONObject root = new JSONObject() ;

        try {
            Iterator<TrackedKey> iterator = list.iterator();
            // Events with no sequence get lastSequence plus one and advance it; for example, with
            // lastSequence 41, three new events get 42, 43 and 44, and lastSequence ends at 44.
            long sequence = getSequence();// a sequence of 0 marks an event that has not been assigned one yet
            long first = sequence;
            while (iterator.hasNext()) {
                TrackedKey item = iterator.next();
                // Counts send attempts; handleResponse requeues a rejected event only when this is
                // its first attempt.
                item.setCount(item.getCount() + 1);
                if (item.getLastTime() == 0) {
                    sequence += 1;
                    updateSequence(sequence);
                    item.setLastTime(sequence);
                }

                // Overwritten on every pass, so this ends up holding the last event's sequence; it
                // keeps the starting sequence only when the list is empty.
                first = item.getLastTime();

                JSONObject eventJson = new JSONObject();
                eventJson.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), item.getLastTime());
                eventJson.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), item.getKey());
                eventJson.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), item.getStartTime());
                eventJson.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), item.getHolder().toJSONObject());
                array.put(eventJson);
            }

            root.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), appId);
            root.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), UidStore.getToken());
            root.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), first);
            root.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), timeTag);
            root.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), versionName);
            root.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), versionCode);
            // The event array is embedded as its JSON text rather than as a nested array.
            root.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), array.toString());

            // For example, if id is 1000 and the clock reads 1005, id becomes 1005; if id is 2000,
            // it becomes 2001 because the increment already keeps it above the clock.
            id ++;
            long purseId = System.currentTimeMillis();
            if ( id < purseId ) {
                id = purseId;
            }
            root.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), id);
            Log.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + first
                    +SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + id);

            String send = root.toString();
            if (DebugLog.getDebug()) {
                DebugLog.v(TAG,SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + send );
            }
            String url = buildSendUrl("");

            String res = AppHelper.postHttp( url , send  );
            if (DebugLog.getDebug()) {
                DebugLog.v(TAG,SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + res );
            }

            // A null response is treated as a failed send, so processPending requeues the whole
            // batch.
            if ( res == null ) {
                try{
                    String errMsg = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + url;
                    com.appsflyer.CrashReporter.recordError(AppContextHolder.getContext(), errMsg);
                }catch(Exception ex){
                    ex.printStackTrace();
                }
                return false;
            }else{
                try {
                    JSONObject resultJ = new JSONObject( res );
                    long state = resultJ.getLong( SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") );
                    // Only a status of 0 counts as success; any other status, or a response that
                    // fails to parse, makes processPending requeue the whole batch.
                    if ( state == 0 ) {
                        JSONObject data = resultJ.getJSONObject( SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") );
                        // handleResponse swallows its own exceptions, so the batch is still
                        // reported as sent even if the per-event reply cannot be read.
                        handleResponse( data, list );
                    }else{
                        return false;
                    }
                }catch(Exception e){
                    e.printStackTrace();
                    return false;
                }
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Applies the server's per-event results: rejected events are queued again or dropped, and the
     * local sequence is raised to the server's current value.
     */
    private void handleResponse(JSONObject data, List<TrackedKey> list) {
        try {
            long current = data.getLong(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            String guid = data.getString(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            JSONArray array = data.getJSONArray(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

            List<TrackedKey> needResend = new LinkedList<TrackedKey>();
            if ( array != null && array.length() > 0 && list != null && list.size()>0  ) {
                for ( int i=0;i<array.length();i++ ) {
                    JSONObject info = array.getJSONObject(i);
                    final long sequence = info.getLong(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    final int st = info.getInt(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

                    // A status of -1 marks a rejected event; every event in the batch whose
                    // sequence matches is checked.
                    if ( st==-1 ) {
                        Log.d(TAG,SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + sequence);
                        for(TrackedKey e : list) {
                            if ( e.getLastTime() == sequence ) {
                                Log.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + sequence +
                                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + e.getCount());
                                // Only events on their first attempt are queued again, so an event
                                // rejected on a later attempt is dropped from the queue.
                                if ( e.getCount() == 1 ) {
                                    e.setLastTime(0);
                                    e.setCount(0);
                                    needResend.add(e);
                                }
                            }
                        }
                    }
                }
            }
            // updateSequence only raises lastSequence, so a server value lower than numbers
            // already handed out is ignored; if a key is missing above, the exception skips both
            // this update and the requeue.
            updateSequence( current );
            if ( !needResend.isEmpty() ) {
                synchronized (pendingEvents) {
                    // Rejected events go back to the front, ahead of anything queued meanwhile,
                    // and get new sequence numbers on the next send.
                    pendingEvents.addAll(0, needResend);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes events whose assigned sequence is less than or equal to the given one; for example,
     * with sequence 10, events at 7 and 10 are removed and one at 11 stays, while unassigned
     * events with 0 are always kept.
     */
    private void removeExpired( List<TrackedKey> list ,final int sequence  ) {
        Iterator<TrackedKey> iterator = list.iterator();
        while ( iterator.hasNext() ) {
            TrackedKey item = iterator.next();
            if ( item.getLastTime() == 0 )
                continue;

            if ( sequence >= item.getLastTime() ) {
                Log.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + item.getLastTime());
                iterator.remove();
            }
        }
    }

    /**
     * Applies the list version to each entry's list and then drops entries left empty, so the map
     * holds no empty lists.
     */
    private void removeExpired( Map<Long, List<TrackedKey>> map ,final int sequence  ) {
        if ( map == null )
            return;
        Iterator<Map.Entry<Long, List<TrackedKey>>> iterator = map.entrySet().iterator();
        while ( iterator.hasNext() )
        {
            Map.Entry<Long, List<TrackedKey>> item = iterator.next();
            List<TrackedKey> list = item.getValue();
            removeExpired( list ,sequence  );
            if (list.isEmpty() ) {
                iterator.remove();
            }
        }
    }

    @Override
    public void setActive( boolean enable ) {
        // Disabling does not cancel a running batch; processPending checks the flag only when it
        // starts.
        this.enabled = enable;
        if ( this.enabled ) {
            scheduleSend();
        }
    }

    @Override
    public void startPeriodic(){
        schedulePeriodic();
    }

    long pendingTime = 0;
    int retryCount = 0;

    @Override
    public void refresh() {
        retryCount = 0;
        scheduleSend();
    }

    @Override
    public void sendSoon() {
        scheduleSend();
    }

    /**
     * Builds the address from the configured server's scheme, host and path, then adds the given
     * path and a query that merges the server's query with extra. Only scheme, host, path and
     * query are carried over, so a port in the configured address is not part of the result. Any
     * exception yields an empty string.
     */
    private String buildUrl(String path, String extra){
        String url = "";
        try {
            String server = AppHelper.getByKey(AppContextHolder.getContext(),
                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), "");

            if(DebugLog.getDebug())
                Log.v(TAG,SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + server);

            Uri uri = Uri.parse(server);
            String protocal = uri.getScheme();
            String host = uri.getHost();
            String ppath = uri.getPath();
            String query = uri.getQuery();

            // keep the server's own query and append the extra parameters to it
            String appendQuery = query;
            if(!TextUtils.isEmpty(extra)){
                if(!TextUtils.isEmpty(query) && !TextUtils.equals(query, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")))
                    appendQuery = query + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + extra;
                else
                    appendQuery = extra;
            }

            if(DebugLog.getDebug())
                Log.v(TAG,SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + protocal + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")
                    + host + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + ppath + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + appendQuery);

            // Dropping one trailing slash keeps the join with path from producing a double slash,
            // for example a server path of /api/ becomes /api.
            if(!TextUtils.isEmpty(ppath) && ppath.length() > 0){
                if(ppath.charAt(ppath.length()-1) == '/')
                    ppath = ppath.substring(0, ppath.length() - 1);
            }

            url = protocal + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + host + ppath + path + (TextUtils.isEmpty(appendQuery) ? "" : SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")+appendQuery );

            if(DebugLog.getDebug())
                Log.v(TAG,SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + path + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + url);
        } catch (Exception e) {

        }

        return url;
    }

    private String buildInitUrl(String extra){
        return buildUrl(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), extra);
    }

    /**
     * sendBatch passes an empty extra, so the send address carries only the server's own query.
     */
    private String buildSendUrl(String extra){
        return buildUrl( SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), extra);
    }

    /**
     * Fetches the server's current sequence once per instance; on failure initialized stays false,
     * so the next processPending call tries again.
     */
    private void initialize() {
        if ( initialized )
            return ;
        try {
            // The query carries the stored id, the token and the current time in milliseconds.
            String params = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + UidStore.getUidLong()
                    + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + UidStore.getToken()
                    + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + System.currentTimeMillis();
            String content = buildInitUrl(params);
            String result = AppHelper.getHttp(content);
            if ( result != null ) {
                JSONObject root = new JSONObject(result);
                long code = root.getLong(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                if ( code == 0 ) {
                    JSONObject data = root.getJSONObject(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    long current = data.getLong(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                    updateSequence(current);
                    // Setting this flag before scheduleSend lets the queued send pass the check in
                    // processPending.
                    initialized = true;
                    scheduleSend();
                    Log.v(TAG,SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + current);
                } else {
                    try{
                        String errMsg = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + code ;
                        com.appsflyer.CrashReporter.recordError(AppContextHolder.getContext(), errMsg);
                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                }
            } else {
                try{
                    String errMsg = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + content;
                    com.appsflyer.CrashReporter.recordError(AppContextHolder.getContext(), errMsg);
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private long lastSequence = 0;
    /**
     * Keeps lastSequence monotonic; for example, with lastSequence 50, a value of 40 is only
     * logged, while 60 replaces it.
     */
    private void updateSequence( final long sequence ) {
        if ( lastSequence < sequence )
            lastSequence = sequence;
        else
            Log.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    }

    /**
     * Returns the highest sequence seen so far; sendBatch numbers new events from here.
     */
    private long getSequence() {
        return lastSequence;
    }

}
