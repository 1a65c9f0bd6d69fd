package androidx.activity;

import androidx.fragment.app.p0_2;

import java.util.ListIterator;

import collect.DequeList;
import core.Checks;
import functions.DisposableHandle;
import lambdas.LambdaBase;
import values.UnitValue;

/**
 * One-argument lambda taking a back event; C selects the behaviour and D is the dispatcher it acts
 * on.
 */
public final class x_2 extends LambdaBase implements DisposableHandle {
    public final int C;
    public final OnBackPressedDispatcher D;

    public x_2(OnBackPressedDispatcher onBackPressedDispatcher, int id) {
        this.C = id;
        this.D = onBackPressedDispatcher;
        super(1);
    }

    public final void a(b_2 backEvent) {
        int index = this.C;
        Object found = null;
        OnBackPressedDispatcher onBackPressedDispatcher = this.D;
        switch (index) {
            case 0:
                {
                    Checks.checkNotNull("backEvent", backEvent);
                    DequeList callbacks = onBackPressedDispatcher.b;
                    // Finds the last enabled callback.
                    ListIterator iterator = callbacks.listIterator(callbacks.size);
                    while (iterator.hasPrevious()) {
                        Object candidate = iterator.previous();
                        if (((p0_2) candidate).a) {
                            found = candidate;
                            break;
                        }
                    }
                    p0_2 callback = (p0_2) found;
                    // When a callback is already set, b() is called before it is replaced.
                    if (onBackPressedDispatcher.c != null) {
                        onBackPressedDispatcher.b();
                    }
                    // Can become null when no callback is enabled.
                    onBackPressedDispatcher.c = callback;
                    return;
                }
            default:
                Checks.checkNotNull("backEvent", backEvent);
                // Searches only when no callback is currently set in c.
                if (onBackPressedDispatcher.c == null) {
                    DequeList callbacks = onBackPressedDispatcher.b;
                    ListIterator iterator = callbacks.listIterator(callbacks.size);
                    while (iterator.hasPrevious()) {
                        Object candidate = iterator.previous();
                        if (((p0_2) candidate).a) {
                            found = candidate;
                            break;
                        }
                    }
                    p0_2 callback = (p0_2) found;
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        // Both values of C go to a(), which does the branching.
        switch (this.C) {
            case 0:
                a((b_2) obj);
                return unit;
            default:
                a((b_2) obj);
                return unit;
        }
    }
}
