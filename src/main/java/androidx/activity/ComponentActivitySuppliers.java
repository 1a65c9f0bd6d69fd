/*
 * Builds one of an activity's lazily created objects per invoke, chosen by kind: a saved-state
 * view-model factory, a fully-drawn report, a FullyDrawnReporter or an OnBackPressedDispatcher.
 * The reporter takes a kind-1 instance as its callback, and the dispatcher branch hands
 * DispatchRunnable case 0 to the main thread on API 33 and later.
 */
package androidx.activity;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.SavedStateViewModelFactory;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument lambda whose result is chosen by kind; every case works on the activity.
 */
public final class ComponentActivitySuppliers extends Lambda implements Function0 {
    /**
     * Kinds 0, 1 and 2 pick their branches; any other value builds the back-pressed dispatcher.
     */
    public final int kind;
    public final ComponentActivity activity;

    public ComponentActivitySuppliers(ComponentActivity componentActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Without an intent the factory gets null instead of the launch extras.
                return new SavedStateViewModelFactory(activity.getApplication(), activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null);
            case 1:
                activity.reportFullyDrawn();
                return Unit.INSTANCE;
            case 2:
                // The nested kind-1 instance is the callback, and it calls reportFullyDrawn.
                return new FullyDrawnReporter(ContextCompat.getMainExecutor(activity), new ComponentActivitySuppliers(activity, 1));
            default:
                final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(activity::onBackPressed);
                // Only API 33 and later take the main-thread hand-off; the dispatcher is returned
                // at once either way, possibly before a posted runnable has run.
                if (Build.VERSION.SDK_INT >= 33) {
                    Looper mainLooper = Looper.getMainLooper();
                    // Already on the main thread, so DispatchRunnable case 0 runs directly instead of posting.
                    if (Intrinsics.areEqual(Looper.myLooper(), mainLooper)) {
                        new DispatchRunnable(activity, 0, onBackPressedDispatcher).run();
                    } else {
                        // The back invoker observer must be registered on the main thread.
                        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(activity, 0, onBackPressedDispatcher));
                    }
                }
                return onBackPressedDispatcher;
        }
    }
}
