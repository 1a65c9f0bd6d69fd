package androidx.activity;

import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-argument lambdas: D runs the InputMethodManager field lookup, E draws a request
 * code.
 */
public final class v_2 extends Lambda implements Function0 {
    public static final v_2 D;
    public static final v_2 E;
    public final int C;

    @Override
    public final Object invoke() {
        switch (this.C) {
            case 0:
                {
                    // Looks up InputMethodManager's hidden fields; falls back to the empty holder when missing.
                    w_2 holder;
                    try {
                        Field servedViewField = InputMethodManager.class.getDeclaredField("mServedView");
                        servedViewField.setAccessible(true);
                        Field nextServedViewField = InputMethodManager.class.getDeclaredField("mNextServedView");
                        nextServedViewField.setAccessible(true);
                        Field handlerField = InputMethodManager.class.getDeclaredField("mH");
                        handlerField.setAccessible(true);
                        holder = new w_2(handlerField, servedViewField, nextServedViewField);
                    } catch (NoSuchFieldException e) {
                        holder = w_2.l;
                    }
                    return holder;
                }
            default:
                // Adds 65536 to the drawn value, e.g. a draw of 12 gives 65548.
                int requestCode = kotlin.random.Random.Default.nextInt() + 65536;
                return Integer.valueOf(requestCode);
        }
    }

    static {
        v_2 fieldLookup = new v_2(0);
        D = fieldLookup;
        v_2 requestCodeSupplier = new v_2(1);
        E = requestCodeSupplier;
    }

    /**
     * C picks the branch: 0 for the field lookup, any other value for the request code.
     */
    public v_2(int i) {
        super(0);
        this.C = i;
    }
}
