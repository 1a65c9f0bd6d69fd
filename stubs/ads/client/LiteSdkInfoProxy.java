// Stand-in (not served by any registry) for the Google Mobile Ads SDK ILiteSdkInfo binder proxy.
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ads.internal.AdapterCreator;
import ads.internal.AdapterCreatorProxy;
import ads.internal.ParcelUtils;

public class LiteSdkInfoProxy extends ads.internal.BaseProxy implements ILiteSdkInfo {
    public LiteSdkInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo", 0);
    }

    @Override
    public LiteSdkVersionParcel getLiteSdkVersion() {
        Parcel reply = call(1);
        try {
            return (LiteSdkVersionParcel) ParcelUtils.readParcelable(reply, LiteSdkVersionParcel.CREATOR);
        } finally {
            reply.recycle();
        }
    }

    @Override
    public AdapterCreator getAdapterCreator() {
        Parcel reply = call(2);
        try {
            IBinder binder = reply.readStrongBinder();
            return binder == null ? null : new AdapterCreatorProxy(binder);
        } finally {
            reply.recycle();
        }
    }

    /** The interface declares no RemoteException, so a failed call is rethrown unchecked. */
    private Parcel call(int code) {
        try {
            return transactForResult(obtainParcel(), code);
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        }
    }
}
