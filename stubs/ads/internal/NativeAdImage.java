// Stand-in (not served by any registry) for the Google Mobile Ads SDK native ad image wrapper
// (NativeAd.Image over an INativeAdImage binder).
package ads.internal;

public class NativeAdImage {
    public final NativeAdImageInterface image;

    public NativeAdImage(NativeAdImageInterface image) {
        this.image = image;
    }
}
