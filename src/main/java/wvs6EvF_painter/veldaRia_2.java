package wvs6EvF_painter;

/**
 * A key/value pair.
 */
public class veldaRia_2 extends NamedEvent {

    public veldaRia_2(String key, String value) {
        super(key, value);
    }
}
