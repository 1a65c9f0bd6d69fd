// Stand-in (not served by any registry) for the Google Mobile Ads SDK IAppEventListener binder interface.
package ads.client;

public interface IAppEventListener extends android.os.IInterface {
}
