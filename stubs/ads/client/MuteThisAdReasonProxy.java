// Stand-in (not served by any registry) for the Google Mobile Ads SDK IMuteThisAdReason binder proxy.
package ads.client;

import android.os.IBinder;

public class MuteThisAdReasonProxy extends ads.internal.BaseProxy implements MuteThisAdReason {
    public MuteThisAdReasonProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMuteThisAdReason", 0);
    }
}
