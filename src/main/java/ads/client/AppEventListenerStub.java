/*
 * Binder stub for app events. Transaction 1 carries a name string and a data string. After a
 * main-thread check, both are handed to the listener of the target held by this object's holder.
 */
package ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import ads.AdsLog;
import ads.internal.AdEventSource;
import ads.internal.AdEventTarget;
import ads.internal.AdsStub;
import ads.internal.MediationAdapterListener;
import ads.internal.ParcelUtils;
import preconditions.ThreadGuard;

public abstract class AppEventListenerStub extends AdsStub implements IAppEventListener {

    public static final int defaultCode;

    static {
        defaultCode = 0;
    }

    public AppEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
    }

    @Override
    public final boolean onTransact(int what, Parcel in, Parcel out) {
        if (what != 1) {
            return false;
        }
        // Name is read first and data second, then the end of the parcel is checked.
        String name = in.readString();
        String data = in.readString();
        ParcelUtils.checkHeaderEnd(in);
        // The cast of this to AdEventSource throws ClassCastException unless the concrete subclass
        // is also an AdEventSource.
        AdEventTarget target = (AdEventTarget) ((AdEventSource) this).holder.target;
        // getClass() throws NullPointerException on a null target, so a missing target fails
        // before the thread check.
        target.getClass();
        ThreadGuard.requireMainThread("#008 Must be called on the main UI thread.");
        AdsLog.logDebug("Adapter called onAppEvent.");
        // A RemoteException from the listener is logged and swallowed, and the reply still reports
        // no exception.
        try {
            ((MediationAdapterListener) target.listener).onAppEvent(name, data);
        } catch (RemoteException e) {
            AdsLog.logException(e);
        }
        out.writeNoException();
        return true;
    }
}
