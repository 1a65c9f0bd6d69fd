/*
 * Holds one static object that code can synchronize on, and the constructor briefly takes and
 * releases it.
 */
package ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public final class SharedLockHolder {
    public static final Object lock = new Object();

    static {
        new HashSet<>(Arrays.asList(new String[0]));
    }

    public SharedLockHolder() {
        synchronized (lock) {
        }
        new ArrayList();
    }
}
