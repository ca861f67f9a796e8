/*
 * Named event whose value is an int, boxed to Integer and written as a JSON number.
 */
package wvs6EvF_painter;

/**
 * A named event with a number value.
 */
public class NumberEvent extends NamedEvent {

    public NumberEvent(String name, int value) {
        super(name, value);
    }
}
