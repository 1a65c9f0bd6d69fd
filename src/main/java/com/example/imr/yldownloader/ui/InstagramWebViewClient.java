/*
 * Watches resource loads for .mp4 URLs and records the most recent one as the activity's
 * downloadable URL, reducing the download link list to one rebuilt link. It also asks for the
 * page's outer HTML through a ScriptResultCallback, and it hides the loading bar when a page
 * finishes.
 */
package com.example.imr.yldownloader.ui;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class InstagramWebViewClient extends WebViewClient {
    final InstagramWebActivity activity;

    public InstagramWebViewClient(InstagramWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);

        // Check if the URL contains ".mp4"
        if (url.contains(".mp4")) {
            Log.d("WebView Document", url); // Log the URL

            // Use evaluateJavascript to log the document source
            if (view != null) {
                view.evaluateJavascript("(function() { return document.documentElement.outerHTML; })();",
                        new ScriptResultCallback(1));
            }

            // The raw URL is stored first and kept when it has no "/v/" segment. Otherwise split
            // yields the text between the first and any second "/v/", and that text goes after the
            // fixed host prefix; for example, "h/p/v/t1/f.mp4" splits into ["h/p", "t1/f.mp4"].
            activity.setDownloadableUrl(url);
            String[] array = url.split("/v/");
            if (array.length > 1) {
                // Clearing before adding keeps the list at exactly one link, the latest match.
                activity.getArrayListDownloadLinks().clear();
                activity.setDownloadableUrl("https://scontent.cdninstagram.com/v/" + array[1]);
                activity.getArrayListDownloadLinks().add(activity.getDownloadableUrl());
            }
        }
    }

    /**
     * Writes a script result to the debug log under the same tag as the matched URLs.
     */
    static void logResourceUrl(String result) {
        Log.d("WebView Document", result);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.getLoadingProgressBar().setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }
}
