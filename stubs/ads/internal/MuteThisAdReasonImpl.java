// Stand-in (not served by any registry) for a Google Mobile Ads SDK
// class (MuteThisAdReason over an IMuteThisAdReason binder).
package ads.internal;

import ads.client.MuteThisAdReason;

public class MuteThisAdReasonImpl {
    public final MuteThisAdReason reason;

    public MuteThisAdReasonImpl(MuteThisAdReason reason) {
        this.reason = reason;
    }
}
