/*
 * Server side of a binder interface. dispatchTransact answers code 1 with a version parcelable and
 * code 2 with an adapter creator binder, both supplied by subclasses. asInterface gives clients
 * either the local object or a proxy.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import ads.internal.AdapterCreator;
import ads.internal.BaseStub;
import ads.internal.ParcelUtils;

public abstract class LiteSdkInfoStub extends BaseStub implements ILiteSdkInfo {

   public static ILiteSdkInfo asInterface(IBinder binder) {
      if(binder == null) {
         return null;
      } else {
         IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
         // A same-process binder returns the local object itself; otherwise calls go through a
         // proxy over the binder.
         return (ILiteSdkInfo)(iface instanceof ILiteSdkInfo?(ILiteSdkInfo)iface:new LiteSdkInfoProxy(binder));
      }
   }

   public LiteSdkInfoStub() {
      super("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
   }

   @Override
   public final boolean dispatchTransact(int code, Parcel data, Parcel reply) {
      switch(code) {
      case 1:
         LiteSdkVersionParcel liteSdkVersion = this.getLiteSdkVersion();
         // writeNoException goes before the payload, so the caller reads a success header first.
         reply.writeNoException();
         ParcelUtils.writeParcelable(reply, liteSdkVersion);
         return true;
      case 2:
         AdapterCreator adapterCreator = this.getAdapterCreator();
         reply.writeNoException();
         ParcelUtils.writeBinder(reply, adapterCreator);
         return true;
      default:
         // Unknown codes return false so they are not treated as handled.
         return false;
      }
   }
}
