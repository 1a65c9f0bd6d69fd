// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by any registry):
// ResponseInfo (no ad network answered, so the stand-in never makes one).
package com.google.android.gms.ads;

public final class ResponseInfo {
    private ResponseInfo() {
    }

    public String getResponseId() {
        return null;
    }
}
