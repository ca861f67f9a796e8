package wvs6EvF_painter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A key/value property.
 */
public class selbeVo_2 extends zendeRio_2 {
    private final String key;
    private final String value;

    public selbeVo_2(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""), key);
            json.put(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
