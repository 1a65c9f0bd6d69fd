/*
 * Offers one shared NOT_FOUND instance, made once by the static initializer, and a constructor
 * that takes three reflected Field values.
 */
package androidx.activity;

import java.lang.reflect.Field;

public final class InputMethodFields {
    public static final InputMethodFields NOT_FOUND;

    static {
        NOT_FOUND = new InputMethodFields();
    }

    public InputMethodFields() {
    }

    public InputMethodFields(Field handlerField, Field servedViewField, Field nextServedViewField) {
    }
}
