// Stand-in (not served by any registry) for the Google Mobile Ads SDK local IAdapterCreator (the
// mediation adapter factory handed to the ads service); it answers no calls here.
package ads.internal;

public class AdapterCreatorImpl extends AdsStub implements AdapterCreator {
    public AdapterCreatorImpl() {
        super("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
    }
}
