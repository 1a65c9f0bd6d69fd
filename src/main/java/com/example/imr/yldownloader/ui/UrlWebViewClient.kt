/*
 * Drives a WebView through download pages. When a page finishes loading, the code picks a site by
 * substrings of activity.link, fills the page's URL field with that link, submits the form, and
 * runs scripts. The scripts gather download links and pass them to the AndroidInterface bridge
 * through showToast, or call retry. For several sites, evaluateJavascriptRecursive re-runs the
 * gathering script each second through onRecursiveResult until a site marker appears, invalid is
 * set, or back is pressed. onLoadResource catches .mp4 loads for some links and opens the preview
 * directly. URLActivity fields such as link, isSubmit, isRetry, invalid, isOnBack, arrayList and
 * handler carry the state between steps.
 */
package com.example.imr.yldownloader.ui

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import app.res.StringRes

/**
 * Keeps no state of its own. Every flag that steers a load is read from and written to the
 * URLActivity it was built with.
 */
class UrlWebViewClient(private val activity: URLActivity) : WebViewClient() {

    private fun jsString(value: String): String {
        val sb = StringBuilder("'")
        for (c in value) {
            // The c.code < 128 test is needed because isLetterOrDigit also accepts non-ASCII
            // letters, and those must be escaped too. Surrogate pairs come out as two escapes,
            // which JavaScript joins again.
            if (c.code < 128 && c.isLetterOrDigit()) sb.append(c)
            else sb.append("\\u").append(Integer.toHexString(c.code).padStart(4, '0'))
        }
        return sb.append('\'').toString()
    }

    /**
     * Collects the href of every anchor under .link-group and calls retry when none exist. The
     * results are passed through the AndroidInterface bridge, not through the script's return
     * value.
     */
    private fun executeJavaScriptCode(webView: WebView) {
        val javascriptCode = "(function() {" +
                "    var links = [];" +
                "    var elements = document.querySelectorAll('.link-group a');" +
                "    if (elements.length > 0) {" +
                "        for (var i = 0; i < elements.length; i++) {" +
                "            links.push(elements[i].getAttribute('href'));" +
                "        }" +
                "        AndroidInterface.showToast(JSON.stringify(links));" +
                "    } else {" +
                "        AndroidInterface.retry();" +
                "    }" +
                "})();"
        // The callback created here is the counterpart of the one in the Vimeo variant, which
        // passes 0 instead of 1. onLinkGroupResult is the method that re-runs this script.
        webView.evaluateJavascript(javascriptCode, URLEvaluateJsCallback(activity, this, webView, 1))
    }

    /**
     * Works like executeJavaScriptCode but reads anchors under div.download_links.
     * onVimeoLinksResult re-runs it.
     */
    private fun executeJavaScriptCodeVimeo(webView: WebView) {
        val javascriptCode = """
            (function() { var links = [];var elements = document.querySelectorAll('div.download_links a');for (var i = 0; i < elements.length; i++) {    links.push(elements[i].getAttribute('href'));}if (links.length > 0) {    AndroidInterface.showToast(JSON.stringify(links));} else {    AndroidInterface.retry();}})();
        """.trimIndent()
        webView.evaluateJavascript(javascriptCode, URLEvaluateJsCallback(activity, this, webView, 0))
    }

    // Checks the page for an error message, then runs the extraction script again until it yields a result
    fun evaluateJavascriptRecursive(jsCode: String?) {
        // Returns the innerHTML of the first .error element, or null. onErrorDivResult then checks
        // that text for the "no download links" message.
        val javascriptCode = "(function() { var errorDiv = document.querySelector('.error'); return (errorDiv ? errorDiv.innerHTML : null); })()"
        activity.webView.evaluateJavascript(javascriptCode, URLValueCallback(activity, 0))
        // Queued after the error check, so the two scripts run in that order. A null jsCode is
        // sent as the text "null". Passing jsCode along lets onRecursiveResult schedule the same
        // script again.
        activity.webView.evaluateJavascript(jsCode.toString(), BaseActivityResultCallback(activity, this, jsCode, 1))
    }

    /**
     * Runs for every resource the page loads, so both injections below repeat many times per page.
     */
    override fun onLoadResource(view: WebView, url: String) {
        // prepareVideo finds divs whose data-sigil contains inlineVideo and deletes that sigil, so
        // a later pass skips them. It then sets an onClick that hands src and videoID, parsed from
        // data-store JSON, to FBDownloader.processVideo.
        activity.webView.loadUrl("javascript:(function prepareVideo() { var el = document.querySelectorAll('div[data-sigil]');for(var i=0;i<el.length; i++){var sigil = el[i].dataset.sigil;if(sigil.indexOf('inlineVideo') > -1){delete el[i].dataset.sigil;console.log(i);var jsonData = JSON.parse(el[i].dataset.store);el[i].setAttribute('onClick', 'FBDownloader.processVideo(\"'+jsonData['src']+'\",\"'+jsonData['videoID']+'\");');}}})()")
        activity.webView.loadUrl("javascript:( window.onload=prepareVideo;)()")
        super.onLoadResource(view, url)
        if (url.contains(".mp4") && activity.link.contains("instagram")) {
            val split = url.split("/v/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (split.size > 1) {
                val videoUrl = "https://scontent.cdninstagram.com/v/" + split[1]
                // Clearing first means the preview receives exactly this one URL. mRunnable is
                // removed so it no longer fires once the preview is open.
                activity.arrayList.clear()
                activity.arrayList.add(videoUrl)
                activity.webView.loadUrl("")
                activity.sendToVideoPreview()
                activity.handler.removeCallbacks(activity.mRunnable)
                activity.runOnUiThread(URLHideProgressTask(activity))
            }
        } else if (url.contains(".mp4") && activity.link.contains("bigo") || url.contains(".mp4") && url.contains("like.video")) {
            activity.arrayList.clear()
            activity.arrayList.add(url)
            activity.webView.loadUrl("")
            activity.sendToVideoPreview()
            activity.handler.removeCallbacks(activity.mRunnable)
        }
    }

    /**
     * The lint suppression covers the webViewClient getter, which needs API 26. Every use of it
     * below sits behind an SDK_INT >= O check, so on older devices the form is submitted but no
     * polling starts.
     */
    @SuppressLint("WebViewApiAvailability")
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // Twitter and twimg links skip all site branches and reach the sf_url submission at the
        // end. Any other link that matches no site returns without doing anything.
        if (!activity.link.contains("twitter") && !activity.link.contains("twimg")) {
            if (activity.link.contains("tiktok")) {
                activity.webView.evaluateJavascript("document.querySelector('input[name=url]').value = ${jsString(activity.link)};document.querySelector('button[type=submit]').click();", null)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val client = activity.webView.webViewClient as UrlWebViewClient
                    // Parses each #formatselect option value as JSON. It keeps value.API when
                    // present, and otherwise concatenates the value.URL array.
                    val javascriptCode = "var links = [];var options = document.getElementById('formatselect').options;for (var i = 0; i < options.length; i++) {    var value = JSON.parse(options[i].value);    if (value.API) {        links.push(value.API);    } else if (value.URL) {        links = links.concat(value.URL);    }} AndroidInterface.showToast(JSON.stringify(links));"
                    client.evaluateJavascriptRecursive(javascriptCode)
                    return
                }
                return
            }

            // Two passes. The first finish fills URLz, submits the form and sets isSubmit. Every
            // later finish reads the result page.
            if (activity.link.contains("facebook") || activity.link.contains("fb.")) {
                val jsCode: String?
                if (!activity.isSubmit) {
                    activity.webView.evaluateJavascript("document.getElementsByName('URLz')[0].value = ${jsString(activity.link)};", null)
                    activity.webView.evaluateJavascript("document.forms[0].submit();", null)
                    activity.isSubmit = true
                    return
                }

                // The body text goes to onPageTextResult, which sets invalid when the page reports
                // a private video.
                activity.webView.evaluateJavascript("(function() { return document.body.innerText; })();", URLValueCallback(activity, 1))
                jsCode = "(function() {" +
                        "    var linksArray = [];" +
                        "    var sdlinkElement = document.getElementById('sdlink');" +
                        "    var hdlinkElement = document.getElementById('hdlink');" +
                        "    if (sdlinkElement) {" +
                        "        var sdlink = sdlinkElement.getAttribute('href');" +
                        "        if (sdlink !== null) {" +
                        "            linksArray.push(sdlink);" +
                        "        }" +
                        "    }" +
                        "    if (hdlinkElement) {" +
                        "        var hdlink = hdlinkElement.getAttribute('href');" +
                        "        if (hdlink !== null) {" +
                        "            linksArray.push(hdlink);" +
                        "        }" +
                        "    }" +
                        "    AndroidInterface.showToast(JSON.stringify(linksArray));" +
                        "})()"
                // The array is sent even when empty, because both link elements are optional. Its
                // return value is ignored.
                view.evaluateJavascript(jsCode, null)
                return
            } else if (activity.link.contains("vimeo")) {
                // Submits only once; the result page still holds the form.
                if (!activity.isSubmit) {
                    activity.webView.evaluateJavascript("document.getElementsByName('url')[0].value = ${jsString(activity.link)};", null)
                    activity.webView.evaluateJavascript("document.forms[0].submit();", null)
                    activity.isSubmit = true
                }
                // Extraction runs right away on the current page and calls retry when it finds no
                // links.
                executeJavaScriptCodeVimeo(view)
                return
            } else if (activity.link.contains("snackvideo")) {
                // After the first submission, later finishes do nothing. The polling chain started
                // on the first pass keeps checking the result page.
                if (activity.isSubmit) {
                    return
                }
                // Hides the soft keyboard that focusing the input field could raise.
                activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                activity.webView.evaluateJavascript("var inputField = document.getElementById('main_page_text');" +
                        "inputField.value = ${jsString(activity.link)};" +
                        "var button = document.querySelector('.btn.btn-primary.input-lg');" +
                        "if (button) {" +
                        "    button.click();" +
                        "} else {" +
                        "    console.error('Button not found.');" +
                        "}", null)
                activity.isSubmit = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val client = activity.webView.webViewClient as UrlWebViewClient
                    // Pushes 'not found' when the link is missing, so showToast always receives a
                    // one-element array.
                    val javascriptCode = "var links = [];var downloadLink = document.querySelector('.download_link.without_watermark');if (downloadLink) {   links.push(downloadLink.getAttribute('href'));} else {   links.push('not found');}AndroidInterface.showToast(JSON.stringify(links));"
                    client.evaluateJavascriptRecursive(javascriptCode)
                    return
                }
                return
            } else if (activity.link.contains("dailymotion")) {
                // This branch has no isSubmit guard, so each finish on a dailymotion link fills
                // and submits again and starts another polling chain.
                activity.webView.evaluateJavascript("document.getElementsByName('sf_url')[0].value = ${jsString(activity.link)};", null)
                activity.webView.evaluateJavascript("document.forms[0].submit();", null)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val client = activity.webView.webViewClient as UrlWebViewClient
                    val javascriptCode = "var links = [];var linkGroup = document.getElementsByClassName('link-group')[0];if (linkGroup) {    var videoLinks = linkGroup.getElementsByTagName('a');    for (var i = 0; i < videoLinks.length; i++) {        links.push(videoLinks[i].href);    }} AndroidInterface.showToast(JSON.stringify(links));"
                    client.evaluateJavascriptRecursive(javascriptCode)
                    return
                }
                return
            } else if (activity.link.contains("/pin") || activity.link.contains("pin.it") || activity.link.contains("pinterest")) {
                activity.webView.evaluateJavascript("document.getElementsByName('url')[0].value = ${jsString(activity.link)};", null)
                activity.webView.evaluateJavascript("document.forms[0].submit();", null)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val client = activity.webView.webViewClient as UrlWebViewClient
                    // Keeps only hrefs ending in .mp4 from .download_button elements inside the
                    // meta column. The array may be empty.
                    val javascriptCode = "(function() {" +
                            "    var mp4Links = [];" +
                            "    var metaDiv = document.querySelector('.col-lg-6.col-md-12.col-sm-12.meta');" +
                            "    if (metaDiv) {" +
                            "        var downloadButtons = metaDiv.querySelectorAll('.download_button');" +
                            "        for (var i = 0; i < downloadButtons.length; i++) {" +
                            "            var link = downloadButtons[i].getAttribute('href');" +
                            "            if (link !== null && link.endsWith('.mp4')) {" +
                            "                mp4Links.push(link);" +
                            "            }" +
                            "        }" +
                            "    }" +
                            "    AndroidInterface.showToast(JSON.stringify(mp4Links));" +
                            "})()"
                    client.evaluateJavascriptRecursive(javascriptCode)
                    return
                }
                return
            } else
                return
        }
        // Used only for twitter and twimg links. It sets #sf_url, clicks #sf_submit, and then
        // polls .link-group through executeJavaScriptCode.
        activity.webView.loadUrl("javascript:document.getElementById('sf_url').value = ${jsString(activity.link)};document.getElementById('sf_submit').click();")
        executeJavaScriptCode(view)
    }

    // Answers ad service requests with an empty response
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
        // The match is a substring test, so the host name anywhere in the URL, query included,
        // triggers the empty response.
        return if (request.url.toString().contains("googleadservices.com")) {
            WebResourceResponse("text/plain", "UTF-8", null)
        } else {
            super.shouldInterceptRequest(view, request)
        }
    }

    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        return super.shouldInterceptRequest(view, url)
    }

    override fun onPageCommitVisible(view: WebView, url: String) {
        super.onPageCommitVisible(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedClientCertRequest(view: WebView, request: ClientCertRequest) {
        // Posts a no-op to the WebView's queue. The default WebViewClient behavior then cancels
        // the request without a certificate.
        activity.webView.post { onClientCertRequestPosted() }
        super.onReceivedClientCertRequest(view, request)
    }

    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // The default implementation cancels the load
        super.onReceivedSslError(view, handler, error)
    }

    override fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) {
        // Logs url and originalUrl joined together on each zoom change. A null value appears as
        // the text "null".
        Log.i("getDefaultVideoPoster","getDefaultVideoPoster: ${view.url+view.originalUrl}")
        super.onScaleChanged(view, oldScale, newScale)
    }

    override fun onTooManyRedirects(view: WebView, cancelMsg: Message, continueMsg: Message) {
        super.onTooManyRedirects(view, cancelMsg, continueMsg)
    }

    override fun onUnhandledKeyEvent(view: WebView, event: KeyEvent) {
        super.onUnhandledKeyEvent(view, event)
    }

    /**
     * Returning true stops the WebView from loading the URL itself. Web URLs are loaded here, and
     * other schemes go to ACTION_VIEW, and a scheme that no app handles is ignored.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url.toString()
        if (uri.startsWith("http") || uri.startsWith("https")) {
            view.loadUrl(uri)
        } else {
            // Schemes that do not start with "http" are handed to whatever app resolves
            // ACTION_VIEW for the parsed URI.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No installed app handles the scheme, so the page stays where it is
            }
        }
        return true
    }

    companion object {

        @JvmStatic
        fun showPrivateVideoError(activity: URLActivity) {
            // Hides progress, clears the page and shows the private-video message. Setting invalid
            // stops any onRecursiveResult polling at its next result.
            activity.llProgress.visibility = View.GONE
            activity.webView.loadUrl("")
            Toast.makeText(activity, activity.getString(StringRes.this_video_might_be_private), Toast.LENGTH_SHORT).show()
            activity.invalid = true
        }

        @JvmStatic
        fun onErrorDivResult(activity: URLActivity, errorHtml: String?) {
            // The text arrives JSON-encoded. A missing .error div yields the text "null", which
            // fails the contains test.
            if (errorHtml != null && errorHtml.length != 0 && errorHtml.contains("Could not find any download links or site not")) {
                activity.runOnUiThread(URLRunnable(activity, 4))
            }
        }

        // Repeats the script while the result lacks the markers expected for the current site
        @JvmStatic
        fun onRecursiveResult(activity: URLActivity, client: UrlWebViewClient, jsCode: String?, result: String) {
            // Once invalid is set, for example by a private-video result, polling stops. A result
            // without "downloadLink" is always retried. A result with it stops only if it also
            // holds the current site's marker. For instance, a tiktok result with "downloadLink"
            // and "formatselect" stops, but one with "downloadLink" alone runs again. Links that
            // match no listed site and are not pinterest stop here.
            // Polling also stops once the preview opens or back ends the search, and each retry
            // waits a second.
            if (!activity.invalid && !activity.isOnBack) {
                if (!result.contains("downloadLink")) {
                    // Retries with the same script after 1000 ms. Each retry checks the error div
                    // again before running the script.
                    activity.handler.postDelayed({ client.evaluateJavascriptRecursive(jsCode) }, 1000)
                    return
                }
                if (activity.link.contains("tiktok")) {
                    if (result.contains("formatselect")) {
                        return
                    }
                } else if (activity.link.contains("dailymotion")) {
                    if (result.contains("link-group")) {
                        return
                    }
                } else if (activity.link.contains("vimeo")) {
                    if (result.contains("link-group")) {
                        return
                    }
                } else if (activity.link.contains("snackvideo")) {
                    if (result.contains(".download_link.without_watermark")) {
                        return
                    }
                } else if (!activity.link.contains("/pin") && !activity.link.contains("pin.it") && !activity.link.contains("pinterest")) {
                    return
                } else {
                    if (result.contains(".col-lg-6.col-md-12.col-sm-12.meta")) {
                        return
                    }
                }
                // This post is never cancelled here. The invalid and isOnBack checks on the next
                // result are what end the chain.
                activity.handler.postDelayed({ client.evaluateJavascriptRecursive(jsCode) }, 1000)
                return
            }

        }

        @JvmStatic
        fun onVimeoLinksResult(activity: URLActivity, client: UrlWebViewClient, webView: WebView, result: String?) {
            // evaluateJavascript reports results as JSON text. A script returning the word retry
            // arrives with its quotes, and a script returning nothing, like the IIFE in
            // executeJavaScriptCodeVimeo, arrives as "null". So while isRetry is true, each such
            // result re-runs the script.
            if (activity.isRetry && (result == "\"retry\"" || result == "null")) {
                client.executeJavaScriptCodeVimeo(webView)
            }
        }

        @JvmStatic
        fun onLinkGroupResult(activity: URLActivity, client: UrlWebViewClient, webView: WebView, result: String?) {
            // Same contract as onVimeoLinksResult. The .link-group script's IIFE returns nothing,
            // so its result is "null" and the script runs again whenever isRetry is true.
            if (activity.isRetry && (result == "\"retry\"" || result == "null")) {
                client.executeJavaScriptCode(webView)
            }
        }

        /**
         * Target of the posted call in onReceivedClientCertRequest. It does nothing.
         */
        fun onClientCertRequestPosted() {}

        @JvmStatic
        fun onPageTextResult(activity: URLActivity, pageText: String?) {
            // Matches within the JSON-encoded body text. invalid is set so polling stops, and
            // hiding the progress bar is posted to the UI thread.
            if (pageText != null && pageText.contains("Uh-Oh! This video might be private")) {
                Toast.makeText(activity, activity.getString(StringRes.this_video_might_be_private), Toast.LENGTH_SHORT).show()
                activity.runOnUiThread(URLHideProgressBarTask(activity))
                activity.invalid = true
            }
        }
    }
}
