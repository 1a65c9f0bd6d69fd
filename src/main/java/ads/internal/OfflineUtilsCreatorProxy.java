/*
 * Proxy for a remote creator of offline utilities: it sends a wrapped context and a callback, then
 * resolves the reply binder.
 */
package ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

public final class OfflineUtilsCreatorProxy extends BaseProxy implements OfflineUtilsCreator {

    public OfflineUtilsCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", 0);
    }

    /**
     * Writes the context, the callback and the fixed int 241806000, in that order, for transaction
     * 1. It returns null when the reply binder is null, the local implementation when it is in
     * this process, and an OfflineUtilsProxy otherwise.
     */
    public final OfflineUtilsHolder newOfflineUtils(ObjectWrapper context, AdRequestCallbackHolder callback) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, context);
        ParcelUtils.writeStrongInterface(parcel, callback);
        parcel.writeInt(241806000);
        parcel = this.transactForResult(parcel, 1);
        OfflineUtilsHolder utils = null;
        IBinder result1 = parcel.readStrongBinder();
        if(result1 != null) {
            IInterface iface = result1.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtils");
            if(iface instanceof OfflineUtilsHolder) {
                utils = (OfflineUtilsHolder)iface;
            }
            else {
                utils = (OfflineUtilsHolder)new OfflineUtilsProxy(result1);
            }
        }

        // Recycled only after the binder is read, since the reply data lives in this parcel.
        parcel.recycle();
        return utils;
    }
}
