package NorviTo;

import M1FDmH1_painter.PreLoginMessage;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.appsflyer.ConfigChecks;
import com.appsflyer.CrashReporter;
import com.appsflyer.DebugLog;
import com.appsflyer.GsonProvider;

import alleDex.UidStore;

import taltaTec.MirrorWebSocket;

public class SocketManager extends WebSocketListener {


    private static SocketManager instance;
    private String url = "";
    private static String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    private MirrorWebSocket connection;
    private String forcedUid = null;

    public String getUrl() {
        return url;
    }

    public static SocketManager getInstance() {
        if (instance == null) {
            instance = new SocketManager();
        }
        return instance;
    }

    public void init() {
        fensaTra.Tracker.getInstance().init();
    }

    private String resolveUid() {
        String uid = UidStore.getUid();
        if (!TextUtils.isEmpty(uid)) {
            uid = extractUid(uid);
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + uid);
        } else if (forcedUid != null) {
            uid = forcedUid;
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + uid);
        } else {
            uid = garlaTix.DeviceUtils.getDeviceId();
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + uid);
        }
        return uid;
    }

    private boolean uidOverridden = false;

    private String extractUid(String mid) {
        if (TextUtils.isEmpty(mid)) {
            return "";
        }
        String uid = "";
        if (TextUtils.isEmpty(mid) || !mid.contains(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
            return "";
        } else {
            String[] parts = mid.split(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            if (parts.length > 1) {
                uid = parts[parts.length - 1];
                if (!garlaTix.DeviceUtils.isDeviceIdForm(uid)) {
                    return "";
                }
            }
        }
        return uid;
    }

    String[] urls;

    public void connect() {
        if (urls == null) {
            urls = new String[DorviNo.SettingsStore.getInstance().getStringArray().length];
            String platform = garlaTix.AppInfo.isDebuggable(com.appsflyer.M1FDmH1_painter_2.getContext())
                    ? SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")
                    : SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
            for (int i = 0; i < urls.length; i++) {
                urls[i] = DorviNo.SettingsStore.getInstance().getStringArray()[i] + platform + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + ConfigChecks.getTagValue();
                garlaTix.DebugLog.d(TAG, urls[i]);
            }
        }
        MirrorWebSocket old = connection;
        connection = null;
        if (old != null) {
            old.recycle();
        }
        LanreNor.PlatformBridge.getInstance().reportConnectStart();
        taltaTec.MirrorManager.getInstance().start(urls, new taltaTec.MirrorManager.Callback() {
            @Override
            public void onSuccess(MirrorWebSocket connection, Response response) {
                Log.v(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

                LanreNor.PlatformBridge.getInstance().reportConnected();
                uidOverridden = false;
                forcedUid = null;

                SocketManager.this.url = connection.getUrl();
                SocketManager.this.connection = connection;
                connection.setListener(SocketManager.this);
                SocketManager.this.onOpen(connection, response);
            }

            @Override
            public void onAllFailed() {
                SocketManager.this.onClosed(null, 0, "");
            }
        });

    }

    boolean send(String msg) {
        WebSocket current = this.connection;
        if (current == null) {
            return false;
        }
        return current.send(msg);
    }

    public boolean sendMessage(dradaLio.Message message) {
        // Only these two message types may be sent before the connection is established.
        if (message instanceof M1FDmH1_painter.LoginMessage || message instanceof PreLoginMessage || Session.getInstance().isLoggedIn()) {
            return send(GsonProvider.getGson().toJson(message));
        }
        return false;
    }

    public boolean sendBytes(byte[] buffer) {
        try {
            if (connection == null) {
                return false;
            }
            if (connection.sendBytes(ByteString.of(buffer))) {
                return true;
            }
        } catch (Exception e) {
            // A failure while sending is reported as an unsent message.
        }
        return false;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        if (connection != webSocket) {
            return;
        }
        DebugLog.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        fensaTra.Tracker.getInstance().restartClient();
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString message) {
        if (connection != webSocket) {
            return;
        }
        fensaTra.Tracker.getInstance().send(message);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        if (connection != webSocket) {
            return;
        }
        DebugLog.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        if (connection != webSocket) {
            return;
        }
        onClosed();
        DebugLog.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + code + reason);
        fensaTra.Tracker.getInstance().log(code, reason);
        pelteTor.EventBus.getInstance().publish(pelteTor.Event.NBxobQx_painter, null);
        CrashReporter.reportError(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + code + reason);
    }

    private void onClosed() {
        this.connection = null;
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable thr, @Nullable Response response) {
        if (connection != webSocket) {
            return;
        }
        onClosed();
        DebugLog.d(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        fensaTra.Tracker.getInstance().setIdentifier(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        pelteTor.EventBus.getInstance().publish(pelteTor.Event.eJH64Bu_painter, null);
        CrashReporter.reportError(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + thr.getMessage());
    }

    public void setForcedUid(String forcedUid) {
        this.uidOverridden = true;
        this.forcedUid = forcedUid;
    }
}
