/*
 * Event with no payload: its JSON form is always a new, empty object.
 */
package wvs6EvF_painter;

import org.json.JSONObject;

/**
 * Marker that only asks the backend to send what is queued; it carries no data.
 */
public class FlushEvent extends TrackedEvent {

    @Override
    public JSONObject toJSONObject() {
        return new JSONObject();
    }
}
