// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by any registry):
// ResponseInfo, a LoadAdError constructor argument (no ad network answers, so none is ever made).
package com.google.android.gms.ads;

public final class ResponseInfo {
    private ResponseInfo() {
    }
}
