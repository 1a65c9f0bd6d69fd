// Stand-in (not served by any registry) for the Google Mobile Ads SDK placeholder rewarded ad returned
// when neither the local nor the remote ads service is available: it holds nothing and loads nothing.
package ads.client;

public class PlaceholderRewardedAd {
}
