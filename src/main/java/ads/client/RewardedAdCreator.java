/*
 * Offers three ways to obtain a rewarded ad for one ad unit name and adapter creator: a binder
 * transaction through a client API proxy, a creator loaded in-process through DynamiteLoader, or a
 * placeholder. Both real paths turn the returned IBinder into a RewardedAd. They use the local
 * object when the binder lives in this process and a proxy otherwise.
 */
package ads.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ads.internal.AdapterCreator;
import ads.internal.AdapterCreatorImpl;
import ads.internal.ParcelUtils;
import ads.internal.RewardedAd;
import ads.internal.RewardedAdCreatorService;
import ads.internal.RewardedAdProxy;
import ads.internal.RewardedAdStub;
import ads.AdsLog;
import ads.util.RemoteLoadException;

import dynamic.ObjectWrapper;

import ads.util.DynamiteLoader;

public final class RewardedAdCreator extends ClientApiInvoker {

   public final Context context;
   public final String name;
   public final AdapterCreator creator;

   public RewardedAdCreator(Context context, String name, AdapterCreatorImpl creator) {

      this.context = context;
      this.name = name;
      this.creator = creator;
   }

   @Override
   public final Object createRewardedAdRemote(ClientApiProxy partner) throws RemoteException {
      ObjectWrapper wrapper = new ObjectWrapper(this.context);
      Parcel clone = partner.obtainParcel();
      // Parcel data is positional, so the order context wrapper, name, creator binder, then the
      // int is the layout that transaction 12 carries. Reordering these writes changes what the
      // receiver reads.
      ParcelUtils.writeBinder(clone, wrapper);
      clone.writeString(name);
      ParcelUtils.writeBinder(clone, creator);
      clone.writeInt(241806000);
      Parcel reply = partner.transact(clone, 12);
      IBinder binder = reply.readStrongBinder();
      int marker = RewardedAdStub.marker;
      RewardedAd iface;
      // A null binder yields null rather than a proxy.
      if(binder == null) {
         iface = null;
      } else {
         IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAd");
         if(local instanceof RewardedAd) {
            iface = (RewardedAd)local;
         } else {
            iface = new RewardedAdProxy(binder);
         }
      }

      // The reply is recycled only after its binder has been read.
      reply.recycle();
      return iface;
   }

   @Override
   public final Object createRewardedAdLocal() {
      String adUnit = this.name;
      AdapterCreator adapterCreator = this.creator;
      Context appContext = this.context;
      ObjectWrapper wrapper = new ObjectWrapper(appContext);
      IInterface iface = null;

      try {
         RewardedAdCreatorService rhc = (RewardedAdCreatorService)DynamiteLoader.load(appContext, "com.google.android.gms.ads.rewarded.ChimeraRewardedAdCreatorImpl", new internal.StrategyOrConverter(12, 0));
         IBinder binder = rhc.newRewardedAd(wrapper, adUnit, adapterCreator);
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAd");
            if(local instanceof RewardedAd) {
               iface = (RewardedAd)local;
            } else {
               iface = new RewardedAdProxy(binder);
            }
         }
      } catch (RemoteLoadException | RemoteException ads) {
         AdsLog.logException(ads);
      }

      return iface;
   }

   @Override
   public final Object createAdapter() {
      // Records the "rewarded" format before returning a placeholder ad.
      AdServiceFactory.logFormat(this.context, "rewarded");
      return new PlaceholderRewardedAd();
   }
}
