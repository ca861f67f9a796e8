// Stand-in for the game's backend (not an SDK): one loopback MockWebServer that plays the three
// services the app talks to. A WebSocket that sends text frames is served by JsonService (the
// primary stack's JSON service), one that sends binary frames by PomeloConnector (the secondary
// stack's Pomelo connector); plain HTTP requests are the event-upload endpoints (init GET,
// batch POST). It answers what the client sends; it knows no hidden name (message types, routes
// and JSON keys come from the app's decoder and models, as the client's do).
//
// Start: Backend.start() (tests) starts it and points game.servers at it; Backend.startIfAsked()
// before the Application starts (the README run) does so when the system property
// game.backend=stand-in is set and no game.servers is given. Its clock and the player's IP country are settings
// (game.backend.clockOffsetMillis, game.backend.country) that tests may also set below, as they
// may the player's remote config (playerConfig).
package backend;

import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.net.ServerSocketFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

public final class Backend {
    static final String TAG = "Backend";
    private static Backend running;

    private final MockWebServer server = new MockWebServer();
    private final List<WebSocket> sockets = new ArrayList<>();
    private final List<Socket> accepted = new ArrayList<>();
    private final List<String> uploads = new ArrayList<>();
    private int connections = 0;
    final JsonService json = new JsonService(this);
    final PomeloConnector pomelo = new PomeloConnector(this);

    /** The server's clock runs this far ahead of the device's. */
    public volatile long clockOffsetMillis = Long.getLong("game.backend.clockOffsetMillis", 0L);
    /** The country the server finds for the player's IP address. */
    public volatile String country = System.getProperty("game.backend.country");
    /** The player's remote config: app model objects whose fields the server adds to its session data. */
    public final List<Object> playerConfig = new java.util.concurrent.CopyOnWriteArrayList<>();

    private Backend() {
    }

    /** Starts the stand-in on loopback (once per process), points game.servers at it and returns it. */
    public static synchronized Backend start() throws IOException {
        if (running == null) {
            Backend backend = new Backend();
            backend.server.setDispatcher(backend.new Router());
            backend.server.setServerSocketFactory(backend.new Sockets());
            backend.server.start(InetAddress.getLoopbackAddress(), 0);
            Log.i(TAG, "listening at " + backend.url());
            running = backend;
        }
        System.setProperty("game.servers", running.url());
        return running;
    }

    /** For a start runner: starts the stand-in when game.backend=stand-in and no server list is set. */
    public static void startIfAsked() throws IOException {
        if ("stand-in".equals(System.getProperty("game.backend")) && System.getProperty("game.servers") == null) {
            start();
        }
    }

    /** The address to put in game.servers. */
    public String url() {
        return "ws://" + server.getHostName() + ":" + server.getPort() + "/";
    }

    long nowMillis() {
        return System.currentTimeMillis() + clockOffsetMillis;
    }

    /** WebSocket connections accepted so far. */
    public synchronized int connections() {
        return connections;
    }

    /** The server drops every open connection (as on a restart). */
    public synchronized void drop() {
        for (Socket socket : accepted) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        accepted.clear();
    }

    /** Text frames received by the JSON service, in order. */
    public List<String> jsonFrames() {
        return json.received();
    }

    /** Pomelo packets received, as "type:body text" in order. */
    public List<String> pomeloPackets() {
        return pomelo.received();
    }

    /** Sends a push on the given route, with a JSON body, to every Pomelo client. */
    public synchronized void push(String route, String body) {
        for (WebSocket socket : sockets) {
            pomelo.push(socket, route, body);
        }
    }

    /** Bodies of the event batches posted so far. */
    public synchronized List<String> uploads() {
        return new ArrayList<>(uploads);
    }

    private synchronized void opened(WebSocket socket) {
        connections++;
        sockets.add(socket);
    }

    private synchronized void closed(WebSocket socket) {
        sockets.remove(socket);
    }

    // Event upload: the init GET answers {code 0, data {current}}, a batch POST {state 0, data
    // {current, guid, list}}; current = the batches stored so far. Keys come from the decoder.
    private synchronized MockResponse upload(RecordedRequest request) throws JSONException {
        boolean batch = "POST".equals(request.getMethod());
        if (batch) {
            uploads.add(request.getBody().readUtf8());
        }
        JSONObject data = new JSONObject();
        data.put(key(), uploads.size());
        if (batch) {
            data.put(key(), UUID.randomUUID().toString());
            data.put(key(), new org.json.JSONArray());
        }
        JSONObject reply = new JSONObject();
        reply.put(key(), 0);
        reply.put(key(), data);
        return new MockResponse().setBody(reply.toString());
    }

    static String key() {
        return SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    }

    // Keeps the accepted connections, so that drop() can cut them.
    private final class Sockets extends ServerSocketFactory {
        @Override
        public ServerSocket createServerSocket() throws IOException {
            return new ServerSocket() {
                @Override
                public Socket accept() throws IOException {
                    Socket socket = super.accept();
                    synchronized (Backend.this) {
                        accepted.add(socket);
                    }
                    return socket;
                }
            };
        }

        /**
         * Only the unbound createServerSocket() is served here. The port-taking overloads throw,
         * whereas the JDK's default ServerSocketFactory returns a socket bound to the given port.
         */
        @Override
        public ServerSocket createServerSocket(int port) throws IOException {
            throw new UnsupportedOperationException();
        }

        @Override
        public ServerSocket createServerSocket(int port, int backlog) throws IOException {
            throw new UnsupportedOperationException();
        }

        @Override
        public ServerSocket createServerSocket(int port, int backlog, InetAddress address) throws IOException {
            throw new UnsupportedOperationException();
        }
    }

    private final class Router extends Dispatcher {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
                return new MockResponse().withWebSocketUpgrade(new Client());
            }
            try {
                return upload(request);
            } catch (JSONException e) {
                return new MockResponse().setResponseCode(500);
            }
        }
    }

    // One client connection: text frames go to the JSON service, binary ones to the connector.
    private final class Client extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            opened(webSocket);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            json.onFrame(webSocket, text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            pomelo.onPacket(webSocket, bytes.toByteArray());
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            closed(webSocket);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            closed(webSocket);
        }
    }
}
