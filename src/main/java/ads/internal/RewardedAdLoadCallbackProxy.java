/*
 * Proxy that sends the load-completed callback one-way to a remote rewarded ad load callback.
 */
package ads.internal;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardedAdLoadCallbackProxy extends BaseProxy implements
        RewardedAdLoadCallback {

    public RewardedAdLoadCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback", 0);
    }


    @Override
    public final void onAdLoaded() {
        Parcel parcel = this.obtainParcel();
        // The int 1 written before transaction 2 is part of the layout that call expects.
        parcel.writeInt(1);
        this.transactOneWay(parcel, 2);
    }
}
