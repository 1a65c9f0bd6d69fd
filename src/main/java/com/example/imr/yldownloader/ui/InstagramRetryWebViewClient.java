/*
 * Drives the activity's searching web view to start video playback and captures the first .mp4
 * resource loaded while the activity's retry flag is set. Scripts run at page start and again at
 * page finish. The first matching resource clears the flag and hands its URL to
 * sendToShowVideoActivity, so later .mp4 loads are ignored until the flag is set again.
 */
package com.example.imr.yldownloader.ui;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class InstagramRetryWebViewClient extends WebViewClient {
    final InstagramWebActivity activity;

    public InstagramRetryWebViewClient(InstagramWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The script targets the activity's searching web view rather than the view argument; if
        // no video exists yet at page start, the null check makes it do nothing.
        super.onPageStarted(view, url, favicon);
        // Mute and start the first video on the page
        activity.getSearchingWebView().evaluateJavascript(
            "(function() {    var video = document.querySelector('video');    if (video) {        video.muted = true;        video.click();    }})();",
            null
        );
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        // Dispatching a synthetic click at each video's centre and then calling play covers every
        // video present once loading ends.
        super.onPageFinished(view, url);
        // Click the center of every video and start playback
        activity.getSearchingWebView().evaluateJavascript(
            "(function() {    var reels = document.querySelectorAll('video');    reels.forEach(function(reel) {        var rect = reel.getBoundingClientRect();        var centerX = (rect.left + rect.right) / 2;        var centerY = (rect.top + rect.bottom) / 2;        var event = new MouseEvent('click', {            bubbles: true,            cancelable: true,            view: window,            clientX: centerX,            clientY: centerY        });        reel.dispatchEvent(event);        reel.play();    });})();",
            null
        );

    }


    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);

        // Check if the URL contains ".mp4"
        if (url.contains(".mp4") && activity.isRetry()) {
            // Clearing the flag before sending keeps a burst of .mp4 requests from opening the
            // show-video screen more than once.
            activity.setRetry(false);
            activity.sendToShowVideoActivity(url);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(
        WebView view,
        WebResourceRequest request
    ) {
        // Returning the default response leaves every request untouched.
        return super.shouldInterceptRequest(view, request);
    }
}
