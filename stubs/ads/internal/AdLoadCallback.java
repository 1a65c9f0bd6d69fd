// Stand-in (not served by any registry) for the Google Mobile Ads SDK native ad load callback binder interface.
package ads.internal;

public interface AdLoadCallback extends android.os.IInterface {
}
