// Stand-in (not served by any registry) for the Google Mobile Ads SDK IRewardedAdCreator binder interface.
package ads.internal;

public interface RewardedAdCreatorService extends android.os.IInterface {
    android.os.IBinder newRewardedAd(dynamic.ObjectWrapper context, String adUnitId, AdapterCreator adapterCreator) throws android.os.RemoteException;
}
