package com.example.imr.yldownloader.ui;

/**
 * UI-thread runnable for the Instagram screen. 0 runs the button-injection loop step and 1 the
 * searching-view playback loop step. Any other value hides the progress and shows the not-found
 * toast.
 */
public final class InstagramRunnable implements Runnable {
    public final int action;
    public final InstagramWebActivity activity;

    public InstagramRunnable(InstagramWebActivity instagramWebActivity, int action) {
        this.action = action;
        this.activity = instagramWebActivity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                activity.evaluateReels();
                return;
            case 1:
                activity.checkInstagram();
                return;
            default:
                InstagramJsBridge.showNotFoundToast(activity);
                return;
        }
    }
}
