// Stand-in (not served by any registry) for an R8-repackaged Google Mobile Ads SDK
// class (MuteThisAdReason over an IMuteThisAdReason binder).
package com.google.android.gms.internal.measurement;

import ads.client.MuteThisAdReason;

public class n4_2 {
    public final MuteThisAdReason reason;

    public n4_2(MuteThisAdReason reason) {
        this.reason = reason;
    }
}
