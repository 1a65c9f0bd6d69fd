// Stand-in (not served by any registry) for the Google Mobile Ads SDK INativeAdImage binder interface.
package ads.internal;

public interface NativeAdImageInterface extends android.os.IInterface {
}
