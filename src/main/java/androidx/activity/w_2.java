package androidx.activity;

import java.lang.reflect.Field;

public final class w_2 {
    /**
     * Shared instance returned when InputMethodManager's fields cannot be found.
     */
    public static final w_2 l;

    static {
        w_2 fallback = new w_2();
        l = fallback;
    }

    public w_2() {
    }

    public w_2(Field handlerField, Field servedViewField, Field nextServedViewField) {
    }
}
