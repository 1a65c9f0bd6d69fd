// Stand-in (not served by any registry) for the Google Mobile Ads SDK INativeAdImage binder stub.
package ads.internal;

public abstract class NativeAdImageStub extends ads.internal.AdsStub implements NativeAdImageInterface {
    public static final int MARKER = 0;

    public NativeAdImageStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
    }
}
