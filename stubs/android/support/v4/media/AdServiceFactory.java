// Stand-in (not served by any registry) for an R8-repackaged Google Mobile Ads SDK
// class (the ClientApi holder; not part of androidx media): the local ad-manager factory, and the
// report made when an ad format falls back to the placeholder.
package android.support.v4.media;

import android.content.Context;
import android.util.Log;

import ads.client.AdManagerFactory;

public class AdServiceFactory {
    public final Object managerFactory = new AdManagerFactory();

    public static void logFormat(Context context, String format) {
        Log.i("Ads", "No ads service available; using the placeholder for the " + format + " ad format.");
    }
}
