// Stand-in (not served by any registry) for the Google Mobile Ads SDK local ad-manager factory. No ad
// manager can be made without the SDK, so create answers null, as the SDK does when loading fails.
package ads.client;

import android.content.Context;

import ads.internal.AdRequestCallbackHolder;

public class AdManagerFactory {
    public Object create(Context context, AdSize adSize, String adUnitId, AdRequestCallbackHolder adapterCreator, int format) {
        return null;
    }
}
