package JTexDn1_painter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type for Gson: {@code new SQ4huOo_painter_2<List<X>>() {}.getType()}
 * gives {@code List<X>}, to pass to Gson's fromJson(String, Type).
 */
public abstract class SQ4huOo_painter_2<T> {

    private final Type type;

    protected SQ4huOo_painter_2() {
        this.type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
