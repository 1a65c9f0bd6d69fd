// Stand-in (not served by any registry) for the Google Mobile Ads SDK IRewardedAdCreator binder interface.
package ads.internal;

public interface RewardedAdCreatorService extends android.os.IInterface {
    android.os.IBinder newRewardedAd(gms.dynamic.WrappedObject context, String adUnitId, AdapterCreator adapterCreator) throws android.os.RemoteException;
}
