/*
 * Holds protocol key names and numeric status codes as static fields, and assembles a client-info
 * JSON object from some of them. The strings are set once by static initializers, but the
 * non-final ones can be reassigned later. Because buildClientInfo reads those fields on each call,
 * reassignments made before a call change the keys and values it emits.
 */
package jalvaTra;

import org.json.JSONException;
import org.json.JSONObject;

public class ProtocolConstants {
    // Protocol keys and values are decoded when the class is loaded.
    public static final String CODE = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String SERVER = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String CLIENT = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String DICT = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String PROTOS = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String HEARTBEAT = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static final String VERSION = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    /**
     * Unlike the final keys above, this one is mutable; buildClientInfo uses it as the key of the
     * user entry.
     */
    public static String userKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    public static final int OK = 200;
    public static final int INTERNAL_ERROR = 500;
    public static final int NOT_IMPLEMENTED = 501;

    public static String typeKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static String versionKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static String clientKey = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    public static String clientType = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");
    public static String clientVersion = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

    /**
     * Builds {clientKey: {typeKey: clientType, versionKey: clientVersion}, userKey: {}}, with an
     * empty user object. If clientKey equals userKey, the second put replaces the client object,
     * leaving only the empty user object.
     */
    public static JSONObject buildClientInfo() throws JSONException {
        JSONObject root = new JSONObject();
        JSONObject client = new JSONObject();
        client.put(typeKey, clientType);
        client.put(versionKey, clientVersion);
        JSONObject user = new JSONObject();
        root.put(clientKey, client);
        root.put(userKey, user);
        return root;
    }
}
