/*
 * Sends game requests over the shared socket and routes some incoming messages by type. Each
 * public request method packs its arguments into a SyriNo.Envelope, with ids or options in value,
 * an id in code and an order id in tag. It then calls send, which wraps the envelope in a typed
 * dradaLio.Message and returns whether SocketConnection accepted it. Incoming messages pass
 * through handleEvent to processPayload or onUpdate according to their type. onEvent has an empty
 * body.
 */
package BrivaNex;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

public class EventHandler implements BelnoLix.Listener {

    private static EventHandler instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static EventHandler getInstance() {
        if (instance == null) {
            instance = new EventHandler();
        }
        return instance;
    }

    public void init() {
    }

    private EventHandler() {
    }
    @Override
    public void onEvent(BelnoLix.Event eventName, Object obj) {
    }
    /**
     * Types other than the two compared here are ignored. A null type would throw when equals is
     * called on it.
     */
    private void handleEvent(dradaLio.ReceivedMessage evt) {
        String type = evt.type;
        if (type.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
            processPayload(evt.body);
        } else if (type.equals(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
            onUpdate(evt.body);
        }
    }

    /**
     * Malformed JSON or a missing key makes a getter throw. The exception lands in the catch,
     * which prints the stack trace and leaves nothing changed.
     */
    private void processPayload(String source) {
        try {
            JSONObject body = new JSONObject(source);
            // When the body holds this key, nothing further is read. Otherwise the nested payload
            // object is required.
            if (body.has(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""))) {
            } else {
                JSONObject payload = body.getJSONObject(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                JSONObject desc = payload.getJSONObject(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                String data = payload.getString(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""));
                // The description object and a non-empty data string are both needed before they
                // are copied into a new object under their own keys.
                if (desc != null && !TextUtils.isEmpty(data)) {
                    JSONObject configure = new JSONObject();
                    configure.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), desc);
                    configure.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), data);
                    if (!TextUtils.isEmpty(configure.toString())) {
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onUpdate(String payload) {
    }

    /**
     * Reports the mediation types the game needs; the server answers with their config.
     */
    public void pMaxGetConfig(List<Integer> ids) {
        SyriNo.Envelope body = new SyriNo.Envelope();
        body.value = ids;
        send(dradaLio.MessageTypes.GET_P_MAX_CONFIG_REQUEST, body);
    }

    public void pMaxCreate(int id, Map<String, String> options) {
        SyriNo.Envelope body = new SyriNo.Envelope();
        body.code = id;
        body.value = options;
        send(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), body);
    }

    public void stuffCreate(int id, String value) {
        SyriNo.Envelope body = new SyriNo.Envelope();
        body.code = id;
        body.value = value;
        send(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), body);
    }

    /**
     * Asks the server to restore the player's purchases.
     */
    public void restorePurchases() {
        // No envelope is attached, so the message goes out with null data.
        send(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), null);
    }

    /**
     * Asks the server for the state of an order.
     */
    public void queryOrder(String orderId) {
        SyriNo.Envelope body = new SyriNo.Envelope();
        body.tag = orderId;
        send(dradaLio.MessageTypes.GET_ORDER_REQUEST, body);
    }

    /**
     * Tells the server to update the state of an order.
     */
    public void updateOrderState(String orderId) {
        SyriNo.Envelope body = new SyriNo.Envelope();
        body.tag = orderId;
        send(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), body);
    }

    /**
     * Builds a new message on each call. The boolean from sendMessage is returned, but the public
     * methods here discard it.
     */
    private boolean send(String type, SyriNo.Envelope body) {
        dradaLio.Message<SyriNo.Envelope> request = new dradaLio.Message<>();
        request.type = type;
        request.data = body;
        return velveRix.SocketConnection.getInstance().sendMessage(request);
    }
}
