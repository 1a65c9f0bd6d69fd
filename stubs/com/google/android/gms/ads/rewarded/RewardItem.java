// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by any registry):
// RewardItem.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
