// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by any registry):
// MediaContent.
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();

    boolean hasVideoContent();
}
