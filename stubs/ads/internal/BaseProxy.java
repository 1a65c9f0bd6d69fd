// Stand-in (not served by any registry) for the Google Mobile Ads SDK binder proxy base
// (com.google.android.gms.internal.ads BaseProxy): writes the interface token and transacts with
// the remote binder.
package ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public BaseProxy(IBinder remote, String descriptor, int unused) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A parcel that already holds the interface token. */
    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the call and returns the reply (which the caller recycles); recycles data. */
    public final Parcel transactForResult(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        boolean done = false;
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            done = true;
            return reply;
        } finally {
            data.recycle();
            if (!done) {
                reply.recycle();
            }
        }
    }

    public final Parcel transactAndRead(Parcel data, int code) throws RemoteException {
        return transactForResult(data, code);
    }

    public final Parcel transact(Parcel data, int code) throws RemoteException {
        return transactForResult(data, code);
    }

    /** Sends a one-way call; a failure of the remote side is rethrown unchecked. */
    public final void transactOneWay(Parcel data, int code) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        } finally {
            data.recycle();
        }
    }
}
