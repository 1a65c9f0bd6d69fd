/*
 * Proxy that asks a remote rewarded ad creator for a new ad binder.
 */
package ads.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

public final class RewardedAdCreatorProxy extends BaseProxy {

    public RewardedAdCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator", 0);
    }

    /**
     * Sends the context, the ad unit id, the callback and the fixed int 241806000, in that order,
     * as transaction 1. It returns the reply binder unresolved and possibly null, so the caller
     * must wrap it.
     */
    public final IBinder newRewardedAd(ObjectWrapper context, String adUnitId, AdRequestCallbackHolder callback) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, context);
        parcel.writeString(adUnitId);
        ParcelUtils.writeStrongInterface(parcel, callback);
        parcel.writeInt(241806000);
        parcel = this.transactForResult(parcel, 1);
        IBinder result = parcel.readStrongBinder();
        parcel.recycle();
        return result;
    }
}
