/*
 * Intercepts the WebView's requests and answers those aimed at one ad host with an empty response.
 * When a page finishes loading while the activity's first-load flag is set, it clears the flag and
 * injects a script that fills the site's input with the activity's video URL and clicks its
 * download button.
 */
package com.example.imr.yldownloader.ui;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.text.StringsKt;

public final class DownloaderWebViewClient extends WebViewClient {
    final WebViewDownloaderActivity outerActivity;


    @Override
    public WebResourceResponse shouldInterceptRequest(
            WebView view,
            WebResourceRequest request
    ) {
        // The match is a case-sensitive substring test over the whole URL, so the host also
        // matches when it appears in a path or query.
        String requestUrl = request.getUrl().toString();

        // Block known ad networks
        if (StringsKt.contains(requestUrl, "googleadservices.com", false)) {
            // Return an empty response to block the ad
            return new WebResourceResponse(
                    "text/plain",
                    "UTF-8",
                    null
            );
        }

        // Allow other requests
        return super.shouldInterceptRequest(view, request);
    }



    public DownloaderWebViewClient(WebViewDownloaderActivity activity) {
        this.outerActivity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

            // String.valueOf turns a null URL into the text null. Escaping keeps quotes or line
            // breaks in the URL from ending the single-quoted literal early.
            String videoUrl = escapeJsString(String.valueOf(outerActivity.getTwitterVideoURL()));
            String script = StringsKt.trimIndent("\n" +
                    "    javascript:(function() {\n" +
                    "          \n" +
                    "        var mainPageText = document.getElementById('s_input');\n" +
                    "        var downloadButton = document.querySelector(\".btn-red\");\n" +
                    "        var newOnClickValue = \"if (!window.__cfRLUnblockHandlers) return true; ksearchvideo()\";\n" +
                    "\n" +
                    "        if (mainPageText && downloadButton) {\n" +
                    "            // Set the new onclick value\n" +
                    "            downloadButton.setAttribute('onclick', newOnClickValue);\n" +
                    "            mainPageText.value = '" + videoUrl + "';\n" +
                    "    downloadButton.click();\n" +
                    "            //submitButton.click();\n" +
                    "        } else {\n" +
                    "            console.error('Input field or submit button not found.');\n" +
                    "        }\n" +
                    "    })();\n");
            // The flag is cleared before the script runs, so any later onPageFinished on this
            // activity skips the injection.
            if (outerActivity.isFirst()) {
                outerActivity.setFirst(false);
                outerActivity.getWvTwitter().evaluateJavascript(script, null);
                outerActivity.executeJavaScriptCode(view);
            }


        // Continue page load as normal
        super.onPageFinished(view, url);
    }

    // Escapes a value so it can sit inside a single-quoted JavaScript string
    static String escapeJsString(String value) {
        // Backslashes must be doubled first. If this ran later, it would also double the ones
        // added for quotes, so a'b would become a\\'b, which ends the literal, instead of a\'b.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }
}
