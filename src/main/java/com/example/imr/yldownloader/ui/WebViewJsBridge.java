/*
 * Bridges JavaScript in WebViewDownloaderActivity's web views to the activity. Page scripts call
 * the interface methods with a media URL or a JSON list of links; these fill the activity's shared
 * download list and open ShowVideoActivity with it in a bundle. The retry flag gates
 * twitterVideos: getTwitterVideoUrl sets it true, and twitterVideos or downloadMedia set it false,
 * so only one JSON result per request is handled. The static helpers do UI-thread work posted from
 * here.
 */
package com.example.imr.yldownloader.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;

import app.res.StringRes;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WebViewJsBridge {
    final WebViewDownloaderActivity webViewActivity;

    @JavascriptInterface
    public final void downloadMedia(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // When url contains ".svg", evaluate runs again and the link list is not touched.
        if (StringsKt.contains(url, ".svg", false)) {
            webViewActivity.evaluate();
            return;
        }
        webViewActivity.setRetry(false);
        webViewActivity.getArrayListDownloadLinks().clear();
        // For reels, the activity's downloadable URL is stored instead of url, but the emptiness
        // check below still tests url itself. So an empty url shows the toast even though the list
        // holds a link.
        if (webViewActivity.isReels()) {
            webViewActivity.getArrayListDownloadLinks().add(webViewActivity.getDownloadableUrl());
        } else {
            webViewActivity.getArrayListDownloadLinks().add(url);
        }
        if (!Intrinsics.areEqual(url, "")) {
            Intent intent = new Intent(webViewActivity, ShowVideoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("ARRAYLIST", webViewActivity.getArrayListDownloadLinks());
            intent.putExtra("BUNDLE", bundle);
            webViewActivity.startActivity(intent);
        } else {
            Toast.makeText(webViewActivity, webViewActivity.getString(StringRes.no_url_found), Toast.LENGTH_SHORT).show();
        }
        // On either branch, a page HTML request is then queued on the UI thread, and its result is
        // logged by logHtml.
        webViewActivity.runOnUiThread(new WebViewActionRunnable(webViewActivity, 1));
    }

    public WebViewJsBridge(WebViewDownloaderActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    public static void requestPageHtml(WebViewDownloaderActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        WebView webView = activity.getWebView();
        // If the web view is null, nothing is evaluated.
        if (webView != null) {
            webView.evaluateJavascript("(function() { return document.documentElement.innerHTML; })();", new ScriptResultCallback(3));
        }
    }

    public static void logHtml(String html) {
        Log.d("WebViewDocument", html);
    }

    public static void openTwitterVideo(WebViewDownloaderActivity activity, String url) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(url, "$url");
        // url is a path appended to the twitter.com host, so "/u/status/1" becomes the full status
        // URL. It is stored before a fixed external page loads in wvTwitter.
        activity.setTwitterVideoURL("https://twitter.com".concat(url));
        activity.getLlProgress().setVisibility(View.VISIBLE);
        activity.getWvTwitter().loadUrl("https://x2twitter.com/en");
    }

    @JavascriptInterface
    public final void getTwitterVideoUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Arming retry here lets the next twitterVideos call act on its JSON.
        webViewActivity.setFirst(true);
        webViewActivity.setRetry(true);
        webViewActivity.runOnUiThread(new androidx.activity.DispatchRunnable(webViewActivity, 26, url));
    }

    @JavascriptInterface
    public final void showHTML(String html) {
        Intrinsics.checkNotNullParameter(html, "html");
        Log.i("ShowHtml", html);
    }

    @JavascriptInterface
    public final void twitterVideos(String json) {
        // Calls made while retry is false are ignored. The flag is cleared at once, so a repeated
        // call does nothing until getTwitterVideoUrl arms it again.
        if (webViewActivity.isRetry()) {
            webViewActivity.setRetry(false);
            webViewActivity.setFirst(true);
            try {
                webViewActivity.getArrayListDownloadLinks().clear();
                JSONArray jsonArray = new JSONArray(json);
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    String link = jsonArray.getString(i);
                    webViewActivity.getArrayListDownloadLinks().add(link);
                }
                Intent intent = new Intent(webViewActivity, ShowVideoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ARRAYLIST", webViewActivity.getArrayListDownloadLinks());
                intent.putExtra("BUNDLE", bundle);
                webViewActivity.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
