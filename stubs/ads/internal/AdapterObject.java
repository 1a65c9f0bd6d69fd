// Stand-in (not served by any registry) for the Google Mobile Ads SDK mediation adapter / native custom format ad binder interface.
package ads.internal;

public interface AdapterObject extends android.os.IInterface {
}
