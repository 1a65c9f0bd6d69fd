// Stand-in (not served by any registry) for the Google Mobile Ads SDK IRewardedAd binder proxy.
package ads.internal;

import android.os.IBinder;

public class RewardedAdProxy extends ads.internal.BaseProxy implements RewardedAd {
    public RewardedAdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAd", 0);
    }
}
