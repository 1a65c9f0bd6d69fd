// Stand-in (not served by any registry) for the Google Mobile Ads SDK IAdLoadCallback binder interface.
package ads.client;

public interface IAdLoadCallback extends android.os.IInterface {
}
