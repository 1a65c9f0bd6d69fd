// Stand-in (not served by any registry) for Google Play services preconditions and bundle helpers used by
// the ads code.
package preconditions;

import android.os.Bundle;
import android.os.Looper;

import java.util.Objects;

public final class ThreadGuard {
    private ThreadGuard() {
    }

    public static void requireMainThread(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /** True when both are null, or both hold the same keys with equal values (nested bundles too). */
    public static boolean bundlesEqual(Bundle first, Bundle second) {
        if (first == null || second == null) {
            return first == second;
        }
        if (first.size() != second.size() || !first.keySet().equals(second.keySet())) {
            return false;
        }
        for (String key : first.keySet()) {
            Object a = first.get(key);
            Object b = second.get(key);
            if (a instanceof Bundle && b instanceof Bundle) {
                if (!bundlesEqual((Bundle) a, (Bundle) b)) {
                    return false;
                }
            } else if (!Objects.equals(a, b)) {
                return false;
            }
        }
        return true;
    }
}
