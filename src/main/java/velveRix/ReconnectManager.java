/*
 * Decides when the shared Session should reconnect, driven by four event-bus events that init
 * subscribes to. A failed-state event schedules a retry with doubling backoff. A connected-state
 * event clears the backoff. Network events reconnect when connectivity returns or changes.
 * delayReconnect sets a pause during which every connect attempt is skipped. All retry timers run
 * on the main-thread Handler. A connect happens only while the app is in the foreground and the
 * network is up.
 */
package velveRix;

import android.os.Handler;
import android.os.Looper;

import com.appsflyer.M1FDmH1_painter_2;

import alleDex.Tracker;

/**
 * 重连管理器
 */
public class ReconnectManager implements BelnoLix.Listener {

    private static ReconnectManager instance;

    /**
     * Created lazily on first call with no locking, so calls are expected from a single thread.
     */
    public static ReconnectManager getInstance() {
        if (instance == null) {
            instance = new ReconnectManager();
        }
        return instance;
    }

    /**
     * Bound to the main looper, so both runnables and the Session.connect calls they make run on
     * the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private boolean wasConnected;
    private int lastNetworkType;
    private boolean retryScheduled = false;
    private int failCount = 0;

    private int backoffSeconds = 1;
    /**
     * Clears pendingDelay first, because tryConnect returns early while isDelayed is true.
     */
    Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            pendingDelay = 0;
            reset();
            tryConnect();
        }
    };
    Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            tryConnect();
        }
    };
    private int pendingDelay;

    /**
     * Snapshots the current connectivity and network type so that the first connectivity event can
     * be compared against them.
     */
    public void init() {
        BelnoLix.EventBus.getInstance().subscribe(this, BelnoLix.Event.YFhw4tm_painter);
        BelnoLix.EventBus.getInstance().subscribe(this, BelnoLix.Event.TXcGtPY_painter);
        BelnoLix.EventBus.getInstance().subscribe(this, BelnoLix.Event.rQxGNap_painter);
        BelnoLix.EventBus.getInstance().subscribe(this, BelnoLix.Event.En7Fc5b_painter);
        wasConnected = garlaTix.DeviceUtils.isNetworkConnected(M1FDmH1_painter_2.getContext());
        lastNetworkType = garlaTix.DeviceUtils.getNetworkType(M1FDmH1_painter_2.getContext());
        reset();
    }

    /**
     * Cancels only the pending backoff retry; a pending delayRunnable stays scheduled.
     */
    public void reset() {
        mHandler.removeCallbacks(retryRunnable);
        retryScheduled = false;
        failCount = 0;
        backoffSeconds = 1;
    }

    @Override
    public void onEvent(BelnoLix.Event type, Object arg) {
        // Each arg is cast by event type: a Boolean for connectivity and a Session.State for
        // connection events.
        switch (type) {
            case YFhw4tm_painter:
                /** 网络状态监听 */
                onConnectivityChanged((Boolean) arg);
                break;
            case TXcGtPY_painter:
                /** 连接事件 */
                handleState((Session.State) arg);
                break;
            case En7Fc5b_painter:
                onIgnoredEvent();
                break;
            case rQxGNap_painter:
                retryIfNotConnected();
                break;
            default:
                break;
        }
    }

    private void onIgnoredEvent() {
    }

    private void retryIfNotConnected() {
        if (!Session.getInstance().isLoggedIn()) {
            tryConnect();
        }
    }

    private void handleState(Session.State state) {
        switch (state) {
            case NjHonf5_painter:
                if (BrivaNex.EnvironmentChecker.getInstance().isBlocked()) {
                    Tracker.setActive(false);
                }
                scheduleRetry();
                break;
            case HMkCWhG_painter:
                /** 已连接 */
                reset();
                pendingDelay = 0;
                break;
            default:
                break;
        }
    }

    /**
     * Skipped while a delay is pending, or when the session is already in one of the three listed
     * states. Otherwise the delay grows with failCount: 1s, 2s, 4s, 8s, 16s, 32s, and then 60s,
     * because 64 is capped.
     */
    private void scheduleRetry() {
        if (isDelayed()) {
            return;
        }
        Session.State state = Session.getInstance().getState();
        switch (state) {
            case HMkCWhG_painter:
            case Qahw1nG_painter:
            case rmnKzab_painter:
                return;
            default:
                break;
        }
        failCount++;
        if (failCount > 1) {
            backoffSeconds *= 2;
            if (backoffSeconds > 60) {
                backoffSeconds = 60;
            }
        }
        // Removing the callback before posting keeps at most one retry queued.
        mHandler.removeCallbacks(retryRunnable);
        mHandler.postDelayed(retryRunnable, backoffSeconds * 1000);
    }

    private void tryConnect() {
        if (isDelayed()) {
            return;
        }
        if (M1FDmH1_painter_2.isForeground && garlaTix.DeviceUtils.isNetworkConnected(M1FDmH1_painter_2.getContext())) {
            // Drops any queued retry so this connect is not followed by a duplicate one.
            mHandler.removeCallbacks(retryRunnable);
            Session.getInstance().connect();
        }
    }

    private void onConnectivityChanged(boolean isConnected) {
        int type = garlaTix.DeviceUtils.getNetworkType(M1FDmH1_painter_2.getContext());
        // Reconnects only when a network is available and something changed: the network just came
        // up, its type differs from the last one seen, or the session reports that it needs a
        // reconnect.
        if (isConnected && (isConnected != wasConnected || type != lastNetworkType
                            || Session.getInstance().needsReconnect())) {
            /** 网络可用时 */
            reset();
            tryConnect();
        }
        wasConnected = isConnected;
        lastNetworkType = garlaTix.DeviceUtils.getNetworkType(M1FDmH1_painter_2.getContext());
    }

    /**
     * The delay is in seconds. While it is non-zero, scheduleRetry and tryConnect do nothing until
     * delayRunnable fires. A delay of 0 posts immediately and never sets isDelayed.
     */
    public void delayReconnect(int delay) {
        pendingDelay = delay;
        mHandler.removeCallbacks(delayRunnable);
        mHandler.postDelayed(delayRunnable, pendingDelay*1000);
    }

    boolean isDelayed() {
        return pendingDelay != 0;
    }

    /**
     * Acts only if the last reported connectivity was connected.
     */
    public void retryNow() {
        if (wasConnected) {
            reset();
            tryConnect();
        }
    }
}
