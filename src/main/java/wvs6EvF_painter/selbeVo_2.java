package wvs6EvF_painter;

/**
 * A key/value property.
 */
public class selbeVo_2 extends EllaDex_2 {

    public selbeVo_2(String key, String value) {
        super(key, value);
    }
}
