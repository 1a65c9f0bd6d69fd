// Stand-in (not served by any registry) for the Google Mobile Ads SDK mediation adapter wrapper that
// holds the IMediationAdapterListener to call.
package ads.internal;

public class AdEventTarget {
    public Object listener;
}
