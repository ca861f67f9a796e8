package wvs6EvF_painter;

/**
 * A named event with a number value.
 */
public class EvveTo_2 extends NamedEvent {

    public EvveTo_2(String name, int value) {
        super(name, value);
    }
}
