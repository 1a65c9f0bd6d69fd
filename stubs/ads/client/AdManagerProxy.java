// Stand-in (not served by any registry) for the Google Mobile Ads SDK IAdManager binder proxy.
package ads.client;

import android.os.IBinder;

public class AdManagerProxy extends ads.internal.BaseProxy implements AdManager {
    public AdManagerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdManager", 0);
    }
}
