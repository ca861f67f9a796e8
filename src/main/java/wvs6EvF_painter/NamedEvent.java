/*
 * Base for events made of a name and one value of any type. toJSONObject writes both under keys
 * from StringCipher.decrypt, and the subclasses only narrow what the value may be.
 */
package wvs6EvF_painter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A named event with a value (text, number or JSON); the events below are its kinds.
 */
public class NamedEvent extends TrackedEvent {
    private final String name;
    private final Object value;

    public NamedEvent(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), name);
            // A null value removes the key rather than writing JSON null, so an event without a
            // value uploads its name alone.
            json.put(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
