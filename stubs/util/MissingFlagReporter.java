// Stand-in (not served by any registry) for a Google Mobile Ads SDK flag helper that reports a flag read
// before the flag store exists; the ads log gets the report.
package util;

import android.util.Log;

public final class MissingFlagReporter {
    private MissingFlagReporter() {
    }

    public static void reportMissing(Object fallback) {
        Log.w("Ads", "Flag read before the flag store was set" + (fallback == null ? "" : ": " + fallback));
    }
}
