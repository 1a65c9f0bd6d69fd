package com.example.imr.yldownloader.ads;

import com.google.android.gms.ads.VideoController;

/**
 * Video lifecycle callbacks of a native ad's media; the end of the video is passed on unchanged.
 */
public final class VideoPlayListener extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
