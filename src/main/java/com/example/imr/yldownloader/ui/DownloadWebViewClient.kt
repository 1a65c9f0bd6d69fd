/*
 * Automates third-party downloader pages in the activity's WebView: when a page finishes loading,
 * it picks a site branch by substring checks on mainActivity.searchingURL, injects JavaScript that
 * puts that URL into the page's form and submits it, then runs scripts that gather video links and
 * pass them to the page's AndroidInterface bridge. Several branches poll: scripts report back
 * through callback objects, and the handle* methods, also reachable through the static companion
 * wrappers, run the script again while the activity's isRetry and isTimeOver flags allow. State is
 * shared with MainActivity: this class only sets isFirstTime to false, isSubmit to true, isRetry
 * to false and isTimeOver to true, and never back. Apart from the page flow, it grabs .mp4
 * resources for some searches, answers ad-service requests with an empty response, and sends
 * non-http links to other apps.
 */
package com.example.imr.yldownloader.ui

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Handler
import android.os.Looper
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
 * Every injected script runs in mainActivity.webView, and several branches cast that view's
 * webViewClient back to DownloadWebViewClient, so this client must be the one installed on that
 * view.
 */
class DownloadWebViewClient(
    private val mainActivity: MainActivity
) : WebViewClient() {

    /**
     * Runs for every finished page, including the result pages that the injected submits lead to,
     * so each branch relies on flags or on repeating harmlessly. The first matching substring
     * wins, e.g. a search for a vimeo.com link goes to the vimeo branch, and any URL holding
     * "/pin" that no earlier branch matched goes to the pinterest branch.
     */
    @SuppressLint("WebViewApiAvailability")
    override fun onPageFinished(
        webView: WebView,
        url: String
    ) {
        super.onPageFinished(webView, url)

        // The branch is chosen from the link the user searched for, not from the url of the page
        // that just loaded.
        if (mainActivity.searchingURL.contains("twitter")
            || mainActivity.searchingURL.contains("x.com")
            || mainActivity.searchingURL.contains("twimg")
        ) {
            // Only the first finished page of a Twitter search injects anything; later loads, such
            // as the result page, skip both scripts.
            if (mainActivity.isFirstTime) {
                mainActivity.isFirstTime = false
                // The script first replaces the button's onclick with the given handler text, then
                // fills the input and clicks; if either element is missing it only logs to the
                // page console and nothing is submitted.
                val onloadCode =
                    "javascript:(function() {" +
                            "var mainPageText = document.getElementById('s_input');" +
                            "var downloadButton = document.querySelector('.btn-red');" +
                            "var newOnClickValue = 'if (!window.__cfRLUnblockHandlers) return true; ksearchvideo();';" +
                            "" +
                            "if (downloadButton) downloadButton.setAttribute('onclick', newOnClickValue);" +
                            "" +
                            "if (mainPageText && downloadButton) {" +
                            "mainPageText.value = '" + DownloaderWebViewClient.escapeJsString(mainActivity.searchingURL) + "';" +
                            "downloadButton.click();" +
                            "} else {" +
                            "console.error('Input field or submit button not found.');" +
                            "}" +
                            "})();"
                // The leading javascript: is parsed as a statement label, so the function after it
                // still runs.
                mainActivity.webView.evaluateJavascript(onloadCode, null)

                mainActivity.executeJavaScriptCode(mainActivity.webView)
            }
        } else if (mainActivity.searchingURL.contains("tiktok")) {

            // There is no submit guard here, so every finished page of a TikTok search fills and
            // clicks again; on a page without the input the first statement throws and the click
            // is not reached.
            val onloadCode =
                "document.querySelector('input[name=url]').value = '" + DownloaderWebViewClient.escapeJsString(mainActivity.searchingURL) + "';" +
                        "document.querySelector('button[type=submit]').click();"
            mainActivity.webView.evaluateJavascript(onloadCode, null)

            // The link poll is only started on API 26 and above; below that only the submit is
            // injected.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Each option's value is parsed as JSON: an API string is pushed, a URL array is
                // concatenated. Options {"API":"a"} and {"URL":["b","c"]} give ["a","b","c"]; an
                // option whose value is not JSON throws and ends the script.
                val recursiveSubmitCode =
                    "var links = [];" +
                            "var options = document.getElementById('formatselect').options;" +
                            "for (var i = 0; i < options.length; i++) {" +
                            "    var value = JSON.parse(options[i].value);" +
                            "    if (value.API) {" +
                            "        links.push(value.API);" +
                            "    } else if (value.URL) {" +
                            "        links = links.concat(value.URL);" +
                            "    }" +
                            "} " +
                            "AndroidInterface.showToast(JSON.stringify(links));"

                (mainActivity.webView.webViewClient as DownloadWebViewClient).evaluateJavascriptRecursive(
                    recursiveSubmitCode
                )
            }

        } else if (mainActivity.searchingURL.contains("facebook") || mainActivity.searchingURL.contains("fb.")) {
            // The first finished page fills field URLz and submits form 0; every later page is
            // treated as a result page and read.
            if (!mainActivity.isSubmit) {

                val onloadCode =
                    "document.getElementsByName('URLz')[0].value = '" + DownloaderWebViewClient.escapeJsString(mainActivity.searchingURL) + "';"

                mainActivity.webView.evaluateJavascript(onloadCode, null)
                val submitCode =
                    "document.forms[0].submit();"

                mainActivity.webView.evaluateJavascript(submitCode, null)
                mainActivity.isSubmit = true

            } else {
                // The whole page text goes to a MainActivityHtmlCallback built with tag 1.
                mainActivity.webView.evaluateJavascript(
                    "(function() { return document.body.innerText; })();"
                , MainActivityHtmlCallback(mainActivity, 1))

                // Links are collected SD first, then HD; an element that is absent or has no href
                // is skipped, so the bridge can receive [].
                webView.evaluateJavascript("(function() {" +
                        "    var linksArray = [];" +
                        "" +
                        "    var sdlinkElement = document.getElementById('sdlink');" +
                        "    var hdlinkElement = document.getElementById('hdlink');" +
                        "" +
                        "    if (sdlinkElement) {" +
                        "        var sdlink = sdlinkElement.getAttribute('href');" +
                        "        if (sdlink !== null) {" +
                        "            linksArray.push(sdlink);" +
                        "        }" +
                        "    }" +
                        "" +
                        "    if (hdlinkElement) {" +
                        "        var hdlink = hdlinkElement.getAttribute('href');" +
                        "        if (hdlink !== null) {" +
                        "            linksArray.push(hdlink);" +
                        "        }" +
                        "    }" +
                        "" +
                        "    AndroidInterface.showToast(JSON.stringify(linksArray));" +
                        "})()", null)
            }
        } else if (mainActivity.searchingURL.contains("vimeo")) {
            // Fills the field named url and submits the first form in one script.
            val onloadCode =
                "document.getElementsByName('url')[0].value = '" + DownloaderWebViewClient.escapeJsString(mainActivity.searchingURL) + "';" + "document.forms[0].submit();"

            // Submits only once; the result page still holds the form.
            if (!mainActivity.isSubmit) {
                mainActivity.webView.evaluateJavascript(onloadCode, null)
                mainActivity.isSubmit = true
            }

            // Runs on every finished vimeo page, the form page before the submit included; an
            // empty result there calls AndroidInterface.retry().
            executeJavaScriptCodeVimeo(webView)

        } else if (mainActivity.searchingURL.contains("snackvideo")) {

            if (!mainActivity.isSubmit) {
                // Keeps the soft keyboard hidden while the page's input field is filled by script.
                mainActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

                // If main_page_text is missing, setting .value on null throws and the button is
                // never clicked.
                val inputField =
                    "var inputField = document.getElementById('main_page_text');" +
                            "inputField.value = '" + DownloaderWebViewClient.escapeJsString(mainActivity.searchingURL) + "';" +
                            "var button = document.querySelector('.btn.btn-primary.input-lg');" +
                            "if (button) {" +
                            "    button.click();" +
                            "} else {" +
                            "    console.error('Button not found.');" +
                            "}"
                mainActivity.webView.evaluateJavascript(inputField, null)

                // Set as soon as the script is queued, before its result arrives, so a page that
                // finishes meanwhile does not submit twice.
                mainActivity.isSubmit = true

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val recursiveSubmitCode =
                        "var links = [];" +
                                "var downloadLink = document.querySelector('.download_link.without_watermark');" +
                                "if (downloadLink) {" +
                                "   links.push(downloadLink.getAttribute('href'));" +
                                "} else {" +
                                "   links.push('not found');" +
                                "}" +
                                "AndroidInterface.showToast(JSON.stringify(links));"

                    (mainActivity.webView.webViewClient as DownloadWebViewClient).evaluateJavascriptRecursive(
                        recursiveSubmitCode
                    )
                }
            }
        } else if (mainActivity.searchingURL.contains("dailymotion")) {

            // No isSubmit guard: every finished page of such a search fills and submits again and
            // starts a new poll.
            val inputField =
                "document.getElementsByName('sf_url')[0].value = '" + DownloaderWebViewClient.escapeJsString(mainActivity.searchingURL) + "';"
            mainActivity.webView.evaluateJavascript(inputField, null)

            val submitCode =
                "document.forms[0].submit();"

            mainActivity.webView.evaluateJavascript(submitCode, null)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Uses .href, which gives absolute URLs, where other branches read the raw href
                // attribute.
                val recursiveSubmitCode =
                    "var links = [];" +
                            "var linkGroup = document.getElementsByClassName('link-group')[0];" +
                            "if (linkGroup) {" +
                            "    var videoLinks = linkGroup.getElementsByTagName('a');" +
                            "    for (var i = 0; i < videoLinks.length; i++) {" +
                            "        links.push(videoLinks[i].href);" +
                            "    }" +
                            "} " +
                            "AndroidInterface.showToast(JSON.stringify(links));"
                (mainActivity.webView.webViewClient as DownloadWebViewClient).evaluateJavascriptRecursive(
                    recursiveSubmitCode
                )
            }

        } else if (mainActivity.searchingURL.contains("/pin") || mainActivity.searchingURL.contains("pin.it") || mainActivity.searchingURL.contains(
                "pinterest"
            )
        ) {
            val inputField =
                "document.getElementsByName('url')[0].value = '" + DownloaderWebViewClient.escapeJsString(mainActivity.searchingURL) + "';"
            mainActivity.webView.evaluateJavascript(inputField, null)

            val submitCode =
                "document.forms[0].submit();"

            mainActivity.webView.evaluateJavascript(submitCode, null)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Only links ending in .mp4 are kept; buttons linking "a.mp4" and "b.jpg" give
                // ["a.mp4"]. A missing meta div gives [].
                val recursiveSubmitCode =
                    "(function() {" +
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
                            "" +
                            "    AndroidInterface.showToast(JSON.stringify(mp4Links));" +
                            "})()"

                (mainActivity.webView.webViewClient as DownloadWebViewClient).evaluateJavascriptRecursive(
                    recursiveSubmitCode
                )
            }
        } else if (mainActivity.searchingURL.contains("instagram")) {
            // Fills and submits the form, then reads the result after three seconds.
            val instagramCode =
                "document.querySelector('input[name=url]').value = '" + DownloaderWebViewClient.escapeJsString(mainActivity.searchingURL) + "';" +
                        "document.querySelector('button[type=submit]').click();"
            mainActivity.webView.evaluateJavascript(instagramCode, null)
            // Handler() with no argument uses the current thread's looper; onPageFinished runs on
            // the UI thread, so the delayed read runs there too.
            Handler().postDelayed({
                executeInstagram(mainActivity.webView)
            }, 3000)
        }
    }

    /**
     * Queues two scripts in order on the same WebView: first the page's .error div HTML (or null)
     * goes to a MainActivityHtmlCallback with tag 0, then the site's link script runs with a
     * BaseActivityResultCallback that carries this client and the script text. A null script
     * becomes the text "null" through toString().
     */
    fun evaluateJavascriptRecursive(script: String?) {
        mainActivity.webView.evaluateJavascript(
            "(function() { var errorDiv = document.querySelector('.error'); return (errorDiv ? errorDiv.innerHTML : null); })()"
        , MainActivityHtmlCallback(mainActivity, 0))

        mainActivity.webView.evaluateJavascript(script.toString(), BaseActivityResultCallback(mainActivity, this, script, 0))
    }

    // Result of the site's link script: runs it again until the result holds the current site's markers
    fun handleRecursiveResult(script: String?, result: String) {
            // Once isTimeOver is set, for instance by the private-video or error handlers below,
            // no further run is scheduled.
            if (!mainActivity.isTimeOver) {
                // Runs the script again until its result holds the markers expected for the current site
                val linksMissing = !result.contains("downloadLink") || when {
                    mainActivity.searchingURL.contains("tiktok") -> !result.contains("formatselect")
                    mainActivity.searchingURL.contains("dailymotion") -> !result.contains("link-group")
                    mainActivity.searchingURL.contains("vimeo") -> !result.contains("link-group")
                    mainActivity.searchingURL.contains("snackvideo") -> !result.contains(".download_link.without_watermark")
                    else -> (mainActivity.searchingURL.contains("/pin")
                            || mainActivity.searchingURL.contains("pin.it")
                            || mainActivity.searchingURL.contains("pinterest"))
                            && !result.contains(".col-lg-6.col-md-12.col-sm-12.meta")
                }
                if (linksMissing) {
                    // A second between runs, so the page is not polled in a busy loop
                    mainActivity.handler.postDelayed({ evaluateJavascriptRecursive(script) }, 1000)
                }
            }
        }


    /**
     * Only delegates to the default.
     */
    override fun onPageCommitVisible(view: WebView, url: String) {
        super.onPageCommitVisible(view, url)
    }

    /**
     * && binds tighter than ||, so this reads (mp4 and a bigo search) or (mp4 and a like.video
     * resource); a resource ending .mp4 on like.video matches whatever was searched.
     */
    override fun onLoadResource(view: WebView, url: String) {
        super.onLoadResource(view, url)

        // for bigo
        if (url.contains(".mp4") && mainActivity.searchingURL.contains("bigo")
            || url.contains(".mp4") && url.contains("like.video")
        ) {
            // Clearing first leaves exactly one link; a later matching resource replaces it.
            mainActivity.arrayListDownloadLinks.clear()
            mainActivity.arrayListDownloadLinks.add(url)
            mainActivity.webView.loadUrl("")

            mainActivity.sendToVideoPreView()
            // Drops pending posts of mRunnable from the activity's handler after the preview is
            // started.
            mainActivity.handler.removeCallbacks(mainActivity.mRunnable)
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    /**
     * Posts an empty task, then uses the default handling, which cancels the certificate request.
     */
    override fun onReceivedClientCertRequest(view: WebView, request: ClientCertRequest) {
        mainActivity.webView.post { }
        super.onReceivedClientCertRequest(view, request)
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView,
        handler: HttpAuthHandler,
        host: String,
        realm: String
    ) {
        // Default handling cancels the authentication request.
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // Default handling cancels the load on any SSL error.
        super.onReceivedSslError(view, handler, error)
    }

    /**
     * With no .link-group anchors the page's retry() is called instead of showToast. The function
     * returns nothing, so its result reaches the MainActivityResultCallback (tag 1) as "null".
     */
    private fun executeJavaScriptCode(webView: WebView) {
        val javaScriptCode = "(function() {" +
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

        webView.evaluateJavascript(javaScriptCode, MainActivityResultCallback(mainActivity, this, webView, 1))
    }

    /**
     * Results are JSON-encoded, so a JS string retry arrives as "\"retry\"". Because the script
     * never returns a value, a normal run yields "null", so it runs again at once while isRetry is
     * true.
     */
    fun handleJavaScriptCodeResult(webView: WebView, result: String?) {
            if (mainActivity.isRetry && (result == "\"retry\"" || result == "null")) {
                executeJavaScriptCode(webView)
            }
        }

    /**
     * Reports the links if any div.download_links anchor exists, otherwise calls retry(); returns
     * nothing, so its result is "null".
     */
    private fun executeJavaScriptCodeVimeo(webView: WebView) {
        val javaScriptCode = "(function() { var links = [];" +
                "var elements = document.querySelectorAll('div.download_links a');" +
                "for (var i = 0; i < elements.length; i++) {" +
                "    links.push(elements[i].getAttribute('href'));" +
                "}" +
                "if (links.length > 0) {" +
                "    AndroidInterface.showToast(JSON.stringify(links));" +
                "} else {" +
                "    AndroidInterface.retry();" +
                "}})();"

        webView.evaluateJavascript(javaScriptCode, MainActivityResultCallback(mainActivity, this, webView, 0))
    }

    /**
     * Same rule as handleJavaScriptCodeResult: while isRetry holds, a "null" or "\"retry\"" result
     * reruns the Vimeo script straight away.
     */
    fun handleVimeoResult(webView: WebView, result: String?) {
            if (mainActivity.isRetry && (result == "\"retry\"" || result == "null")) {
                executeJavaScriptCodeVimeo(webView)
            }
        }




    /**
     * Reads the href of the first .download-bottom anchor and always returns null, so a run that
     * gets that far reports "null" to the callback with tag 2.
     */
    private fun executeInstagram(webView: WebView) {
        val javaScriptCode = """
        (function() {
            var url = document.querySelector('.download-bottom a').href;
            var extractedLinks = [];
            extractedLinks.push(url);
            if (extractedLinks.length > 0) {
                AndroidInterface.showToast(JSON.stringify(extractedLinks));
            }
            return null;
        })()
    """

        webView.evaluateJavascript(javaScriptCode, MainActivityResultCallback(mainActivity, this, webView, 2))
    }

    fun handleInstagramResult(webView: WebView, result: String?) {
            // Trace: isRetry true and result "null" schedules another run after 2000 ms on the
            // main looper; any other value except "\"retry\"" clears isRetry and ends the loop;
            // "\"retry\"" does nothing.
            if (mainActivity.isRetry && "\"retry\"" != result) {
                if ("null" == result) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        executeInstagram(webView)
                    }, 2000)
                } else {
                    mainActivity.isRetry = false
                }
            }
        }


    override fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) {
        // Logs the current and original URL joined together on each zoom change.
        Log.i("getDefaultVideoPoster", "getDefaultVideoPoster: " +  view.url + view.originalUrl)
        super.onScaleChanged(view, oldScale, newScale)
    }

    /**
     * Default handling cancels the load.
     */
    override fun onTooManyRedirects(view: WebView, cancelMsg: Message, continueMsg: Message) {
        super.onTooManyRedirects(view, cancelMsg, continueMsg)
    }

    override fun onUnhandledKeyEvent(view: WebView, event: KeyEvent) {
        super.onUnhandledKeyEvent(view, event)
    }

    /**
     * Any request whose URL contains googleadservices.com is answered locally with a text/plain
     * response that has no body, so it never goes to the network.
     */
    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest
    ): WebResourceResponse? {
        if (request.url.toString().contains("googleadservices.com")) {
            return WebResourceResponse("text/plain", "UTF-8", null)
        }

        return super.shouldInterceptRequest(view, request)
    }

    /**
     * Older overload; only delegates.
     */
    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        return super.shouldInterceptRequest(view, url)
    }

    /**
     * Always returns true, so WebView never follows a link by itself: http and https links are
     * loaded into the same view, any other scheme is handed to the system as ACTION_VIEW.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        val url = request.url.toString()
        if (url.startsWith("http") || url.startsWith("https")) {
            view.loadUrl(url)
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                mainActivity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No installed app handles the scheme, so the page stays where it is
            }
        }
        return true
    }

    companion object {
        // Result of the page-text script on the Facebook page: a private video ends the search
        @JvmStatic
        fun handlePrivateVideoMessage(mainActivity: MainActivity, htmlCode: String?) {
                    // Matches the site's exact English message; any other text, or null, leaves
                    // the search running.
                    if (htmlCode != null && htmlCode.contains("Uh-Oh! This video might be private")) {
                        Toast.makeText(
                            mainActivity,
                            mainActivity.getString(StringRes.this_video_might_be_private),
                            Toast.LENGTH_SHORT
                        ).show()
                        // isTimeOver is set at once on this thread, which stops
                        // handleRecursiveResult from scheduling more runs.
                        mainActivity.runOnUiThread(MainProgressHider(mainActivity))
                        mainActivity.isTimeOver = true
                    }
        }

        // Result of the error-div script: the site found no links, so the search ends
        @JvmStatic
        fun handleErrorMessage(mainActivity: MainActivity, htmlCode: String?) {
            // isNullOrEmpty also smart-casts htmlCode to non-null for the contains check.
            if (!htmlCode.isNullOrEmpty() && htmlCode.contains("Could not find any download links or site not")) {
                // runOnUiThread runs the block at once when already on the UI thread, otherwise
                // posts it; isTimeOver is only set when the block runs.
                mainActivity.runOnUiThread {
                    mainActivity.llProgress.visibility = View.GONE
                    mainActivity.webView.loadUrl("")
                    Toast.makeText(
                        mainActivity,
                        mainActivity.getString(StringRes.this_video_might_be_private),
                        Toast.LENGTH_SHORT
                    ).show()
                    mainActivity.isTimeOver = true
                }
            }
        }

        /**
         * Forwards to the instance method on the given client.
         */
        @JvmStatic
        fun handleRecursiveResult(activity: MainActivity, client: DownloadWebViewClient, script: String?, result: String) =
            client.handleRecursiveResult(script, result)

        @JvmStatic
        fun handleVimeoResult(activity: MainActivity, client: DownloadWebViewClient, webView: WebView, result: String?) =
            client.handleVimeoResult(webView, result)

        @JvmStatic
        fun handleJavaScriptCodeResult(activity: MainActivity, client: DownloadWebViewClient, webView: WebView, result: String?) =
            client.handleJavaScriptCodeResult(webView, result)

        @JvmStatic
        fun handleInstagramResult(activity: MainActivity, client: DownloadWebViewClient, webView: WebView, result: String?) =
            client.handleInstagramResult(webView, result)

        // The delayed Instagram polls (androidx.activity.DispatchRunnable cases 18 and 19)
        @JvmStatic
        fun onWebViewReady(client: DownloadWebViewClient, webView: WebView) = client.executeInstagram(webView)

        /**
         * Runs the Instagram read on the activity's own WebView instead of a passed-in one.
         */
        @JvmStatic
        fun onActivityReady(client: DownloadWebViewClient, mainActivity: MainActivity) = client.executeInstagram(mainActivity.webView)
    }
}
