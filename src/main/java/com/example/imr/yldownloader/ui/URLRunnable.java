/*
 * Packs one of several URLActivity follow-up steps into a Runnable so it can be scheduled. The
 * mode fixed at construction chooses the step when run is called.
 */
package com.example.imr.yldownloader.ui;

/**
 * Modes 0 to 3 run URLActivity handlers. Any other mode runs UrlWebViewClient's private-video
 * handler with this activity.
 */
public final class URLRunnable implements Runnable {
    public final int mode;
    public final URLActivity activity;

    public URLRunnable(URLActivity urlActivity, int mode) {
        this.mode = mode;
        this.activity = urlActivity;
    }

    @Override
    public final void run() {
        // The mode is final, so running the same instance again repeats the same step.
        switch (mode) {
            case 0:
                activity.handleNoVideoFound();
                return;
            case 1:
                URLActivity.loadSavedLink(activity);
                return;
            case 2:
                URLActivity.loadFallbackSite(activity);
                return;
            case 3:
                URLActivity.hideProgress(activity);
                return;
            default:
                UrlWebViewClient.showPrivateVideoError(activity);
                return;
        }
    }
}
