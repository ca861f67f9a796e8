package wvs6EvF_painter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A named event with JSON parameters.
 */
public class garvoLix_2 extends zendeRio_2 {
    private final String name;
    private final JSONObject values;

    public garvoLix_2(String name, JSONObject values) {
        this.name = name;
        this.values = values;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""), name);
            json.put(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""), values);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
