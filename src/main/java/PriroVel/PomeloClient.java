/*
 * Implements the client side of a packet-and-message protocol over a shared socket: handshake()
 * sends a client-info packet, onMessage() parses each incoming packet and routes it by type to
 * login, response, push or timeout handling, and request() encodes outgoing calls. The login reply
 * sets heartbeat timing, route aliases and per-route encryption, after which a self-rescheduling
 * Runnable on the main looper sends heartbeats. Requests are numbered from 1, and each one's route
 * and callback are kept by id until its response arrives, while pushes are matched to callbacks by
 * route. handshake() has to run before the login reply arrives so that the crypto helper exists
 * when keys are handed to it.
 */
package PriroVel;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.newgame.pomelo.exception.PomeloException;

import java.nio.ByteBuffer;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import jalvaTra.MessageListener;
import jalvaTra.TimeoutListener;
import jalvaTra.ErrorListener;

public class PomeloClient {

    /**
     * Key whose integer value in the login reply decides in handleLogin whether the connection
     * goes ahead.
     */
    public static String STATUS_KEY = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String PREFIX = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String SUFFIX = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");


    private final String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    private jalvaTra.StatusListener statusListener;
    private MessageListener messageListener;
    private boolean connected;
    private ConnectionHandler connectionHandler;
    private ErrorListener errorListener;
    private TimeoutListener timeoutListener;

    /**
     * Maps a full route to its alias; filled from the login reply and used both to compress
     * outgoing routes and to key push callbacks in on().
     */
    private JSONObject aliasMap;
    /**
     * Inverse of aliasMap (alias to full route), rebuilt whenever aliasMap is replaced, so that
     * decodeBody can expand compressed routes in responses.
     */
    private JSONObject reverseAliasMap;
    private JSONObject config;
    /**
     * Routes whose response bodies are decrypted by cryptoHelper in decodeBody; null when the
     * config gives none.
     */
    private JSONObject encryptedRoutes;
    /**
     * Routes whose request bodies are encrypted by cryptoHelper in encodeRequest; null when the
     * config gives none.
     */
    private JSONObject encryptKeys;

    private int serverFlag;
    /**
     * Heartbeat period in milliseconds; 0 until the login reply sets it, and while it stays 0,
     * handlePush drops incoming messages and sendHeartbeat does not reschedule itself.
     */
    private long heartbeatInterval = 0;
    private long heartbeatTimeout = 0;
    /**
     * Wall-clock time in milliseconds, pushed forward by heartbeatTimeout each time a packet
     * arrives.
     */
    private long deadline = 0;

    /**
     * Request id to route, so that decodeMessage can give a response the route of the request it
     * answers.
     */
    private Map<Integer, String> requestRoutes = new HashMap<Integer, String>();
    private Map<Integer, jalvaTra.ResponseHandler> requestCallbacks = new HashMap<Integer, jalvaTra.ResponseHandler>();
    private Map<String, jalvaTra.ResponseHandler> pushCallbacks = new HashMap<String, jalvaTra.ResponseHandler>();

    /**
     * Last id handed out; request() increments it before use, so the first request is sent with id
     * 1.
     */
    private int requestId = 0;

    private boolean verboseLogging = false;

    /**
     * Bound to the main looper, so every heartbeat is sent from the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Each run sends one heartbeat, and sendHeartbeat posts this same Runnable again, which forms
     * the periodic loop.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            sendHeartbeat();
        }
    };

    private jxP1EoA_painter.RouteCrypto cryptoHelper;

    /**
     * Once set by recycle(), handleLogin no longer calls the connection handler.
     */
    private boolean recycled = false;

    public PomeloClient() {

    }

    /**
     * Stops the heartbeat loop and drops every listener and pending callback, so later responses
     * find no handler; requestRoutes and the protocol config are kept.
     */
    public void recycle() {
        recycled = true;
        mHandler.removeCallbacks(mRunnable);
        connectionHandler = null;
        errorListener = null;
        statusListener = null;
        timeoutListener = null;
        messageListener = null;
        requestCallbacks.clear();
        pushCallbacks.clear();
    }

    /**
     * Only clears the flag that isConnected() reports; the socket is not touched.
     */
    public void close() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    private boolean sendRaw(byte[] data) {
        // Sends through the process-wide SocketManager, so every client instance writes to the
        // same socket.
        return NorviTo.SocketManager.getInstance().sendBytes(data);
    }

    /**
     * Creates the crypto helper on first use and then sends the client info as a type 1 packet.
     * The login reply, which comes back with the same type, is handled in handleLogin. Failures
     * are only printed, so a caller cannot tell that nothing was sent.
     */
    public void handshake() {
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        if (cryptoHelper == null) {
            cryptoHelper = new jxP1EoA_painter.RouteCrypto();
        }
        try {
            byte[] auth = zalleZa.PacketCodec.buildPacket(1, zalleZa
                    .PacketCodec.encodeUtf8(jalvaTra.ProtocolConstants.buildClientInfo().toString()));
            sendRaw(auth);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Assumes the buffer is array-backed, since the whole backing array is parsed. Each handler's
     * exceptions are caught separately, so a bad packet never stops the deadline refresh below.
     * Packet types other than 1, 3, 4 and 5 are ignored.
     */
    public void onMessage(ByteBuffer msg) {

        zalleZa.PacketCodec.Packet message = zalleZa.PacketCodec
                .parsePacket(msg.array());
        switch (message.getType()) {
            case 4:
                try {
                    handleResponse(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    handlePush(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    handleLogin(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                handleTimeout(message);
                break;
        }

        // Any incoming packet counts as a sign of life, as long as the login reply has set a
        // timeout.
        if (heartbeatTimeout > 0) {
            deadline = new Date().getTime() + heartbeatTimeout;
        }
    }

    public void notifyStatus(int errorCode, String msg) {
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        if (statusListener != null) {
            statusListener.onStatus(errorCode, msg);
        }
    }

    public void notifyError(String msg) {
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        if (errorListener != null) {
            errorListener.onError(msg);
        }
    }

    /**
     * Registers the route and callback only after the send, so if sendRequest throws, the id is
     * used up, nothing is stored and false is returned. A false result from the socket still
     * leaves the callback registered.
     */
    public boolean request(String route, String msg, jalvaTra.ResponseHandler callback) {
        log(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + route
                + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + msg);
        boolean ret = false;
        try {
            this.requestId++;
            ret = this.sendRequest(requestId, route, msg);
            this.requestRoutes.put(requestId, route);
            this.requestCallbacks.put(requestId, callback);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Before the login reply aliasMap is null, so the callback is stored under the full route;
     * afterwards, a route that has an alias is stored under the alias instead.
     */
    public void on(String route, jalvaTra.ResponseHandler callback) {
        try {
            String name = route;
            if (aliasMap != null && aliasMap.has(route)) {
                name = aliasMap.get(route).toString();
            }
            this.pushCallbacks.put(name, callback);
        } catch (Exception e) {
        }
    }

    /**
     * Public entry point that bypasses callback registration; an id of 0 or less makes
     * encodeRequest mark the message as type 1 rather than 0.
     */
    public boolean sendRequest(int id, String route,
                               String body) throws PomeloException, JSONException, InterruptedException {
        byte[] requestMsg = encodeRequest(id, route, body);
        byte[] packet = zalleZa.PacketCodec.buildPacket(4, requestMsg);
        return sendRaw(packet);
    }


    /**
     * Ignores pushes until a heartbeat interval is known. The raw body is handed to the message
     * listener as a UTF-8 string, without the route or JSON decoding used for responses.
     */
    private void handlePush(zalleZa.PacketCodec.Packet message) throws InterruptedException {
        if (heartbeatInterval == 0) {
            return;
        } else {
            this.deadline = new Date().getTime() + heartbeatTimeout;
        }
        try {
            String content = zalleZa.PacketCodec.decodeUtf8(message.getBody());
            Log.v(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            if (messageListener != null) {
                messageListener.onMessage(content);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendHeartbeat() {
        try {
            Log.v(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            // A type 3 packet with no body is the heartbeat itself.
            sendRaw(zalleZa.PacketCodec.buildPacket(3, null));
            // Removing any pending run first keeps a single heartbeat loop even when sendHeartbeat
            // is called again from applyHandshake on a new login.
            this.mHandler.removeCallbacks(mRunnable);
            if (this.heartbeatInterval > 0) this.mHandler.postDelayed(mRunnable, this.heartbeatInterval);
        } catch (Exception e) {
        }
    }

    /**
     * Looks up the callback by message id and removes both the id's callback and its route
     * afterwards, so each request is answered at most once. Messages of push type are also passed
     * on to dispatchPush, which looks them up by route.
     */
    private void handleResponse(zalleZa.PacketCodec.Packet message) throws PomeloException, JSONException {
        zalleZa.MessageCodec.Message msg = decodeMessage(message
                .getBody());
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
                "") + msg.headerString());
        log(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + msg.toLogString());
        int id = msg.getId();
        int msgType = msg.getType();
        jalvaTra.ResponseHandler callback = this.requestCallbacks.get(id);
        if (callback != null) {
            callback.handle(msg);
        } else {
            if (msgType != zalleZa.MessageCodec.TYPE_PUSH) {
                log(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            }
        }
        this.requestCallbacks.remove(id);
        this.requestRoutes.remove(id);
        if (msgType == zalleZa.MessageCodec.TYPE_PUSH) {
            dispatchPush(msg);
        }
    }

    /**
     * Hands a pushed message to the callback registered for its route.
     *
     * @param msg
     */
    private void dispatchPush(zalleZa.MessageCodec.Message msg) {
        String route = msg.getRoute();
        if (!TextUtils.isEmpty(route)) {
            jalvaTra.ResponseHandler callback = this.pushCallbacks.get(route);
            if (callback != null) {
                callback.handle(msg);
            } else {
                log(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            }
        } else {
            Log.e(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        }

    }

    /**
     * Only ids above 0 that were issued by request() get a route restored from requestRoutes.
     * decodeBody then uses that route to pick decryption and alias expansion, so the route has to
     * be set before the body is decoded.
     */
    private zalleZa.MessageCodec.Message decodeMessage(byte[] msg) throws PomeloException, JSONException {
        zalleZa.MessageCodec.Message message = zalleZa
                .MessageCodec.decode(msg);

        if (message.getId() > 0) {
            int id = message.getId();
            if (this.requestRoutes != null && this.requestRoutes.containsKey(id)) {
                message.setRoute(this.requestRoutes.get(id));
                if (message.getRoute() == null) {
                    throw new PomeloException(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                }
            }
        }
        message.setData(decodeBody(message));
        return message;
    }

    /**
     * Picks encryption using the full route, before it is swapped for its alias. For example, a
     * route "a.b" that has alias 5 in aliasMap is encrypted under the key for "a.b" but encoded as
     * "5" with compressRoute 1. A route without an alias is sent as is with compressRoute 0.
     */
    private byte[] encodeRequest(int id, String route, String msg) throws PomeloException, JSONException {
        int type = id > 0 ? 0 : 1;
        byte[] body;
        if (this.encryptKeys != null && this.encryptKeys.has(route)) {
            body = cryptoHelper.encrypt(route, msg);
        } else {
            body = zalleZa.PacketCodec.encodeUtf8(msg);
        }
        int compressRoute = 0;
        if (this.aliasMap != null && this.aliasMap.has(route)) {
            route = this.aliasMap.get(route).toString();
            compressRoute = 1;
        }
        return zalleZa.MessageCodec.encode(
                id, type, compressRoute, route, body);
    }

    /**
     * For a compressed route, an alias that reverseAliasMap does not hold yields an empty
     * JSONObject without reading the body. A known alias is replaced by its full route on the
     * message, which also changes what dispatchPush later looks up. The body must hold valid JSON,
     * or a JSONException reaches onMessage.
     */
    private JSONObject decodeBody(zalleZa.MessageCodec.Message msg) throws PomeloException, JSONException {
        String route = msg.getRoute();
        if (msg.getCompressRoute() > 0) {
            if (reverseAliasMap.isNull(route)) {
                return new JSONObject();
            }
            route = reverseAliasMap.has(route) ? reverseAliasMap.getString(route) : null;
            msg.setRoute(route);
        }
        String content;
        if (encryptedRoutes != null && encryptedRoutes.has(route)) {
            content = cryptoHelper.decrypt(route, msg.getBody());
        } else {
            content = zalleZa.PacketCodec.decodeUtf8(msg.getBody());
        }
        return new JSONObject(content);
    }

    private void handleTimeout(zalleZa.PacketCodec.Packet msg) {
        System.out.println(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
        if (timeoutListener != null) {
            timeoutListener.onTimeout();
        }
    }

    /**
     * Returns without connecting when the status key is missing or holds either of the two error
     * codes. Otherwise it applies the config and starts heartbeats, sends a bodiless type 2
     * packet, marks the client connected, and only then tells the connection handler.
     */
    private void handleLogin(zalleZa.PacketCodec.Packet msg) throws JSONException, InterruptedException {
        Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));

        String json = zalleZa.PacketCodec.decodeUtf8(msg.getBody());
        JSONObject loginData = new JSONObject(json);
        log(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + json);
        if (loginData.isNull(STATUS_KEY)) {
            System.out.println(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }
        int code = loginData.getInt(STATUS_KEY);
        if (jalvaTra.ProtocolConstants.NOT_IMPLEMENTED == code) {
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }
        if (jalvaTra.ProtocolConstants.INTERNAL_ERROR == code) {
            Log.v(TAG, SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        this.applyHandshake(loginData);
        byte[] firstRet = zalleZa.PacketCodec.buildPacket(2, null);
        sendRaw(firstRet);
        this.connected = true;
        if (connectionHandler != null && !recycled) {
            connectionHandler.onConnected(this, loginData);
        }
    }

    /**
     * Multiplies the server's heartbeat value by 1000 and doubles it for the timeout: a value of
     * 10 gives an interval of 10000 ms and a timeout of 20000 ms. An inner object without that
     * entry turns heartbeats off. applyConfig runs before the first heartbeat is sent.
     */
    private void applyHandshake(JSONObject data) throws JSONException {
        if (!data.isNull(SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
                ""))) {
            JSONObject sys = data.getJSONObject(SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
                    ""));
            if (!sys.isNull(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                this.heartbeatInterval = sys.getLong(SQ4huOo_painter.StringCipher.decrypt(new byte[]{},
                        "")) * 1000;
                this.heartbeatTimeout = this.heartbeatInterval * 2;
            } else {
                this.heartbeatInterval = 0;
                this.heartbeatTimeout = 0;
            }
        } else {
            this.heartbeatInterval = 15 * 1000;
            this.heartbeatTimeout = 15;
        }
        this.applyConfig(data);
        sendHeartbeat();
    }

    /**
     * Rebuilds the alias maps and the encryption settings only when their entries are present, so
     * a missing entry leaves the previous login's values in place. serverFlag defaults to 0 when
     * the config lacks it.
     */
    private void applyConfig(JSONObject data) throws JSONException {
        if (data == null || data.isNull(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
            System.out.println(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            return;
        } else {
            JSONObject sys = data.getJSONObject(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
            if (!sys.isNull(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                aliasMap = sys.getJSONObject(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                log(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + aliasMap.toString());
                reverseAliasMap = new JSONObject();
                Iterator it = aliasMap.keys();
                while (it.hasNext()) {
                    String route = (String) it.next();
                    String alias = aliasMap.get(route).toString();
                    reverseAliasMap.put(alias, route);
                }
            }
            if (!sys.isNull(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
                log(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                config = sys.getJSONObject(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                serverFlag = config.has(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")) ? config.getInt(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")) : 0;
                encryptedRoutes = config.has(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")) ? config.getJSONObject(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")) : null;
                encryptKeys = config.has(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")) ? config.getJSONObject(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")) : null;
                log(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + serverFlag);
                log(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + encryptedRoutes);
                log(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + encryptKeys);
                // cryptoHelper is created in handshake(); if that was never called, the keys are
                // not handed over.
                if (cryptoHelper != null) {
                    cryptoHelper.setKeys(encryptKeys, encryptedRoutes);
                }
            }
        }

    }

    public ErrorListener getErrorListener() {
        return errorListener;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public ConnectionHandler getConnectionHandler() {
        return connectionHandler;
    }

    public void setConnectionHandler(ConnectionHandler connectionHandler) {
        this.connectionHandler = connectionHandler;
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public jalvaTra.StatusListener getStatusListener() {
        return statusListener;
    }

    public void setStatusListener(jalvaTra.StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public TimeoutListener getTimeoutListener() {
        return timeoutListener;
    }

    public void setTimeoutListener(TimeoutListener timeoutListener) {
        this.timeoutListener = timeoutListener;
    }

    public void setVerboseLogging(boolean verboseLogging) {
        this.verboseLogging = verboseLogging;
    }

    /**
     * Writes nothing unless setVerboseLogging(true) was called, which keeps request bodies and
     * config out of the log by default.
     */
    public void log(String msg) {
        if (!verboseLogging) {
            return;
        }
        Log.v(TAG, msg);
    }
}
