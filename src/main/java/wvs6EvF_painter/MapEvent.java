/*
 * Named event that copies its parameter map into a new JSONObject; a null map stays null, so the
 * payload then has no value key.
 */
package wvs6EvF_painter;

import java.util.Map;

import org.json.JSONObject;

/**
 * A named event with a map of parameters (the map may be absent).
 */
public class MapEvent extends NamedEvent {

    public MapEvent(String name, Map<String, Object> values) {
        super(name, values == null ? null : new JSONObject(values));
    }
}
