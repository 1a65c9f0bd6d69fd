// Stand-in (not served by any registry) for a Google Mobile Ads SDK class (the ClientApi holder):
// the local ad-manager factory, and the report made when an ad format falls back to the placeholder.
package ads.client;

import android.content.Context;
import android.util.Log;

public class AdServiceFactory {
    public final Object managerFactory = new AdManagerFactory();

    public static void logFormat(Context context, String format) {
        Log.i("Ads", "No ads service available; using the placeholder for the " + format + " ad format.");
    }
}
