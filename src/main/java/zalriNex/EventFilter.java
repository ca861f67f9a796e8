/*
 * Keeps one shared filter backed by a key set; contains consults that set, isReady reports false,
 * and validate, checkLimit, matches and handle return true for any input.
 */
package zalriNex;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class EventFilter {
    private static final int STATE_SECOND = 2;
    private static final int STATE_FIRST = 1;


    private final Set<String> keys = new HashSet<>();
    /**
     * Created eagerly at class load, so getInstance returns the same object on every call without
     * locking.
     */
    private static final EventFilter INSTANCE = new EventFilter();
    public static String strip(final String text) {
        // Removes every occurrence of the string StringCipher.decrypt returns; a null text throws
        // NullPointerException.
        return text.replace(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), "");
    }


    /**
     * Private, so INSTANCE stays the only instance.
     */
    private EventFilter() {}
    public static EventFilter getInstance() {
        return INSTANCE;
    }
    public boolean contains(final String key) {
        return keys.contains(key);
    }
    public boolean isReady() {
        return false;
    }
    public boolean validate(final String id, final String key) {
        return true;
    }
    public boolean checkLimit(final String id, final int count) {
        return true;
    }
    public boolean matches(final String conversion, final String campaign) {
        return true;
    }
    public boolean handle(final String eventName, final Map<String, Object> parameters) {
        return true;
    }

}
