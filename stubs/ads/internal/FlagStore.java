// Stand-in (not served by any registry) for the Google Mobile Ads SDK flag store: the SharedPreferences
// the ads flags are read from.
package ads.internal;

import android.content.SharedPreferences;

public class FlagStore {
    public final SharedPreferences preferences;

    public FlagStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
