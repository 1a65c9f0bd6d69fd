// Stand-in (not served by any registry) for the Google Mobile Ads SDK flag registry: the flag store
// currently in use (none until the SDK sets one) and the fallback reported when flags are read
// without a store.
package ads.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class FlagRegistry {
    public static final AtomicReference<FlagStore> current = new AtomicReference<>();
    public static final AtomicReference<Object> fallback = new AtomicReference<>();

    private FlagRegistry() {
    }
}
