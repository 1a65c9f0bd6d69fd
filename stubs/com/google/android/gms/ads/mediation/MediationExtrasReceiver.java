// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by any registry):
// MediationExtrasReceiver (the adapter type whose extras bundle a request carries).
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}
