/*
 * Named event whose value is a text string; it adds nothing to NamedEvent beyond fixing the value
 * type.
 */
package wvs6EvF_painter;

/**
 * A named event with a text value that passed the event filter.
 */
public class CheckedEvent extends NamedEvent {

    public CheckedEvent(String name, String value) {
        super(name, value);
    }
}
