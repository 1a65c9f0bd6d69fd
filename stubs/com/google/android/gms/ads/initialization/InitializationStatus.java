// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by any registry):
// InitializationStatus (the app reads none of its members).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
