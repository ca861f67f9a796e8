/*
 * Serializes a SKU and an account id to a JSON string. A failed put is swallowed, so toJson always
 * returns a string, at worst "{}".
 */
package NorvaLix;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchasePayload {
    public String accountId;
    public String sku;

    public String toJson() {
        JSONObject obj = new JSONObject();
        try {
            // A null sku or accountId makes put remove that key, so the string may hold fewer than
            // two fields.
            obj.put(
                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                    sku
            );
            obj.put(
                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                    accountId
            );
        } catch (JSONException ignored) {
        }
        return obj.toString();
    }
}
