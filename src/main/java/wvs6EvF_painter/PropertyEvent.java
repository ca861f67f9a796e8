/*
 * Named event built from a property key and its text value, in the same shape as every NamedEvent.
 */
package wvs6EvF_painter;

/**
 * A key/value property.
 */
public class PropertyEvent extends NamedEvent {

    public PropertyEvent(String key, String value) {
        super(key, value);
    }
}
