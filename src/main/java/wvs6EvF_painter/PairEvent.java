/*
 * Named event whose name is the pair's key and whose value is its text.
 */
package wvs6EvF_painter;

/**
 * A key/value pair.
 */
public class PairEvent extends NamedEvent {

    public PairEvent(String key, String value) {
        super(key, value);
    }
}
