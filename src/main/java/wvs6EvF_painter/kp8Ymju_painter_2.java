package wvs6EvF_painter;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A named event with a map of parameters (the map may be absent).
 */
public class kp8Ymju_painter_2 extends zendeRio_2 {
    private final String name;
    private final Map<String, Object> values;

    public kp8Ymju_painter_2(String name, Map<String, Object> values) {
        this.name = name;
        this.values = values;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""), name);
            if (values != null) {
                json.put(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""), new JSONObject(values));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
