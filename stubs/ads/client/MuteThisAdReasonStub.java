// Stand-in (not served by any registry) for the Google Mobile Ads SDK IMuteThisAdReason binder stub.
package ads.client;

public abstract class MuteThisAdReasonStub extends ads.internal.AdsStub implements MuteThisAdReason {
    public static final int MARKER = 0;

    public MuteThisAdReasonStub() {
        super("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
    }
}
