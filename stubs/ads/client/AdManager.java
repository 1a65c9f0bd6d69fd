// Stand-in (not served by any registry) for the Google Mobile Ads SDK IAdManager binder interface.
package ads.client;

public interface AdManager extends android.os.IInterface {
}
