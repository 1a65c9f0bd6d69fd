// Stand-in (not served by any registry) for the Google Mobile Ads SDK IAdapterCreator binder proxy.
package ads.internal;

import android.os.IBinder;

public class AdapterCreatorProxy extends ads.internal.BaseProxy implements AdapterCreator {
    public AdapterCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator", 0);
    }
}
