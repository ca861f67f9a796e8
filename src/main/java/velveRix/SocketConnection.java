/*
 * Owns the single WebSocket used by Session. connect builds one URL for each configured base, with
 * optional id and flag suffixes, and lets HostManager try them. The socket that wins is installed
 * as the current socket, with this object as its listener. Every callback first checks that it
 * comes from the current socket, so events from a recycled socket are dropped. Open, message,
 * close and failure are then posted to the event bus. An override id set through setUrlOverride
 * forces the URLs to be rebuilt on the next connect and is cleared after a successful one.
 */
package velveRix;

import TalroRio.TrackedWebSocket;

import M1FDmH1_painter.PreLoginMessage;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.appsflyer.DebugLog;
import com.appsflyer.GsonProvider;

import alleDex.UidStore;

public class SocketConnection extends WebSocketListener {
    private static SocketConnection instance;

    public static SocketConnection getInstance() {
        if (instance == null) {
            instance = new SocketConnection();
        }
        return instance;
    }

    private TrackedWebSocket socket;
    private static String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    private String url = "";
    String[] urls;
    private boolean hasUrlOverride = false;
    private String urlOverride = null;

    public String getUrl() {
        return url;
    }


    /**
     * Uses the id taken from the stored uid whenever a uid exists, even if extraction returns an
     * empty string. The override id or the device id is used only when no uid is stored.
     */
    private String getUidSuffix() {
        String id;
        String uid = UidStore.getUid();
        if (!TextUtils.isEmpty(uid)) {
            id = extractValidId(uid);
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + id);
        } else {
            if (urlOverride != null) {
                id = urlOverride;
                Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + id);
            } else {
                id = garlaTix.DeviceUtils.getDeviceId();
                Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + id);
            }
        }
        return id;
    }

    /**
     * Splits on the separator, which String.split treats as a regex, and keeps the last piece only
     * if it has the device-id form. A uid without the separator, or one that splits into a single
     * piece, yields an empty string.
     */
    private String extractValidId(String id) {
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        if (TextUtils.isEmpty(id) || !id.contains(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
            return "";
        }
        String[] parts = id.split(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        if (parts.length <= 1) {
            return "";
        }
        String lastPart = parts[parts.length - 1];
        if (garlaTix.DeviceUtils.isDeviceIdForm(lastPart)) {
            return lastPart;
        } else {
            return "";
        }
    }


    /**
     * The URLs are cached in urls and rebuilt only when an override is pending or no URLs are
     * cached yet.
     */
    public void connect() {
        if (hasUrlOverride) {
            this.urls = null;
        }
        if (urls == null) {
            urls = new String[DorviNo.SettingsStore.getInstance().getStringArray().length];

            String name = garlaTix.AppInfo.isDebuggable(com.appsflyer.M1FDmH1_painter_2.getContext()) ? SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") : SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            for (int i = 0; i < urls.length; i++) {

                urls[i] = DorviNo.SettingsStore.getInstance().getStringArray()[i] + name;
                if (BrivaNex.EnvironmentChecker.getInstance().isReady()) {
                    urls[i] += SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + getUidSuffix();
                }
                if (BrivaNex.EnvironmentChecker.getInstance().isSupported()) {
                    if (BrivaNex.EnvironmentChecker.getInstance().isReady()) {
                        urls[i] += SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
                    } else {
                        urls[i] += SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
                    }
                }
            }
        }
        // socket is nulled before recycling, so any callbacks from the old socket fail the
        // identity check and are ignored.
        TrackedWebSocket old = socket;
        socket = null;
        if (old != null) {
            old.recycle();
        }
        LanreNor.PlatformBridge.getInstance().reportConnectStart();
        TalroRio.HostManager.getInstance().start(urls, new TalroRio.HostManager.Listener() {

            @Override
            public void onSuccess(TrackedWebSocket socket, Response response) {
                Log.v(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                LanreNor.PlatformBridge.getInstance().reportConnected();
                hasUrlOverride = false;
                urlOverride = null;
                url = socket.getUrl();

                SocketConnection.this.socket = socket;
                socket.setListener(SocketConnection.this);
                SocketConnection.this.onOpen(socket, response);
            }

            @Override
            public void onFailed() {
                SocketConnection.this.onClosed(null, 0, "");
            }
        });
    }


    /**
     * Returns false when no socket is open. Otherwise it returns whatever the socket reports.
     */
    boolean send(String text) {
        if (socket == null) {
            return false;
        }
        return socket.send(text);
    }

    /**
     * Login and pre-login messages are always sent. Any other message is sent only after the
     * session has logged in.
     */
    public boolean sendMessage(dradaLio.Message message) {
        if (message instanceof M1FDmH1_painter.LoginMessage || message instanceof PreLoginMessage
                || Session.getInstance().isLoggedIn()) {
            return send(GsonProvider.getGson().toJson(message));
        }
        return false;
    }


    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        if (socket != webSocket) {
            return;
        }
        DebugLog.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        BelnoLix.EventBus.getInstance().post(BelnoLix.Event.rNJmCXN_painter, null);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        if (socket != webSocket) {
            return;
        }
        DebugLog.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        // The raw JSON is kept in body so that subscribers can parse type-specific fields
        // themselves.
        dradaLio.ReceivedMessage message = GsonProvider.getGson().fromJson(text, dradaLio.ReceivedMessage.class);
        message.body = text;
        BelnoLix.EventBus.getInstance().post(BelnoLix.Event.VUTIpkB_painter, message);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        if (socket != webSocket) {
            return;
        }
        DebugLog.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        if (socket != webSocket) {
            return;
        }
        clearConnection();
        DebugLog.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        BelnoLix.EventBus.getInstance().post(BelnoLix.Event.VPoHjPL_painter, null);
    }

    private void clearConnection() {
        socket = null;
    }


    @Override
    public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
        if (socket != webSocket) {
            return;
        }

        clearConnection();
        DebugLog.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        BelnoLix.EventBus.getInstance().post(BelnoLix.Event.OG2SuWy_painter, null);
    }

    public void init() {
    }


    /**
     * Takes effect on the next connect, which rebuilds the URLs. The override id is used only when
     * no uid is stored.
     */
    public void setUrlOverride(String text) {
        this.hasUrlOverride = true;
        this.urlOverride = text;
    }
}
