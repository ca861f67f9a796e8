/*
 * One callback taking the connected PomeloClient and its JSON data.
 */
package PriroVel;

import org.json.JSONObject;

public interface ConnectionHandler {
    void onConnected(PomeloClient client, JSONObject data);
}
