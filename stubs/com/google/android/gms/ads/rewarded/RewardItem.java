// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by any registry):
// RewardItem (the app reads none of its members).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
