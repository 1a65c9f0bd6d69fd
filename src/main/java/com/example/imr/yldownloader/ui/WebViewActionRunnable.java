/*
 * Runs a WebViewDownloaderActivity step on whatever thread it is posted to. Action 0 calls
 * evaluate; any other value requests the page HTML through WebViewJsBridge.requestPageHtml, which
 * logs it.
 */
package com.example.imr.yldownloader.ui;

public final class WebViewActionRunnable implements Runnable {
    public final int action;
    public final WebViewDownloaderActivity activity;

    public WebViewActionRunnable(WebViewDownloaderActivity webViewDownloaderActivity, int action) {
        this.action = action;
        this.activity = webViewDownloaderActivity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                activity.evaluate();
                return;
            default:
                WebViewJsBridge.requestPageHtml(activity);
                return;
        }
    }
}
