// Stand-in (not served by any registry) for the Google Mobile Ads SDK NativeAd base as the SDK's native ad
// implementation extends it (none of its members is used by that implementation here).
package nativead;

public abstract class NativeAd {
}
