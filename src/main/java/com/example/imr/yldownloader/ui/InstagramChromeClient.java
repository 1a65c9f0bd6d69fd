/*
 * Copies load progress into the activity's loading bar and flags the page as reels when the
 * activity's instagram web view URL contains "reels" or "stories".
 */
package com.example.imr.yldownloader.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class InstagramChromeClient extends WebChromeClient {
    final InstagramWebActivity activity;

    public InstagramChromeClient(InstagramWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.getLoadingProgressBar().setProgress(newProgress);
        // The URL is read from the activity's own web view, not the view argument, and a null URL
        // becomes the string "null".
        activity.setReels(
            String.valueOf(activity.getInstagramWebView().getUrl()).contains("reels") ||
                    String.valueOf(activity.getInstagramWebView().getUrl()).contains("stories"));
    }
}
