/*
 * Estimates server time as local time minus a stored offset, refreshing that offset at most once
 * every INTERVAL milliseconds. getServerTime answers at once from the current offset and, when
 * due, fires a request through fensaTra.EventSender; the asynchronous reply then rewrites the
 * offset for later calls.
 */
package SolteRa;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.GsonProvider;

/**
 * Server time of the Pomelo stack.
 */
public class TimeSyncManager {

    private static String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    public static final long INTERVAL = 6000;

    private static TimeSyncManager instance;

    private volatile long offsetMillis = 0;// local time minus server time

    /**
     * Starts at 0, so the first getServerTime call always sends a request.
     */
    private long requestMillis = 0;// local time of the last time request

    public static TimeSyncManager getInstance() {
        if (instance == null) {
            instance = new TimeSyncManager();
        }
        return instance;
    }

    /*
     * Current server time in milliseconds; asks the server again once the last request is older than INTERVAL.
     */
    public long getServerTime() {
        long now = System.currentTimeMillis();
        if (now - requestMillis >= INTERVAL) {
            // Set before sending, so calls within INTERVAL do not resend even if no reply ever
            // comes.
            requestMillis = now;
            requestTime();
        }
        // Until the first good reply the offset is 0 and plain local time is returned.
        return now - offsetMillis;
    }

    private void requestTime() {
        fensaTra.EventSender.getInstance()
                .send(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), new SyriNo.EmptyMessage(),
                        new PriroVel.RequestCallback() {
                    @Override
                    public void onResult(telriDor.Reply response) {
                        if (TextUtils.isEmpty(response.body)) return;
                        lansaRen.Rating timeInfo = GsonProvider.getGson()
                                .fromJson(response.body, lansaRen.Rating.class);
                        if (timeInfo.code != 0 || timeInfo.data == null) {
                            Log.e(TAG, timeInfo.message);
                            return;
                        }
                        // the server sends seconds, as on the JSON stack
                        offsetMillis = System.currentTimeMillis() - timeInfo.data.stamp * 1000L;
                    }
                });
    }
}
