package wvs6EvF_painter;

/**
 * A key/value property.
 */
public class selbeVo_2 extends NamedEvent {

    public selbeVo_2(String key, String value) {
        super(key, value);
    }
}
