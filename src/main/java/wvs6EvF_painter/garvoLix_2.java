package wvs6EvF_painter;

import org.json.JSONObject;

/**
 * A named event with JSON parameters.
 */
public class garvoLix_2 extends NamedEvent {

    public garvoLix_2(String name, JSONObject values) {
        super(name, values);
    }
}
