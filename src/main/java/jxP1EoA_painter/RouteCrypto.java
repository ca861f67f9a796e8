package jxP1EoA_painter;

import com.appsflyer.newgame.pomelo.exception.PomeloException;

import org.json.JSONObject;

import CaldaRa.Crypto;

/**
 * Per-route encryption of Pomelo message bodies, set up from the handshake config:
 * requests to a route listed in the request keys are sent encrypted with that route's key,
 * replies on a route listed in the reply keys arrive encrypted with that route's key.
 */
public class RouteCrypto {
    private JSONObject requestKeys;
    private JSONObject replyKeys;

    public void setKeys(JSONObject requestKeys, JSONObject replyKeys) {
        this.requestKeys = requestKeys;
        this.replyKeys = replyKeys;
    }

    // Encrypts a request body for the route.
    public byte[] encrypt(String route, String msg) throws PomeloException {
        try {
            return new Crypto(requestKeys.getString(route)).encrypt(zalleZa.PacketCodec.encodeUtf8(msg));
        } catch (Exception e) {
            throw new PomeloException(route);
        }
    }

    // Decrypts a reply body of the route.
    public String decrypt(String route, byte[] body) throws PomeloException {
        try {
            return zalleZa.PacketCodec.decodeUtf8(new Crypto(replyKeys.getString(route)).decrypt(body));
        } catch (Exception e) {
            throw new PomeloException(route);
        }
    }
}
