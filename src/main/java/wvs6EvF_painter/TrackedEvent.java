/*
 * Common type for queued events; each subclass supplies the JSON object that becomes its upload
 * payload.
 */
package wvs6EvF_painter;

import org.json.JSONObject;

/**
 * An event queued by the tracker; its JSON form is the payload that is uploaded.
 */
public abstract class TrackedEvent {

    public abstract JSONObject toJSONObject();
}
