// Stand-in (not served by any registry) for the Google Mobile Ads SDK IRewardedAd binder stub.
package ads.internal;

public abstract class RewardedAdStub extends AdsStub implements RewardedAd {
    public static final int marker = 0;

    public RewardedAdStub() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAd");
    }
}
