// Stand-in (not served by any registry) for the Google Mobile Ads SDK native custom format ad binder proxy.
package ads.internal;

import android.os.IBinder;

public class AdapterObjectProxy extends ads.internal.BaseProxy implements AdapterObject {
    public AdapterObjectProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd", 0);
    }
}
