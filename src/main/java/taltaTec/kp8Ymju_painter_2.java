package taltaTec;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.appsflyer.Alnevio_2;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * One WebSocket connection to a mirror. It starts connecting when created and hands every
 * callback, on the main thread, to its current listener with itself as the socket.
 */
public class kp8Ymju_painter_2 implements WebSocket {

    public enum SQ4huOo_painter_2 {
        // connecting
        Xb8C29e_painter,
        OPEN,
        // closed
        nFc62cz_painter,
        // failed
        diRR6tI_painter
    }

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static String TAG = SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, "");

    private final String url;
    private final WebSocket webSocket;
    private volatile WebSocketListener listener;
    private volatile SQ4huOo_painter_2 state = SQ4huOo_painter_2.Xb8C29e_painter;
    private final long startTime;
    private long openTime;

    public kp8Ymju_painter_2(String url, WebSocketListener listener) {
        this.url = url;
        this.listener = listener;
        this.startTime = SystemClock.elapsedRealtime();
        this.webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new Forwarder());
    }

    public String getUrl() {
        return url;
    }

    public SQ4huOo_painter_2 Nd8unss_painter() {
        return state;
    }

    // Sets the listener that receives this connection's callbacks from now on.
    public void SQ4huOo_painter(WebSocketListener listener) {
        this.listener = listener;
    }

    // Called on the mirror that won: logs how long it took to open.
    public void HVdBSSY_painter() {
        Alnevio_2.d(TAG, SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, "") + url + SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, "") + (openTime - startTime));
    }

    // Drops the connection: no more callbacks, and it is closed normally.
    public void recycle() {
        listener = null;
        webSocket.close(1000, null);
    }

    // Sends a binary message.
    public boolean selbeVo(ByteString bytes) {
        return webSocket.send(bytes);
    }

    @Override
    public Request request() {
        return webSocket.request();
    }

    @Override
    public long queueSize() {
        return webSocket.queueSize();
    }

    @Override
    public boolean send(String text) {
        return webSocket.send(text);
    }

    @Override
    public boolean send(ByteString bytes) {
        return webSocket.send(bytes);
    }

    @Override
    public boolean close(int code, @Nullable String reason) {
        return webSocket.close(code, reason);
    }

    @Override
    public void cancel() {
        webSocket.cancel();
    }

    private class Forwarder extends WebSocketListener {

        @Override
        public void onOpen(WebSocket ws, final Response response) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    openTime = SystemClock.elapsedRealtime();
                    state = SQ4huOo_painter_2.OPEN;
                    WebSocketListener l = listener;
                    if (l != null) l.onOpen(kp8Ymju_painter_2.this, response);
                }
            });
        }

        @Override
        public void onMessage(WebSocket ws, final String text) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    WebSocketListener l = listener;
                    if (l != null) l.onMessage(kp8Ymju_painter_2.this, text);
                }
            });
        }

        @Override
        public void onMessage(WebSocket ws, final ByteString bytes) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    WebSocketListener l = listener;
                    if (l != null) l.onMessage(kp8Ymju_painter_2.this, bytes);
                }
            });
        }

        @Override
        public void onClosing(WebSocket ws, final int code, final String reason) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    WebSocketListener l = listener;
                    if (l != null) l.onClosing(kp8Ymju_painter_2.this, code, reason);
                }
            });
        }

        @Override
        public void onClosed(WebSocket ws, final int code, final String reason) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    state = SQ4huOo_painter_2.nFc62cz_painter;
                    WebSocketListener l = listener;
                    if (l != null) l.onClosed(kp8Ymju_painter_2.this, code, reason);
                }
            });
        }

        @Override
        public void onFailure(WebSocket ws, final Throwable t, @Nullable final Response response) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    state = SQ4huOo_painter_2.diRR6tI_painter;
                    WebSocketListener l = listener;
                    if (l != null) l.onFailure(kp8Ymju_painter_2.this, t, response);
                }
            });
        }
    }
}
