// Stand-in (not served by any registry) for the Google Play services dynamite module loader. No ads
// module is installed here, so loading always fails with RemoteLoadException, as it does on a
// device without Google Play services.
package ads.util;

import android.content.Context;

public final class DynamiteLoader {
    private DynamiteLoader() {
    }

    public static Object load(Context context, String className, internal.StrategyOrConverter converter) throws RemoteLoadException {
        throw new RemoteLoadException("Could not load " + className + ": Google Play services ads module not available");
    }
}
