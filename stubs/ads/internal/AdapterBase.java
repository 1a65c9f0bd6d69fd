// Stand-in (not served by any registry) for the Google Mobile Ads SDK local IAdapterCreator stub base
// (the mediation adapter factory handed to the ads service); it answers no calls here.
package ads.internal;

public class AdapterBase extends AdsStub implements AdRequestCallbackHolder {
    public AdapterBase() {
        super("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
    }
}
