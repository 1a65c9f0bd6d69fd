/*
 * Implements three ClientApiInvoker hooks for banner ads, all built from the context, size, ad
 * unit id and request options captured in the constructor. createDefault logs the format and
 * returns an AdPlaceholder. createAdapter builds a manager locally through the factory's
 * managerFactory with format code 1. createAdManager asks a remote IClientApi for one through
 * transaction 1.
 */
package ads.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ads.internal.AdRequestCallbackHolder;
import ads.internal.ParcelUtils;
import ads.internal.PlaceholderAdapter;
import dynamic.ObjectWrapper;

public final class BannerAdCreator extends ClientApiInvoker {
    public final AdServiceFactory clientFactory;
    public final Context context;
    public final AdSize adSize;
    public final String adUnitId;
    public final AdRequestCallbackHolder requestOptions;

    /**
     * The options arrive as a PlaceholderAdapter but are stored in an AdRequestCallbackHolder
     * field, so PlaceholderAdapter must be a subtype of it.
     */
    public BannerAdCreator(AdServiceFactory clientFactory, Context context, AdSize adSize, String adUnitId, PlaceholderAdapter requestOptions) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.requestOptions = requestOptions;
        this.clientFactory = clientFactory;
    }

    @Override
    public final Object createDefault() {
        AdServiceFactory.logFormat(context, "banner");
        return new AdPlaceholder();
    }

    @Override
    public final Object createAdapter() {
        AdServiceFactory clientFactory = this.clientFactory;
        Context context = this.context;
        return ((AdManagerFactory) clientFactory.managerFactory).create(context, this.adSize, this.adUnitId, this.requestOptions, 1);
    }

    @Override
    public final Object createAdManager(ClientApiProxy clientApi) throws RemoteException {
        ObjectWrapper wrappedContext = new ObjectWrapper(this.context);
        // The write order is wrapped context, size, ad unit id, options binder, then client
        // version. The remote method must read them in this same order.
        Parcel in = clientApi.obtainParcel();
        ParcelUtils.writeStrongBinder(in, wrappedContext);
        ParcelUtils.writeParcelable(in, this.adSize);
        in.writeString(this.adUnitId);
        ParcelUtils.writeStrongBinder(in, this.requestOptions);
        // client version
        in.writeInt(241806000);
        Parcel out = clientApi.transactAndRead(in, 1);
        // A null binder returns null. A binder backed by a local AdManager is used directly, and
        // any other binder is wrapped in AdManagerProxy.
        IBinder binder = out.readStrongBinder();
        AdManager adManager;
        if (binder == null) {
            adManager = null;
        } else {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManager");
            adManager = local instanceof AdManager ? (AdManager) local : new AdManagerProxy(binder);
        }
        // Nothing else is read from the reply after the binder, so it is recycled here.
        out.recycle();
        return adManager;
    }
}
