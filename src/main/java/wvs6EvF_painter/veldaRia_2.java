package wvs6EvF_painter;

/**
 * A key/value pair.
 */
public class veldaRia_2 extends EllaDex_2 {

    public veldaRia_2(String key, String value) {
        super(key, value);
    }
}
