/*
 * Wraps each game command in a telriDor.RequestBody, usually a SyriNo.Envelope with code, value or
 * tag filled per command, and hands it with its route to the shared fensaTra.EventSender. One
 * private send attaches the same reply handler to every command: replies are parsed as
 * telriDor.BaseModel and only failures are logged, so callers never get a result back.
 */
package SolteRa;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.GsonProvider;

import java.util.List;
import java.util.Map;

/**
 * Sends the game's mediation and order commands to the server of the Pomelo stack.
 */
public class EventHandler {

    private static String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    private static EventHandler instance;

    public static EventHandler getInstance() {
        if (instance == null) instance = new EventHandler();
        return instance;
    }

    /**
     * Reports the mediation types the game needs; the server answers with their config.
     */
    public void pMaxGetConfig(List<Integer> ids) {
        SyriNo.Envelope body = new SyriNo.Envelope();
        body.value = ids;
        send(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), body);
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
     * Asks the server to restore the player's purchases; it pushes them back.
     */
    public void restorePurchases() {
        // No fields are needed, so an EmptyMessage is sent and the route alone selects the action.
        send(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), new SyriNo.EmptyMessage());
    }

    /**
     * Asks the server for the state of an order.
     */
    public void queryOrder(String orderId) {
        // queryOrder and updateOrderState send the same body shape, the order id in tag; only
        // their routes differ.
        SyriNo.Envelope body = new SyriNo.Envelope();
        body.tag = orderId;
        send(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), body);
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
     * Returns what EventSender.send returns, which every public method here ignores; replies
     * arrive later through the callback.
     */
    private boolean send(String route, telriDor.RequestBody body) {
        return fensaTra.EventSender.getInstance()
                .send(route, body, new PriroVel.RequestCallback() {
                    @Override
                    public void onResult(telriDor.Reply response) {
                        // An empty or null body is ignored; otherwise the body must be JSON, or
                        // Gson throws while parsing it.
                        if (!TextUtils.isEmpty(response.body)) {
                            telriDor.BaseModel result = GsonProvider.getGson()
                                    .fromJson(response.body, telriDor.BaseModel.class);
                            // A code of 0 counts as success and stays silent; any other code logs
                            // the server's message and nothing is retried.
                            if (result.code != 0) {
                                Log.e(TAG, result.message);
                            }
                        }
                    }
                });
    }
}
