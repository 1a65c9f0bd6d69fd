// Stand-in (not served by any registry) for the Google Mobile Ads SDK IOfflineUtilsCreator binder interface.
package ads.internal;

public interface OfflineUtilsCreator extends android.os.IInterface {
}
