package velveRix;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.GsonProvider;

/**
 * The session of the JSON stack. It connects the socket, logs in once it is open, and posts
 * every change of its state on the event bus (TXcGtPY), which drives the reconnects
 * (ReconnectManager) and billing.
 */
public class Session implements BelnoLix.Listener {

    public enum State {
        // logged in
        HMkCWhG_painter,
        // not connected
        NjHonf5_painter,
        // connecting the socket
        Qahw1nG_painter,
        // logging in
        rmnKzab_painter
    }

    private static String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    private static Session instance;

    public static Session getInstance() {
        if (instance == null) {
            instance = new Session();
        }
        return instance;
    }

    private State state = State.NjHonf5_painter;
    private boolean started = false;

    public State getState() {
        return state;
    }

    public boolean isLoggedIn() {
        return state == State.HMkCWhG_painter;
    }

    // A reconnect is due: nothing is connected or being connected.
    public boolean needsReconnect() {
        return state == State.NjHonf5_painter;
    }

    // Starts the session on the first call (from then on it reconnects by itself), and
    // connects again now if the network allows.
    public void start() {
        if (!started) {
            started = true;
            BelnoLix.EventBus.getInstance().subscribe(this, BelnoLix.Event.rNJmCXN_painter);
            BelnoLix.EventBus.getInstance().subscribe(this, BelnoLix.Event.VUTIpkB_painter);
            BelnoLix.EventBus.getInstance().subscribe(this, BelnoLix.Event.VPoHjPL_painter);
            BelnoLix.EventBus.getInstance().subscribe(this, BelnoLix.Event.OG2SuWy_painter);
            SocketConnection.getInstance().init();
            ReconnectManager.getInstance().init();
            BrivaNex.TimeSyncManager.getInstance().init();
        }
        ReconnectManager.getInstance().retryNow();
    }

    public void connect() {
        if (state == State.Qahw1nG_painter || state == State.rmnKzab_painter) {
            return;
        }
        setState(State.Qahw1nG_painter);
        SocketConnection.getInstance().connect();
    }

    private void login() {
        setState(State.rmnKzab_painter);
        M1FDmH1_painter.LoginMessage request = new M1FDmH1_painter.LoginMessage();
        request.data.deviceId = garlaTix.DeviceUtils.getDeviceId();
        if (!SocketConnection.getInstance().sendMessage(request)) {
            setState(State.NjHonf5_painter);
        }
    }

    private void onLoginResponse(String json) {
        Alnevio.LoginResponse response = GsonProvider.getGson().fromJson(json, Alnevio.LoginResponse.class);
        if (!TextUtils.isEmpty(response.error)) {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + response.error);
            setState(State.NjHonf5_painter);
            return;
        }
        synoDor.ConfigManager.getInstance().update(response);
        synoDor.ConfigManager.getInstance().saveJson(json);
        // the login's own settings (the IP country among them)
        dradaLio.Message<synoDor.LoginSettings.Config> login = GsonProvider.getGson().fromJson(json,
                new com.google.gson.reflect.TypeToken<dradaLio.Message<synoDor.LoginSettings.Config>>() {}.getType());
        if (login.data != null) {
            synoDor.LoginSettings.getInstance().setConfig(login.data);
            synoDor.NetOptManager.getInstance().setCustomerId(login.data.customerId);
        }
        // net-opt: the SDK settings (the reply read as the app config) and the strategy the reply carries
        Alnevio.PlayerConfig sdk = GsonProvider.getGson().fromJson(json, Alnevio.PlayerConfig.class);
        try {
            if (sdk.data != null) {
                synoDor.NetOptManager.getInstance().init(sdk.data, new org.json.JSONObject(json));
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        if (response.data != null && response.data.strategy != null) {
            synoDor.NetOptManager.getInstance().update(response.data.strategy, null);
        }
        setState(State.HMkCWhG_painter);
    }

    private void setState(State state) {
        this.state = state;
        BelnoLix.EventBus.getInstance().post(BelnoLix.Event.TXcGtPY_painter, state);
    }

    @Override
    public void onEvent(BelnoLix.Event type, Object data) {
        switch (type) {
            case rNJmCXN_painter:
                login();
                break;
            case VUTIpkB_painter: {
                dradaLio.ReceivedMessage message = (dradaLio.ReceivedMessage) data;
                // Only the reply to the login matters here, and only while logging in.
                if (state == State.rmnKzab_painter && TextUtils.equals(message.type, dradaLio.MessageTypes.REG_LOGIN_RESPONSE)) {
                    onLoginResponse(message.body);
                }
                break;
            }
            case VPoHjPL_painter:
            case OG2SuWy_painter:
                setState(State.NjHonf5_painter);
                break;
            default:
                break;
        }
    }
}
