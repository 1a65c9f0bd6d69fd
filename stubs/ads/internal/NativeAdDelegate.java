// Stand-in (not served by any registry) for the Google Mobile Ads SDK IUnifiedNativeAd binder interface.
package ads.internal;

public interface NativeAdDelegate extends android.os.IInterface {
    android.os.Parcel obtainParcel();

    android.os.Parcel transactForResult(android.os.Parcel data, int code) throws android.os.RemoteException;

    NativeAdImageInterface getMainImage() throws android.os.RemoteException;

    Object getVideoController() throws android.os.RemoteException;
}
