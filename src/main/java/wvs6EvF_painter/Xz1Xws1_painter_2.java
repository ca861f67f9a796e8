package wvs6EvF_painter;

/**
 * A named event with a text value that passed the event filter.
 */
public class Xz1Xws1_painter_2 extends NamedEvent {

    public Xz1Xws1_painter_2(String name, String value) {
        super(name, value);
    }
}
