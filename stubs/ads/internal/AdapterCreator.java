// Stand-in (not served by any registry) for the Google Mobile Ads SDK IAdapterCreator binder interface.
package ads.internal;

public interface AdapterCreator extends android.os.IInterface {
}
