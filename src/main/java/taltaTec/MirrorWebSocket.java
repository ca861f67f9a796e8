package taltaTec;

import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * One WebSocket connection to a mirror: the primary stack's connection (TalroRio), under the
 * names this stack's loaders use.
 */
public class MirrorWebSocket extends TalroRio.TrackedWebSocket {

    // In the order of TalroRio's states
    public enum State {
        // connecting
        Xb8C29e_painter,
        OPEN,
        // closed
        nFc62cz_painter,
        // failed
        diRR6tI_painter
    }

    public MirrorWebSocket(String url, WebSocketListener listener) {
        super(url, listener);
    }

    public State getMirrorState() {
        return State.values()[getState().ordinal()];
    }

    // Sends a binary message.
    public boolean sendBytes(ByteString bytes) {
        return send(bytes);
    }
}
