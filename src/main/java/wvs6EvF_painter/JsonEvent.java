/*
 * Named event whose value is a JSON object, nested as it is under the value key.
 */
package wvs6EvF_painter;

import org.json.JSONObject;

/**
 * A named event with JSON parameters.
 */
public class JsonEvent extends NamedEvent {

    public JsonEvent(String name, JSONObject values) {
        super(name, values);
    }
}
