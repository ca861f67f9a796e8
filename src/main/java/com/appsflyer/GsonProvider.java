/*
 * Builds a single Gson when the class loads and returns that same instance to every caller. Its
 * naming strategy reads each field's JsonName annotation, so the info classes take their JSON keys
 * from that annotation.
 */
package com.appsflyer;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;

/**
 * The app's shared Gson. A field's JSON name is the value of its name annotation when one is
 * given, else the field name.
 */
public class GsonProvider {

    /**
     * Built once in the static initialiser, so every caller shares the same naming rules and no
     * instance is built per request.
     */
    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(new FieldNamingStrategy() {
                @Override
                public String translateName(Field field) {
                    fpDOJT9_painter.JsonName name = field.getAnnotation(fpDOJT9_painter.JsonName.class);
                    // A missing annotation, a null value or an empty value all fall back to the
                    // Java field name.
                    if (name != null && name.value() != null && !name.value().isEmpty()) {
                        return name.value();
                    }
                    return field.getName();
                }
            })
            .create();

    public static Gson getGson() {
        return GSON;
    }
}
