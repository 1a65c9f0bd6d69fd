/*
 * Runs the page side of WebViewDownloaderActivity: it shows the progress bar while a page loads,
 * logs the finished HTML through a ScriptResultCallback, and records .mp4 resource URLs as the
 * download link when the activity's key contains "Instagram". Navigation to a URL ending in ".mp4"
 * goes to an external ACTION_VIEW intent rather than the web view. Requests for .html or .htm
 * resources are answered with a fixed placeholder page, and connection-closed errors show a toast
 * asking the user to check the connection.
 */
package com.example.imr.yldownloader.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import app.res.StringRes;

public final class WebViewDownloaderClient extends WebViewClient {
    final WebViewDownloaderActivity activity;

    public WebViewDownloaderClient(WebViewDownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Together with the GONE in onPageFinished, this keeps the bar visible only between the
        // start and finish of each load.
        activity.getProgressBar().setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // evaluateJavascript returns at once, and the outer HTML arrives later through the
        // callback after this method has finished.
        activity.getProgressBar().setVisibility(View.GONE);

        // Use evaluateJavascript to log the full HTML document
        view.evaluateJavascript("(function() { return document.documentElement.outerHTML; })();",
                new ScriptResultCallback(4));
    }

    /**
     * Writes the given HTML text to the debug log under the WebViewDocument tag, as a single entry
     * for the whole page.
     */
    static void logPageFinished(String htmlDocument) {
        Log.d("WebViewDocument", htmlDocument);
    }


    @Override
    @SuppressLint("SuspiciousIndentation")
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        // Resources whose URL contains "instagram.fisb" are logged along with the view's original
        // and current URLs, which shows the page that requested them.
        if (url.contains("instagram.fisb")) {
            Log.i("onLoadResource", url + "  " + view.getOriginalUrl() + "  " + view.getUrl());
        }

        // Check if the URL contains ".mp4"
        if (url.contains(".mp4") && activity.getKey().contains("Instagram")) {

            // Reached only for .mp4 URLs when the activity key contains "Instagram", so getKey
            // must be non-null by then. The raw URL is kept when there is no "/v/" segment.
            // Otherwise the text after the first "/v/" goes after the fixed host prefix and
            // becomes the list's single entry; for example, "h/p/v/t1/f.mp4" splits into ["h/p",
            // "t1/f.mp4"].
            activity.setDownloadableUrl(url);
            Log.i("onLoadResource", url + "  " + view.getOriginalUrl() + "  " + view.getUrl());
            String[] array = url.split("/v/");
            if (array.length > 1) {
                activity.getArrayListDownloadLinks().clear();
                activity.setDownloadableUrl("https://scontent.cdninstagram.com/v/" + array[1]);
                activity.getArrayListDownloadLinks().add(activity.getDownloadableUrl());
            }
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        super.onUnhandledKeyEvent(view, event);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only errors whose description contains ERR_CONNECTION_CLOSED produce the toast; the null
        // check on error runs before getDescription is read.
        super.onReceivedError(view, request, error);
        // Check if the error is due to connection being closed
        if (error != null && error.getDescription().toString().contains("ERR_CONNECTION_CLOSED")) {
            // Show a toast message
            Toast.makeText(
                activity,
                activity.getString(StringRes.check_your_internet_connection),
                Toast.LENGTH_SHORT
            ).show();
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        activity.getWebView().post(() -> { });
        super.onReceivedClientCertRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A null request becomes the string "null", which fails the suffix test and is left to the
        // web view.
        String url = String.valueOf(request != null ? request.getUrl() : null);

        // The suffix test uses the whole URL string, so a link with a query after the extension,
        // such as "v.mp4?x=1", is not redirected.
        if (url.endsWith(".mp4")) {
            // Open the video URL in a video player
            Log.i("shouldOverrideUrlLoading", "onReceivedClientCertRequest: getUrl " + url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // If no installed app can view the URI, startActivity throws
            // ActivityNotFoundException.
            activity.startActivity(intent);
            return true; // Indicates that the URL loading is handled
        } else {
            return false; // Let the WebView handle other URLs
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // This older string-based overload only logs and lets the web view load every URL.
        Log.i("shouldOverrideUrlLoading", "onReceivedClientCertRequest: getUrl " + url);
        return false;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(
        WebView view,
        WebResourceRequest request
    ) {
        // This runs off the UI thread for every request, so it reads only the request and touches
        // no views.
        String url = String.valueOf(request != null ? request.getUrl() : null);
        Log.d("WebView", "Loading resource: " + url);

        // Replace HTML documents with fixed content
        if (url.endsWith(".html") || url.endsWith(".htm")) {
            String customHtml = "<html><body>Intercepted HTML content</body></html>";
            ByteArrayInputStream inputStream = new ByteArrayInputStream(customHtml.getBytes(StandardCharsets.UTF_8));

            // The placeholder bytes are encoded as UTF-8 to match the declared encoding.
            return new WebResourceResponse(
                "text/html", "UTF-8", inputStream
            );
        }

        // Returning null lets the web view fetch the resource normally.
        return null;
    }
}
