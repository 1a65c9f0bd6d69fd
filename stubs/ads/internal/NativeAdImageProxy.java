// Stand-in (not served by any registry) for the Google Mobile Ads SDK INativeAdImage binder proxy.
package ads.internal;

import android.os.IBinder;

public class NativeAdImageProxy extends ads.internal.BaseProxy implements NativeAdImageInterface {
    public NativeAdImageProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdImage", 0);
    }
}
