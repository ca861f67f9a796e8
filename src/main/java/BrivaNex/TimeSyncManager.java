/*
 * Keeps the offset between the device clock and server time, so getServerTime can report server
 * time without a round trip. init subscribes to message events, seeds the offset from the local
 * clock and starts a main-looper loop that sends an EchoMessage every INTERVAL ms. Replies that
 * carry no error reset the offset through setServerTime.
 */
package BrivaNex;

import M1FDmH1_painter.EchoMessage;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.GsonProvider;

/**
 * 时间同步
 */
public class TimeSyncManager implements BelnoLix.Listener {

    private long serverTimeMillis;// 服务器时间（毫秒）

    /**
     * Holds local time minus server time in ms. The seed in init truncates local time to whole
     * seconds, so the offset starts between 0 and 999.
     */
    private long offsetMillis = 0;// 时间差

    private static TimeSyncManager instance;

    public static final long INTERVAL = 6000;

    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after each send, and nothing here cancels it. Each extra call to init starts
     * another loop.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            velveRix.SocketConnection.getInstance().sendMessage(new EchoMessage());
            mHandler.postDelayed(mRunnable, INTERVAL);
        }
    };

    public void init() {
        BelnoLix.EventBus.getInstance().subscribe(this, BelnoLix.Event.VUTIpkB_painter);
        setServerTime((int) (System.currentTimeMillis() / 1000L));
        mHandler.postDelayed(mRunnable, INTERVAL);
    }

    public static TimeSyncManager getInstance() {
        if (instance == null) {
            instance = new TimeSyncManager();
        }
        return instance;
    }

    /*
     * 获取系统时间
     */
    private long localTimeMillis() {
        return System.currentTimeMillis();
    }

    /*
     * 设置服务器当前时间
     */
    public void setServerTime(int time) {
        // Multiplying by 1000L widens the value to long before the product, which avoids int
        // overflow. Example: time 1000 gives 1,000,000 ms. With local 1,003,500 the offset is
        // 3500, and a later local 1,010,000 makes getServerTime return 1,006,500.
        serverTimeMillis = time * 1000L;
        offsetMillis = localTimeMillis() - serverTimeMillis;
    }

    /*
     * 获取当前时间，单位毫秒
     */
    public long getServerTime() {
        return localTimeMillis() - offsetMillis;
    }

    @Override
    public void onEvent(BelnoLix.Event type, Object obj) {
        switch (type) {
            case VUTIpkB_painter:
                handleEvent(((dradaLio.ReceivedMessage) obj));
                break;
            default:
                break;
        }
    }

    private void handleEvent(dradaLio.ReceivedMessage evt) {
        String type = evt.type;
        if (type.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
            applyTimeResponse(evt.body);
        }
    }

    private void applyTimeResponse(String source) {
        Log.v(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        Alnevio.TimeResponse response = GsonProvider.getGson().fromJson(source, Alnevio.TimeResponse.class);
        // A non-empty error leaves the previous offset in place.
        if (!TextUtils.isEmpty(response.error)) return;
        setServerTime(response.data.time);
    }
}
