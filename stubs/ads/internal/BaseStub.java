// Stand-in (not served by any registry) for the Google Mobile Ads SDK binder stub base under the
// name part of the code uses; calls arrive in dispatchTransact. See ads.internal.AdsStub.
package ads.internal;

import android.os.Parcel;
import android.os.RemoteException;

public class BaseStub extends AdsStub {
    public BaseStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        return dispatchTransact(code, data, reply);
    }

    public boolean dispatchTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        return false;
    }
}
