// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by any registry):
// LoadAdError (the error every load of this stand-in answers with: code 3, "No fill.").
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
    }
}
