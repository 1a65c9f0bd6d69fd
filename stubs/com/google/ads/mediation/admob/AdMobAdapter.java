// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by any registry):
// AdMobAdapter, the key under which AdRequest.Builder.addNetworkExtrasBundle files AdMob extras
// such as "collapsible".
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public final class AdMobAdapter implements MediationExtrasReceiver {
}
