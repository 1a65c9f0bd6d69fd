// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by any registry):
// package-private helper of this stand-in: every load answers "no fill" (code 3) on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    private NoFill() {
    }

    static LoadAdError error() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN, null, null);
    }

    /** Runs the answer on the main looper, as the SDK delivers its load callbacks. */
    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
