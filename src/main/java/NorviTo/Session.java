/*
 * Runs a four-state machine for one socket session: not connected, connecting, logging in and
 * logged in. start subscribes to three bus events and initializes SocketManager and
 * ReconnectManager once. connect opens the socket, the c0OOqX8 event triggers login, and the login
 * reply either stores the login data and moves to logged in or drops back to not connected. Every
 * change goes through setState, which publishes it, and the other two subscribed events reset the
 * state to not connected.
 */
package NorviTo;

import android.util.Log;

import com.appsflyer.GsonProvider;

/**
 * The session of the Pomelo stack. It connects the socket, logs in once the Pomelo handshake
 * is done, and posts every change of its state on the event bus (pBwD2M2), which drives the
 * reconnects (ReconnectManager) and billing.
 */
public class Session implements pelteTor.EventListener {

    public enum State {
        // logged in
        OzJZLZQ_painter,
        // not connected
        C0PTQw8_painter,
        // connecting the socket
        uFuWjJw_painter,
        // logging in
        s4Tu02J_painter
    }

    private static String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    private static Session instance;

    /**
     * Creates the single instance on the first call and returns it afterwards.
     */
    public static Session getInstance() {
        if (instance == null) {
            instance = new Session();
        }
        return instance;
    }

    private State state = State.C0PTQw8_painter;
    /**
     * No code path sets started back to false, so the subscriptions and manager init run once per
     * process.
     */
    private boolean started = false;

    public State getState() {
        return state;
    }

    public boolean isLoggedIn() {
        return state == State.OzJZLZQ_painter;
    }

    // A reconnect is due: nothing is connected or being connected.
    public boolean needsReconnect() {
        return state == State.C0PTQw8_painter;
    }

    // Starts the session on the first call (from then on it reconnects by itself), and
    // connects again now if the network allows.
    public void start() {
        if (!started) {
            started = true;
            pelteTor.EventBus.getInstance().subscribe(this, pelteTor.Event.c0OOqX8_painter);
            pelteTor.EventBus.getInstance().subscribe(this, pelteTor.Event.NBxobQx_painter);
            pelteTor.EventBus.getInstance().subscribe(this, pelteTor.Event.eJH64Bu_painter);
            SocketManager.getInstance().init();
            ReconnectManager.getInstance().init();
        }
        // refresh runs on every start call, including the first one right after init.
        ReconnectManager.getInstance().refresh();
    }

    public void connect() {
        // A call while the socket is opening or a login is running is ignored, so repeated calls
        // do not open a second socket. From not connected or logged in, it connects again.
        if (state == State.uFuWjJw_painter || state == State.s4Tu02J_painter) {
            return;
        }
        // The state changes before SocketManager.connect, so the guard above already rejects calls
        // made during the connect.
        setState(State.uFuWjJw_painter);
        SocketManager.getInstance().connect();
    }

    private void login() {
        setState(State.s4Tu02J_painter);
        SyriNo.LoginRequest request = new SyriNo.LoginRequest();
        request.deviceId = garlaTix.DeviceUtils.getDeviceId();
        // The trailing false is passed to EventSender.send as is. A false return means the request
        // was not sent, and the session drops to not connected, which needsReconnect then reports.
        boolean sent = fensaTra.EventSender.getInstance().send(
                SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), request, new PriroVel.RequestCallback() {
                    @Override
                    public void onResult(telriDor.Reply response) {
                        onLoginResponse(response.body);
                    }
                }, false);
        if (!sent) {
            setState(State.C0PTQw8_painter);
        }
    }

    private void onLoginResponse(String json) {
        // Drops a reply that arrives after the state has moved on, for example after a socket
        // close set not connected, so a late reply cannot mark a closed session as logged in.
        if (state != State.s4Tu02J_painter) {
            return;
        }
        lansaRen.LoginReply info = GsonProvider.getGson().fromJson(json, lansaRen.LoginReply.class);
        // A null parse result or any non-zero code counts as a failed login; the log shows the
        // reply's message when it parsed, else the raw JSON.
        if (info == null || info.code != 0) {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + (info != null ? info.message : json));
            setState(State.C0PTQw8_painter);
            return;
        }
        // Login data is optional, and without it the session still becomes logged in. With data,
        // the order is: store the config, report uid, token and socket URL to the tracker, apply
        // the parsed reply, then save the raw JSON.
        if (info.data != null) {
            PeltaVik.ConfigHolder.getInstance().setConfig(info.data);
            alleDex.Tracker.onTokenReceived(info.data.uid, info.data.token, SocketManager.getInstance().getUrl());
            PeltaVik.ConfigManager.getInstance().apply(info);
            PeltaVik.ConfigManager.getInstance().saveFromJson(json);
        }
        setState(State.OzJZLZQ_painter);
    }

    private void setState(State state) {
        this.state = state;
        // Publishes even when the state has not changed, so listeners may get the same state twice
        // in a row.
        pelteTor.EventBus.getInstance().publish(pelteTor.Event.pBwD2M2_painter, state);
    }

    @Override
    public void onEvent(pelteTor.Event type, Object data) {
        switch (type) {
            case c0OOqX8_painter:
                login();
                break;
            // Both events reset to not connected without calling SocketManager, and the published
            // state lets ReconnectManager react.
            case NBxobQx_painter:
            case eJH64Bu_painter:
                setState(State.C0PTQw8_painter);
                break;
            default:
                break;
        }
    }
}
