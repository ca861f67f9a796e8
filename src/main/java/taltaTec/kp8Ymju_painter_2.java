package taltaTec;

import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * One WebSocket connection to a mirror: the primary stack's connection (TalroRio), under the
 * names this stack's loaders use.
 */
public class kp8Ymju_painter_2 extends TalroRio.TrackedWebSocket {

    // In the order of TalroRio's states
    public enum SQ4huOo_painter_2 {
        // connecting
        Xb8C29e_painter,
        OPEN,
        // closed
        nFc62cz_painter,
        // failed
        diRR6tI_painter
    }

    public kp8Ymju_painter_2(String url, WebSocketListener listener) {
        super(url, listener);
    }

    public SQ4huOo_painter_2 Nd8unss_painter() {
        return SQ4huOo_painter_2.values()[getState().ordinal()];
    }

    // Sends a binary message.
    public boolean selbeVo(ByteString bytes) {
        return send(bytes);
    }
}
