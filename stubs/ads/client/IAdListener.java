// Stand-in (not served by any registry) for the Google Mobile Ads SDK IAdListener binder interface.
package ads.client;

public interface IAdListener extends android.os.IInterface {
    void onAdMetadataChanged();
}
