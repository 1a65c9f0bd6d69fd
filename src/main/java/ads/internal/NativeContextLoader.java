/*
 * Connects a remote adapter to a MediaView. It fetches the adapter's Context over binder and, only
 * if a non-null one comes back, sends a MediaView built on it in a second call. Failures in either
 * call are logged rather than thrown.
 */
package ads.internal;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import ads.AdsLog;
import com.google.android.gms.ads.nativead.MediaView;
import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;

public final class NativeContextLoader {
    public final AdapterObject delegate;

    public NativeContextLoader(AdapterObject delegate) {
        super();
        this.delegate = delegate;
        Context context;
        try {
            // Ask the remote object for its context
            BaseProxy api = (AdapterObjectProxy) delegate;
            Parcel parcel = api.obtainParcel();
            parcel = api.transactForResult(parcel, 9);
            IObjectWrapper wrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
            parcel.recycle();
            context = (Context) ObjectWrapper.unwrap(wrapper);
        } catch (NullPointerException | RemoteException e) {
            AdsLog.logError("", e);
            context = null;
        }
        if (context != null) {
            MediaView mediaView = new MediaView(context);
            try {
                // Hand the media view built on that context back to the remote object
                ObjectWrapper wrapper2 = new ObjectWrapper(mediaView);
                BaseProxy api = (AdapterObjectProxy) this.delegate;
                Parcel parcel = api.obtainParcel();
                ParcelUtils.writeStrongInterface(parcel, wrapper2);
                parcel = api.transactForResult(parcel, 10);
                // The int reply of transaction 10 is read and discarded.
                parcel.readInt();
                parcel.recycle();
            } catch (RemoteException e) {
                AdsLog.logError("", e);
            }
        }
    }
}
