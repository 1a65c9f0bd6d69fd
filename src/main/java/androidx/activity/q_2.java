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
 * Zero-argument lambda whose result is chosen by C; D is the activity every case works on.
 */
public final class q_2 extends Lambda implements Function0 {
    public final int C;
    public final ComponentActivity D;

    public q_2(ComponentActivity componentActivity, int id) {
        super(0);
        this.C = id;
        this.D = componentActivity;
    }

    @Override
    public final Object invoke() {
        int index = this.C;
        final ComponentActivity activity = this.D;
        switch (index) {
            case 0:
                // Passes the launching intent's extras as default arguments, or null when the
                // activity has no intent.
                return new SavedStateViewModelFactory(activity.getApplication(), activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null);
            case 1:
                activity.reportFullyDrawn();
                return Unit.INSTANCE;
            case 2:
                // Pairs the fully-drawn executor with a case-1 lambda, so reporting ends in
                // reportFullyDrawn().
                return new u_2(ContextCompat.getMainExecutor(activity), new q_2(activity, 1));
            default:
                final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(activity::onBackPressed);
                // Back-invoker registration only happens from API 33.
                if (Build.VERSION.SDK_INT >= 33) {
                    Looper mainLooper = Looper.getMainLooper();
                    // Already on the main thread, so r_2 case 0 runs directly instead of posting.
                    if (Intrinsics.areEqual(Looper.myLooper(), mainLooper)) {
                        new r_2(activity, 0, onBackPressedDispatcher).run();
                    } else {
                        // The back invoker observer must be registered on the main thread.
                        new Handler(Looper.getMainLooper()).post(new r_2(activity, 0, onBackPressedDispatcher));
                    }
                }
                // Returned at once, even when registration is still waiting in the main-thread
                // queue.
                return onBackPressedDispatcher;
        }
    }
}
