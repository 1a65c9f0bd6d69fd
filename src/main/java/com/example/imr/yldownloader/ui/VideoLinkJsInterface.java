package com.example.imr.yldownloader.ui;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;

// This is the class definition for VideoLinkJsInterface, which is a class that allows the URLActivity to
// communicate with the JavaScript code running inside the WebView.
public final class VideoLinkJsInterface {
    // This method is called from JavaScript code inside the WebView with the extracted links as a JSON array.
    @JavascriptInterface
    public final void showToast(String links) {
        WebView webView;
        String script;
        // Three outcomes. Null or empty input re-runs the Vimeo script, but only on Vimeo links. A
        // "not found" answer re-runs the watermark script. Any other input is parsed as a JSON
        // array.
        if (links != null && links.length() != 0) {
            if (!StringsKt.contains(links, "not found", false)) {
                try {
                    // Try to parse the JSON string containing the links
                    this.urlActivity.getArrayList().clear();
                    JSONArray jsonArray = new JSONArray(links);
                    int index = 0;
                    int length = jsonArray.length();
                    while (index < length) {
                        String link = jsonArray.getString(index);
                        // Add each link to an array list of links

                        this.urlActivity.getArrayList().add(link);
                        Intrinsics.checkNotNullExpressionValue(link, "link");
                        // A "tiktok" link triggers the preview only once index 1 has been added,
                        // and later entries are skipped. For example, ["tiktok-a"] alone never
                        // reaches the preview. Other links trigger it at the last index.
                        if (StringsKt.contains(link, "tiktok", false)) {
                            if (index == 1) {
                                this.urlActivity.sendToVideoPreview();
                                break;
                            }
                            index++;
                        } else if (index == jsonArray.length() - 1) {
                            this.urlActivity.sendToVideoPreview();
                            return;
                        } else {
                            index++;
                        }
                    }
                    return;
                } catch (JSONException e) {

                    // If there was an error parsing the JSON string, print a stack trace
                    e.printStackTrace();
                    return;

                }
            }
            // The script reports back by calling showToast again with its own result, which is why
            // the callback below is null.
            webView = this.urlActivity.getWebView();
            script = "var links = [];var downloadLink = document.querySelector('.download_link.without_watermark');if (downloadLink) {   links.push(downloadLink.getAttribute('href'));}AndroidInterface.showToast(JSON.stringify(links));";
        } else {
            if (!StringsKt.contains(this.urlActivity.getLink(), "vimeo", false)) {
                return;
            }
            webView = this.urlActivity.getWebView();
            script = "var links = [];var linkGroup = document.getElementsByClassName('link-group')[0];if (linkGroup) {    var videoLinks = linkGroup.getElementsByTagName('a');    for (var i = 0; i < videoLinks.length; i++) {        links.push(videoLinks[i].href);    }} AndroidInterface.showToast(JSON.stringify(links));";
        }
        // Bridge calls arrive on a background thread, and the WebView takes calls on the UI thread only
        this.urlActivity.runOnUiThread(() -> webView.evaluateJavascript(script, null));
    }

    // This is the constructor for VideoLinkJsInterface, which takes an instance of

    // URLActivity as a parameter and assigns it to a final variable in the class.
    public VideoLinkJsInterface(URLActivity urlActivity) {
        this.urlActivity = urlActivity;
    }

    final URLActivity urlActivity;

    /**
     * Called by the link scripts while the page has no links yet; the script's evaluateJavascript
     * callback then runs it again.
     */
    @JavascriptInterface
    public final String retry() {
        return "retry";
    }
}
