/*
 * Implements three ClientApiInvoker hooks for search ads. Unlike the other creators, it keeps no
 * request options. createAdapter passes null for them with format code 3. createAdManager sends
 * only the wrapped context, size, ad unit id and client version through transaction 10.
 */
package ads.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ads.internal.ParcelUtils;
import dynamic.ObjectWrapper;

public final class SearchAdCreator extends ClientApiInvoker {
    public final AdServiceFactory clientFactory;
    public final Context context;
    public final AdSize adSize;
    public final String adUnitId;

    public SearchAdCreator(AdServiceFactory clientFactory, Context context, AdSize adSize, String adUnitId) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.clientFactory = clientFactory;
    }

    @Override
    public final Object createDefault() {
        AdServiceFactory.logFormat(context, "search");
        return new AdPlaceholder();
    }

    @Override
    public final Object createAdapter() {
        AdServiceFactory clientFactory = this.clientFactory;
        Context context = this.context;
        // Null stands in the slot where the other creators pass their request options.
        return ((AdManagerFactory) clientFactory.managerFactory).create(context, this.adSize, this.adUnitId, null, 3);
    }

    @Override
    public final Object createAdManager(ClientApiProxy clientApi) throws RemoteException {
        ObjectWrapper wrappedContext = new ObjectWrapper(this.context);
        // No options binder is written, so the parcel holds four values: wrapped context, size, ad
        // unit id and client version, in that order.
        Parcel in = clientApi.obtainParcel();
        ParcelUtils.writeStrongBinder(in, wrappedContext);
        ParcelUtils.writeParcelable(in, this.adSize);
        in.writeString(this.adUnitId);
        // client version
        in.writeInt(241806000);
        Parcel out = clientApi.transactAndRead(in, 10);
        // A null binder gives null. Otherwise a local AdManager is used directly, or the binder is
        // wrapped in AdManagerProxy.
        IBinder binder = out.readStrongBinder();
        AdManager adManager;
        if (binder == null) {
            adManager = null;
        } else {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManager");
            adManager = local instanceof AdManager ? (AdManager) local : new AdManagerProxy(binder);
        }
        // The reply is recycled after its binder has been read.
        out.recycle();
        return adManager;
    }
}
