package androidx.activity;

import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-argument lambdas: IMM_FIELDS runs the InputMethodManager field lookup,
 * REQUEST_CODE draws a request code.
 */
public final class SharedSuppliers extends Lambda implements Function0 {
    public static final SharedSuppliers IMM_FIELDS;
    public static final SharedSuppliers REQUEST_CODE;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // Looks up InputMethodManager's hidden fields; falls back to the empty holder when missing.
                    InputMethodFields holder;
                    try {
                        Field servedViewField = InputMethodManager.class.getDeclaredField("mServedView");
                        servedViewField.setAccessible(true);
                        Field nextServedViewField = InputMethodManager.class.getDeclaredField("mNextServedView");
                        nextServedViewField.setAccessible(true);
                        Field handlerField = InputMethodManager.class.getDeclaredField("mH");
                        handlerField.setAccessible(true);
                        holder = new InputMethodFields(handlerField, servedViewField, nextServedViewField);
                    } catch (NoSuchFieldException e) {
                        holder = InputMethodFields.NOT_FOUND;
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
        IMM_FIELDS = new SharedSuppliers(0);
        REQUEST_CODE = new SharedSuppliers(1);
    }

    /**
     * kind picks the branch: 0 for the field lookup, any other value for the request code.
     */
    public SharedSuppliers(int kind) {
        super(0);
        this.kind = kind;
    }
}
