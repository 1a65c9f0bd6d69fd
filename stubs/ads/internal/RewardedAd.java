// Stand-in (not served by any registry) for the Google Mobile Ads SDK IRewardedAd binder interface.
package ads.internal;

public interface RewardedAd extends android.os.IInterface {
}
