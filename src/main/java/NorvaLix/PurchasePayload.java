package NorvaLix;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchasePayload {
    public String lgBjY6b_painter;
    public String VOyBDhh_painter;

    public String toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(
                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                    VOyBDhh_painter
            );
            obj.put(
                    SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
                    lgBjY6b_painter
            );
        } catch (JSONException ignored) {
        }
        return obj.toString();
    }
}
