package NorvaLix;

import SQ4huOo_painter.SQ4huOo_painter_2;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPayload {
    public String firstValue;
    public String secondValue;

    public String toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(
                    SQ4huOo_painter_2.selbeVo(new byte[]{}, ""),
                    secondValue
            );
            obj.put(
                    SQ4huOo_painter_2.selbeVo(new byte[]{}, ""),
                    firstValue
            );
        } catch (JSONException ignored) {
        }
        return obj.toString();
    }
}
