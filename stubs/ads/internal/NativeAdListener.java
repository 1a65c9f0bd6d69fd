// Stand-in (not served by any registry) for the Google Mobile Ads SDK native ad listener binder interface.
package ads.internal;

public interface NativeAdListener extends android.os.IInterface {
}
