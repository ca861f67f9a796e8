package wvs6EvF_painter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A named event with a text value that passed the event filter.
 */
public class Xz1Xws1_painter_2 extends zendeRio_2 {
    private final String name;
    private final String value;

    public Xz1Xws1_painter_2(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""), name);
            json.put(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
