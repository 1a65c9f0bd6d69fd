// Stand-in (not served by any registry) for two Google Mobile Ads SDK pieces merged under one name:
// the ad load callback (AdLoadCallback) and the Objects.equal helper.
package callback;

import com.google.android.gms.ads.LoadAdError;

import java.util.Objects;

public abstract class LoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
