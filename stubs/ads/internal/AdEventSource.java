// Stand-in (not served by any registry) for the Google Mobile Ads SDK mediation app-event listener
// (the IAppEventListener that forwards to the adapter listener held in holder.target).
package ads.internal;

public abstract class AdEventSource extends ads.client.AppEventListenerStub {
    public final Holder holder = new Holder();

    public static final class Holder {
        public Object target;
    }
}
