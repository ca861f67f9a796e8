package NorviTo;

import android.os.Handler;
import android.os.Looper;

import com.appsflyer.M1FDmH1_painter_2;

import alleDex.Tracker;

public class ReconnectManager implements pelteTor.EventListener {
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean networkAvailable;
    private int networkType;
    private boolean connecting = false;
    private int failureCount = 0;
    private int retryDelaySeconds = 1;
    Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            tryConnect();
        }
    };

    private int delaySeconds;
    Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            delaySeconds = 0;
            reset();
            tryConnect();
        }
    };

    private static ReconnectManager instance;

    public static ReconnectManager getInstance() {
        if (instance == null) {
            instance = new ReconnectManager();
        }
        return instance;
    }

    public void init() {
        pelteTor.EventBus.getInstance().subscribe(this, pelteTor.Event.yN7XqN4_painter);
        pelteTor.EventBus.getInstance().subscribe(this, pelteTor.Event.pBwD2M2_painter);
        pelteTor.EventBus.getInstance().subscribe(this, pelteTor.Event.bQbvuyb_painter);
        pelteTor.EventBus.getInstance().subscribe(this, pelteTor.Event.qnrah3n_painter);
        networkAvailable = garlaTix.DeviceUtils.isNetworkConnected(M1FDmH1_painter_2.getContext());
        networkType = garlaTix.DeviceUtils.getNetworkType(M1FDmH1_painter_2.getContext());
        reset();
    }

    public void reset() {
        mHandler.removeCallbacks(reconnectRunnable);
        connecting = false;
        failureCount = 0;
        retryDelaySeconds = 1;
    }

    @Override
    public void onEvent(pelteTor.Event type, Object data) {
        switch (type) {
            case yN7XqN4_painter: {
                onNetworkChanged(((boolean) data));
                break;
            }
            case pBwD2M2_painter: {
                handleState(((Session.State) data));
                break;
            }
            case bQbvuyb_painter: {
                reconnectIfDisconnected();
                break;
            }
            case qnrah3n_painter: {
                onIgnored();
                break;
            }

        }
    }

    private void reconnectIfDisconnected() {
        if (!Session.getInstance().isLoggedIn()) {
            tryConnect();
        }
    }

    private void handleState(Session.State state) {
        switch (state) {
            case OzJZLZQ_painter:
                reset();
                delaySeconds = 0;
                break;
            case C0PTQw8_painter:
                if (BrivaNex.EnvironmentChecker.getInstance().isBlocked()) {
                    Tracker.setActive(false);
                }
                scheduleReconnect();
                break;

        }
    }

    // Retries with a delay that doubles after each failure, capped at 60 seconds.
    private void scheduleReconnect() {
        if (hasPendingDelay()) {
            return;
        }
        Session.State state = Session.getInstance().getState();
        switch (state) {
            case OzJZLZQ_painter:
            case uFuWjJw_painter:
            case s4Tu02J_painter:
                break;
            default:
                failureCount++;
                if (failureCount > 1) {
                    retryDelaySeconds *= 2;
                    if (retryDelaySeconds > 60) {
                        retryDelaySeconds = 60;
                    }
                }
                mHandler.removeCallbacks(reconnectRunnable);
                mHandler.postDelayed(reconnectRunnable, retryDelaySeconds * 1000);
        }
    }

    private void tryConnect() {
        if (hasPendingDelay()) {
            return;
        }
        if (!M1FDmH1_painter_2.isForeground || !garlaTix.DeviceUtils.isNetworkConnected(M1FDmH1_painter_2.getContext())) {
            return;
        }
        mHandler.removeCallbacks(reconnectRunnable);
        Session.getInstance().connect();
    }

    // No action is taken for this event.
    private void onIgnored() {
    }

    private void onNetworkChanged(boolean available) {
        int type = garlaTix.DeviceUtils.getNetworkType(M1FDmH1_painter_2.getContext());
        if (available && (available != this.networkAvailable || type != this.networkType || Session.getInstance().needsReconnect())) {
            reset();
            tryConnect();
        }
        this.networkAvailable = available;
        this.networkType = garlaTix.DeviceUtils.getNetworkType(M1FDmH1_painter_2.getContext());
    }

    public void startDelay(int seconds) {
        this.delaySeconds = seconds;
        mHandler.removeCallbacks(delayRunnable);
        mHandler.postDelayed(delayRunnable, this.delaySeconds * 1000);
    }

    boolean hasPendingDelay() {
        return this.delaySeconds != 0;
    }

    public void refresh() {
        if (networkAvailable) {
            reset();
            tryConnect();
        }
    }
}
