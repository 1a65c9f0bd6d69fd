/*
 * Runs an in-app browser that loads a fixed start page and injects script that puts download
 * buttons over the page's media. Clicks on those buttons reach native code through the object
 * registered as Android. onCreate binds the views, configures the main WebView and a second
 * WebView through initial and initialWebViewTwitter, and adds the bridges. onResume schedules
 * evaluate, which hides the download icon and injects one of two scripts chosen by isReels.
 * executeJavaScriptCode scrapes links on a given WebView, and onScriptResult reruns it while
 * isRetry holds; back presses and onDestroy clear that flag, and all shared state is exposed
 * through public getters and setters.
 */
package com.example.imr.yldownloader.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.res.ColorRes;
import app.res.DrawableRes;
import app.res.IdRes;
import app.res.LayoutRes;

import com.example.imr.yldownloader.ads.FirebaseEventLogger;
import com.example.imr.yldownloader.utils.CustomWebView;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public final class WebViewDownloaderActivity extends BaseActivity {
    /**
     * Starts empty rather than null; only setDownloadableUrl changes it in this class.
     */
    private String downloadableUrl = "";
    /**
     * Replaced with a fresh empty list by both initial and initialWebViewTwitter, so after
     * onCreate it holds the list made by initialWebViewTwitter.
     */
    public ArrayList<String> arrayListDownloadLinks;
    private FirebaseEventLogger firebaseEvents;
    /**
     * Bound to the main looper in onCreate, so onResume, which posts to it, depends on onCreate
     * having run first.
     */
    Handler handler;
    /**
     * Gates the polling in onScriptResult. onResume and onBackPressed set it back to true;
     * onBackPressed clears it when it closes the progress overlay, and onDestroy clears it too.
     */
    private boolean isRetry = true;
    /**
     * Reset to true by onResume and onBackPressed; this class only stores it and exposes it
     * through isFirst and setFirst.
     */
    private boolean isFirst = true;
    /**
     * Both this and twitterVideoURL start with the same non-empty placeholder, not null, so
     * callers can read them before any setter runs.
     */
    private String key = "Instagram";
    private String twitterVideoURL = "Instagram";
    /**
     * Defaults to false, which selects the general script in evaluateReelsButtonValue; only
     * setReels changes it here.
     */
    private boolean isReels;

    public CustomWebView webView;
    public ImageView ivDownload, ivRefresh, ivBack;
    public TextView tvUrl;
    public ProgressBar progressBar;
    public LinearLayout llProgress;
    public WebView wvTwitter;

    /**
     * Posted one second after each onResume so the injection runs once the page has had time to
     * render.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            evaluate();
        }
    };

    /**
     * Builds two scripts around the same icon and injects the one chosen by isReels into the main
     * WebView. Both scripts begin by removing every element with the class custom-download-button,
     * so repeated calls replace the buttons instead of stacking them. The script is evaluated
     * against whatever DOM exists at call time, so media rendered later needs another call.
     */
    public final void evaluateReelsButtonValue() {
        // Encoded once per call and spliced into both scripts as a PNG data URL. The base64
        // alphabet has no quotes or newlines, so it cannot end the JS string literal it sits in.
        String base64Image = drawableToBase64(WebViewDownloaderActivity.this, DrawableRes.ic_web_downloaded);
        // Variant used when isReels is true. After clearing old buttons, its button factory reads
        // the media's src, then its src attribute, then data-src, and sends the first one that is
        // set to window.Android.downloadMedia. The click handler stops propagation and the default
        // action so the page does not also react to the tap.
        String jsReelCode = "\n" +
                "    \n" +
                "    (function() {\n" +
                "        var existingButtons = document.querySelectorAll('.custom-download-button');\n" +
                "        existingButtons.forEach(function(button) {\n" +
                "            button.parentNode.removeChild(button);\n" +
                "        });\n" +
                "    })();\n" +
                "\n" +
                "    (function() {\n" +
                "        function createDownloadButton(media,isImage) {\n" +
                "            var button = document.createElement('button');\n" +
                "            button.classList.add('custom-download-button'); // Unique class for identification\n" +
                "            // Set button styles and behavior\n" +
                "            button.style.position = 'absolute';\n" +
                "            button.style.backgroundImage = \"url('data:image/png;base64," +
                base64Image +
                "')\";\n" +
                "            button.style.right = '10px';\n" +
                "            button.style.top = '40%';\n" +
                "            button.style.zIndex = '1000';\n" +
                "            button.style.width = '60px';\n" +
                "            button.style.height = '60px';\n" +
                "            button.style.backgroundSize = '30px 30px';\n" +
                "            button.style.backgroundPosition = 'center';\n" +
                "            button.style.backgroundRepeat = 'no-repeat';\n" +
                "            button.style.border = 'none';\n" +
                "            button.style.borderRadius = '30px';\n" +
                "            button.onclick = function(event) {\n" +
                "                event.stopPropagation();\n" +
                "                event.preventDefault();\n" +
                "                var mediaUrl = media.src || media.getAttribute('src') || media.getAttribute('data-src');\n" +
                "                window.Android.downloadMedia(mediaUrl);\n" +
                "            };\n" +
                "            return button;\n" +
                "        }\n" +
                "        \n" +
                "        var mediaElements = document.querySelectorAll('img, video');\n" +
                "        if (mediaElements.length > 0) {\n" +
                "//            var button = createDownloadButton(mediaElements[0],false);\n" +
                "//            document.body.appendChild(button);\n" +
                "        }\n" +
                "    })();\n";


        // General variant. It finds every container that matches the long class selector near its
        // end and passes each one to addDownloadButton. That function adds a button after each
        // image inside the inner blocks, skipping any src containing .svg, and adds one button
        // beside the first video. An image button sends its src to downloadMedia. A video button
        // instead looks for a link in one of two header selectors and sends its href to
        // getTwitterVideoUrl, which leaves native code to resolve the video itself.
        String jsCode = "\n" +
                "    \n" +
                "    (function() {\n" +
                "        var existingButtons = document.querySelectorAll('.custom-download-button');\n" +
                "        existingButtons.forEach(function(button) {\n" +
                "            button.parentNode.removeChild(button);\n" +
                "        });\n" +
                "    })();\n" +
                "\n" +
                "(function() {\n" +
                "            function addDownloadButton(media) {\n" +
                "                // Check if the media element is an image inside an element with the '_aagv' class\n" +
                "                var parent = null;\n" +
                "var mainDiv = media.querySelectorAll('.css-175oi2r.r-9aw3ui');\n" +
                "if (mainDiv.length > 0) {\n" +
                "    // Iterate over each mainDiv\n" +
                "    mainDiv.forEach(function(div) {\n" +
                "        // Find all img elements within the current mainDiv\n" +
                "        var images = div.querySelectorAll('img');\n" +
                "\n" +
                "        // Iterate over each image found within the current mainDiv\n" +
                "        images.forEach(function(img) {\n" +
                "            // Create a download button for the current image\n" +
                "        if (!img.getAttribute('src').includes('.svg')) {\n" +
                "            // Create a download button for the current image\n" +
                "            var button = createDownloadButton(img, true);\n" +
                "            \n" +
                "            // Check if the button was created and if the current image exists \n" +
                "            if (button && img) {\n" +
                "                // Insert the button after the image\n" +
                "                img.parentNode.insertBefore(button, img.nextSibling);\n" +
                "            }\n" +
                "        }\n" +
                "\n" +
                "        });\n" +
                "    });\n" +
                "}\n" +
                "                // Check if the media element is a video without the '_aagv' class (e.g., standalone videos)\n" +
                "                if(!parent)\n" +
                "                {\n" +
                "                var video = media.querySelectorAll('video')\n" +
                "                console.log('video Media HTML:vid', video.outerHTML);\n" +
                "                if(video.length > 0)\n" +
                "                {\n" +
                "                if (video[0].tagName.toLowerCase() === 'video') {\n" +
                "                    var button = createDownloadButton(media, false);\n" +
                "                    var parent = video[0].parentNode;\n" +
                "\n" +
                "                    if(parent) {\n" +
                "                    console.log('Media HTML:vid', media.outerHTML);\n" +
                "\n" +
                "                        parent.style.position = 'relative';\n" +
                "                        parent.insertBefore(button, video.nextSibling);\n" +
                "                    }\n" +
                "                }\n" +
                "                }\n" +
                "                }\n" +
                "            }\n" +
                "        \n" +
                "function createDownloadButton(media, isImage) {\n" +
                "    var button = document.createElement('button');\n" +
                "    button.classList.add('custom-download-button'); // Lets the next run remove this button\n" +
                "    button.style.position = 'absolute';\n" +
                "    button.style.backgroundImage = \"url('data:image/png;base64," +
                base64Image +
                "')\"; // Inject Base64 image\n" +
                "    button.style.right = '10px'; // Align button to the end horizontally\n" +
                "    button.style.top = '40%'; // Vertically center the button\n" +
                "    button.style.zIndex = '1000';\n" +
                "    button.style.width = '40px'; // Set width to 100px\n" +
                "    button.style.height = '40px'; // Set height to 100px\n" +
                "    // Adjust background-size smaller than the button's size to simulate padding\n" +
                "    button.style.backgroundSize = '20px 20px'; // Adjusted size for \"padding\"\n" +
                "    button.style.backgroundPosition = 'center'; // Center the background image\n" +
                "    button.style.backgroundRepeat = 'no-repeat'; // Prevent the background image from repeating\n" +
                "    button.style.border = 'none';\n" +
                "    button.style.borderRadius = '20px';\n" +
                "   \n" +
                "    // Set onclick handler\n" +
                "    button.onclick = function(event) {\n" +
                "        if(isImage)\n" +
                "        {\n" +
                "        var url = media.getAttribute('src');\n" +
                "         if(url.length>0)\n" +
                "             {\n" +
                "                 window.Android.downloadMedia(url);\n" +
                "             }\n" +
                "        }\n" +
                "        else{\n" +
                "                var mediaElement = media.querySelectorAll('.css-175oi2r.r-18u37iz.r-1q142lx > a');\n" +
                "            if(mediaElement.length>0)\n" +
                "            {\n" +
                "            var url = mediaElement[0].getAttribute('href')\n" +
                "            if(url.length>0)\n" +
                "             {\n" +
                "                 window.Android.getTwitterVideoUrl(url);\n" +
                "             }\n" +
                "            }\n" +
                "            else\n" +
                "            {\n" +
                "            var mediaElemen = media.querySelectorAll('.css-175oi2r.r-18u37iz.r-1h0z5md.r-13awgt0 > a')\n" +
                "            if(mediaElemen.length>0)\n" +
                "            {\n" +
                "             var url = mediaElemen[0].getAttribute('href')\n" +
                "             if(url.length>0)\n" +
                "             {\n" +
                "                 window.Android.getTwitterVideoUrl(url);\n" +
                "\n" +
                "             }\n" +
                "            }\n" +
                "            }\n" +
                "        }\n" +
                "        console.error('mediaElement Div element not found. Click');\n" +
                "\n" +
                "\n" +
                "    };\n" +
                "    \n" +
                "    return button;\n" +
                "}\n" +
                "var targetDiv = document.querySelectorAll('.css-175oi2r.r-j5o65s.r-qklmqi.r-1adg3ll.r-1ny4l3l');\n" +
                "    if(targetDiv.length > 0)\n" +
                "    {\n" +
                "    for (var i = 0; i < targetDiv.length; i++)\n" +
                "    {\n" +
                "    addDownloadButton(targetDiv[i]);\n" +
                "    }\n" +
                "    \n" +
                "    }\n" +
                "        })();\n";

        // Chosen on each call, so setReels takes effect at the next evaluate, not on buttons
        // already injected.
        String code = !isReels ? jsCode : jsReelCode;
        // The result is handed to ScriptResultCallback; neither script returns a value, so nothing
        // is read back from the page here.
        getWebView().evaluateJavascript(code, new ScriptResultCallback(2));
    }

    /**
     * Writes a script result to the log under the WebView tag and has no other effect.
     */
    static void logEvaluationResult(String value) {
        Log.d("WebView", "Evaluation result: " + value);
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede every findViewById below; without the layout, each lookup returns null and
        // the later getters would fail.
        setContentView(LayoutRes.activity_web_view_downloader);
        firebaseEvents = new FirebaseEventLogger(this);
        firebaseEvents.saveEventsAnalytics(WebViewDownloaderActivity.class.getSimpleName(), "WebViewDownloaderActivity_onCreate");
        // Main looper, so the delayed evaluate in onResume runs on the UI thread, which WebView
        // calls require.
        handler = new Handler(Looper.getMainLooper());
        setWebView(findViewById(IdRes.webView));
        getWebView().setBackgroundColor(ContextCompat.getColor(this, ColorRes.background_color));
        setIvRefresh(findViewById(IdRes.ivRefresh));
        setProgressBar(findViewById(IdRes.progressBar));
        setIvBack(findViewById(IdRes.ivBack));
        setTvUrl(findViewById(IdRes.tvUrl));
        setWvTwitter(findViewById(IdRes.wvTwitter));
        setLlProgress(findViewById(IdRes.llProgress));
        setIvDownload(findViewById(IdRes.ivDownload));

        // Mirrors the back arrow for Arabic, whose right-to-left layout would otherwise show it
        // pointing the wrong way.
        if ("ar".equals(getSharedPreferencesClass().getLocaleLanguageCode())) {
            getIvBack().setRotation(180);
        }
        // Consume clicks on the progress overlay
        getLlProgress().setOnClickListener(v -> {
        });

        // Reloads the start page and injects at once. The script then sees whatever DOM is loaded
        // at that moment, and the old-button removal keeps repeated taps from duplicating buttons.
        getIvRefresh().setOnClickListener(v -> {
            getWebView().loadUrl("https://x.com/");
            evaluate();
        });
        // Routed through onBackPressed so the icon follows the same order as the system back key:
        // close the overlay, then step back in history, then finish.
        getIvBack().setOnClickListener(v -> onBackPressed());
        // Injects on demand, in addition to the one-second run scheduled by onResume.
        getIvDownload().setOnClickListener(v -> evaluate());

        // JavaScript is switched on here before initial runs, and initial enables it again among
        // its other settings.
        getWebView().getSettings().setJavaScriptEnabled(true);

        // Closes universal and file access before initial applies its settings; initial sets the
        // same two values, so the result does not depend on which call runs first.
        getWebView().getSettings().setAllowUniversalAccessFromFileURLs(false);
        getWebView().getSettings().setAllowFileAccess(false);
        initial();
        initialWebViewTwitter();

        // Attached after initial has already started the first load, so events from that load
        // before this line do not reach this client.
        getWebView().setWebChromeClient(new DownloaderChromeClient(this));
        // Logs a link under the finger on each ACTION_DOWN. The hit test reports the last element
        // the WebView resolved, so it may lag the touch that triggers it.
        getWebView().setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                float x = event.getX();
                float y = event.getY();

                // Log the link target under the touch point
                WebView.HitTestResult result = getWebView().getHitTestResult();
                // SRC_ANCHOR_TYPE covers plain links; for it getExtra returns the link target,
                // while image links use a different type and are ignored here.
                if (result != null && result.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                    String videoUrl = result.getExtra();
                    Log.d("VideoTouched", "Video URL: " + videoUrl);
                }
            }
            // Returning false leaves the event unconsumed, so scrolling, taps and the injected
            // buttons still work.
            return false;
        });

        // A second bridge under its own JS name, with a shared logger instance, kept separate from
        // the Android bridge that initial registers.
        getWebView().addJavascriptInterface(new VideoVersionsBridge(this, VideoVersionLogger.INSTANCE),
                "VideoVersionsViewer");
    }

    /**
     * Scrapes download links from whichever WebView is passed, so it can run on either view. It
     * keeps each href under .dl-action, skipping the value # and any containing /image/. For hrefs
     * #, x/image/1.jpg and x/v.mp4 it sends ["x/v.mp4"] to window.Android.twitterVideos.
     */
    public final void executeJavaScriptCode(WebView webView){
        // The array is sent only when non-empty, so a page that has not filled in its links yet
        // causes no call. The script always ends with return null.
        webView.evaluateJavascript("\n" +
                "            (function() { \n" +
                "                    var links = document.querySelectorAll('.dl-action a');\n" +
                "                    var extractedLinks = [];\n" +
                "                    // Iterate over each <a> element\n" +
                "                    links.forEach(function(link) {\n" +
                "                    // Get the value of the href attribute\n" +
                "                    var href = link.getAttribute('href');\n" +
                "                    if (href !== '#' && !href.includes('/image/')) {\n" +
                "                        extractedLinks.push(href);\n" +
                "                        // href = link.getAttribute('data-audiourl');\n" +
                "                        }\n" +
                "                    // Push the href value to the extractedLinks array\n" +
                "                    });\n" +
                "                      if(extractedLinks.length>0)\n" +
                "                      {\n" +
                "                      window.Android.twitterVideos(JSON.stringify(extractedLinks));\n" +
                "                      }\n" +
                "                      return null;\n" +
                "                    })();\n", new EvaluateJsCallback(this, webView, 2));
    }

    /**
     * Takes a script result in the JSON text form evaluateJavascript uses, so a JS null arrives as
     * the four-letter string null and a JS string retry arrives with its quotes. Given the link
     * script's result, which is always null, this reposts the script every 2000 ms until isRetry
     * turns false.
     */
    static void onScriptResult(WebViewDownloaderActivity activity, WebView webView, String value) {
        // Keep polling for the links while retrying is allowed
        if (activity.isRetry) {
            // A quoted retry reruns the script at once, with no delay.
            if ("\"retry\"".equals(value)) {
                activity.executeJavaScriptCode(webView);
            } else if ("null".equals(value)) {
                // The delay keeps the rerun from firing continuously while the page loads. Any
                // other value, or isRetry being false, stops the chain.
                new Handler().postDelayed(() -> activity.executeJavaScriptCode(webView), 2000L);
            }
        }
    }

    /**
     * Entry point shared by the runnable, the refresh icon and the download icon.
     */
    public final void evaluate() {
        // Hidden before the script is injected; nothing in this class shows it again.
        getIvDownload().setVisibility(View.GONE);
        evaluateReelsButtonValue();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onResume() {
        // Each return to the screen re-arms polling and the first-run flag, clearing any stop set
        // by a back press.
        super.onResume();
        isRetry = true;
        isFirst = true;
        // Drops the second view's form data, history, rendering, cache and stored SSL decisions,
        // so it starts each resume without earlier state.
        getWvTwitter().clearFormData();
        getWvTwitter().clearHistory();
        getWvTwitter().clearView();
        getWvTwitter().clearCache(true);
        getWvTwitter().clearSslPreferences();
        // A resume never starts with the progress overlay showing, which also keeps onBackPressed
        // from treating the overlay as open.
        getLlProgress().setVisibility(View.GONE);
        // Another post is added on every resume, so each resume leads to one more evaluate run.
        handler.postDelayed(mRunnable, 1000);
    }

    @Override
    public void onBackPressed() {
        // Both flags are reset before the branch; only the overlay branch then clears isRetry,
        // which stops polling tied to that overlay.
        isFirst = true;
        isRetry = true;
        // Checked first, so a visible overlay is closed before any page navigation happens.
        if (getLlProgress().getVisibility() == View.VISIBLE) {
            isRetry = false;
            getLlProgress().setVisibility(View.GONE);
        } else if (getWebView().canGoBack()) {
            getWebView().goBack();
        } else {
            // Logged only on the path that actually closes the screen.
            firebaseEvents.saveEventsAnalytics(WebViewDownloaderActivity.class.getSimpleName(), "WebViewDownloaderActivity_onBackPressed");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the link polling, which would otherwise keep reposting for the closed screen
        isRetry = false;
        super.onDestroy();
    }

    /**
     * Sets up the main WebView, registers the Android bridge the injected scripts call, and loads
     * the start page. Several settings are applied more than once, and the last call decides the
     * value: JavaScript is on, the layer is hardware and zoom controls are shown.
     */
    public final void initial() {
        // Replaced again by initialWebViewTwitter right after this call in onCreate.
        setArrayListDownloadLinks(new ArrayList<>());
        // Registered before loadUrl at the end of this method, so window.Android exists on the
        // first page.
        getWebView().addJavascriptInterface(new WebViewJsBridge(this), "Android");
        getWebView().getSettings().setLoadWithOverviewMode(true);
        getWebView().getSettings().setUseWideViewPort(true);
        // keep file scheme access isolated
        getWebView().getSettings().setAllowFileAccess(false);
        getWebView().getSettings().setAllowContentAccess(true);
        getWebView().getSettings().setAllowFileAccessFromFileURLs(false);
        getWebView().getSettings().setAllowUniversalAccessFromFileURLs(false);
        getWebView().getSettings().setDomStorageEnabled(true);
        getWebView().setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        getWebView().setFocusableInTouchMode(true);
        getWebView().setFocusable(true);
        // Cleared here and again before the load below, so nothing cached earlier is used for the
        // first request.
        getWebView().clearCache(true);

        // allow load images
        getWebView().getSettings().setLoadsImagesAutomatically(true);

        // enable JavaScript
        getWebView().getSettings().setJavaScriptEnabled(true);

        getWebView().setVerticalScrollBarEnabled(true);
        getWebView().getSettings().setSupportZoom(true);
        getWebView().getSettings().setMediaPlaybackRequiresUserGesture(false);

        // enable DOM storage
        getWebView().getSettings().setDomStorageEnabled(true);
        getWebView().getSettings().setBuiltInZoomControls(true);
        getWebView().getSettings().setDisplayZoomControls(false);

        // enable multiple windows
        getWebView().getSettings().setSupportMultipleWindows(true);

        // drop the WebView marker from the user agent
        getWebView().getSettings().setUserAgentString(getWebView().getSettings().getUserAgentString().replace("; wv", ""));

        getWebView().getSettings().setSaveFormData(true);
        // Overridden later in this method by the hardware layer, which is the one in effect.
        getWebView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Cached resources are used even when stale, and the network is used only when no cached
        // copy exists.
        getWebView().getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        getWebView().getSettings().setLoadWithOverviewMode(true);
        getWebView().getSettings().setUseWideViewPort(true);
        getWebView().getSettings().setPluginState(WebSettings.PluginState.ON);
        getWebView().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        getWebView().getSettings().setAllowFileAccess(false);

        // Zero keeps the WebView's default scaling, which lets the overview and wide-viewport
        // settings decide the initial zoom.
        getWebView().setInitialScale(0);

        getWebView().requestFocus();
        getWebView().requestFocusFromTouch();

        // Final layer choice; this replaces the software layer set above.
        getWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        getWebView().clearHistory();
        getWebView().clearCache(true);
        getWebView().getSettings().setJavaScriptEnabled(true);
        getWebView().getSettings().setPluginState(WebSettings.PluginState.ON);
        getWebView().getSettings().setBuiltInZoomControls(true);
        getWebView().getSettings().setDisplayZoomControls(true);

        getWebView().getSettings().setUseWideViewPort(true);
        getWebView().getSettings().setLoadWithOverviewMode(true);

        // Set before loadUrl so the client sees the first page load.
        getWebView().setWebViewClient(new WebViewDownloaderClient(this));

        // The address bar is set to the same fixed address rather than being read back from the
        // WebView.
        getWebView().loadUrl("https://x.com/");
        getTvUrl().setText("https://x.com/");

    }

    /**
     * Applies the same settings to the second WebView and registers another bridge under the name
     * Android, so scripts in that view reach the same native callbacks. It loads no page and uses
     * its own client class.
     */
    public final void initialWebViewTwitter() {
        // This list replaces the one initial created, so it is the one in place once onCreate
        // ends.
        setArrayListDownloadLinks(new ArrayList<>());
        getWvTwitter().addJavascriptInterface(new WebViewJsBridge(this), "Android");
        getWvTwitter().getSettings().setLoadWithOverviewMode(true);
        getWvTwitter().getSettings().setUseWideViewPort(true);
        // keep file scheme access isolated
        getWvTwitter().getSettings().setAllowFileAccess(false);
        getWvTwitter().getSettings().setAllowContentAccess(true);
        getWvTwitter().getSettings().setAllowFileAccessFromFileURLs(false);
        getWvTwitter().getSettings().setAllowUniversalAccessFromFileURLs(false);
        getWvTwitter().getSettings().setDomStorageEnabled(true);
        getWvTwitter().setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        getWvTwitter().setFocusableInTouchMode(true);
        getWvTwitter().setFocusable(true);
        getWvTwitter().clearCache(true);

        // allow load images
        getWvTwitter().getSettings().setLoadsImagesAutomatically(true);

        // enable JavaScript
        getWvTwitter().getSettings().setJavaScriptEnabled(true);

        getWvTwitter().setVerticalScrollBarEnabled(true);
        getWvTwitter().getSettings().setSupportZoom(true);
        getWvTwitter().getSettings().setMediaPlaybackRequiresUserGesture(false);

        // enable DOM storage
        getWvTwitter().getSettings().setDomStorageEnabled(true);
        getWvTwitter().getSettings().setBuiltInZoomControls(true);
        getWvTwitter().getSettings().setDisplayZoomControls(false);

        // enable multiple windows
        getWvTwitter().getSettings().setSupportMultipleWindows(true);

        // drop the WebView marker from the user agent
        getWvTwitter().getSettings().setUserAgentString(getWvTwitter().getSettings().getUserAgentString().replace("; wv", ""));

        getWvTwitter().getSettings().setSaveFormData(true);
        getWvTwitter().setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        getWvTwitter().getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        getWvTwitter().getSettings().setLoadWithOverviewMode(true);
        getWvTwitter().getSettings().setUseWideViewPort(true);
        getWvTwitter().getSettings().setPluginState(WebSettings.PluginState.ON);
        getWvTwitter().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        getWvTwitter().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        getWvTwitter().getSettings().setAllowFileAccess(false);

        getWvTwitter().setInitialScale(0);

        getWvTwitter().requestFocus();
        getWvTwitter().requestFocusFromTouch();

        getWvTwitter().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        getWvTwitter().clearHistory();
        getWvTwitter().clearCache(true);
        getWvTwitter().getSettings().setJavaScriptEnabled(true);
        getWvTwitter().getSettings().setPluginState(WebSettings.PluginState.ON);
        getWvTwitter().getSettings().setBuiltInZoomControls(true);
        getWvTwitter().getSettings().setDisplayZoomControls(true);

        getWvTwitter().getSettings().setUseWideViewPort(true);
        getWvTwitter().getSettings().setLoadWithOverviewMode(true);

        // Differs from the main view's client; any loading this view does goes through
        // DownloaderWebViewClient.
        getWvTwitter().setWebViewClient(new DownloaderWebViewClient(this));

    }

    /**
     * Turns a drawable resource into base64 PNG text for use in a data URL. The resource must be a
     * raster image that BitmapFactory can decode, because the bitmap is used without a null check.
     */
    public final String drawableToBase64(Context context, int drawableId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // NO_WRAP keeps the output on one line; a line break inside the JS string literal that
        // receives it would end the literal early.
        return Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }

    /**
     * Returns the current list object, so it changes after each setArrayListDownloadLinks call.
     */
    public final ArrayList<String> getArrayListDownloadLinks() {
        return this.arrayListDownloadLinks;
    }

    public final String getDownloadableUrl() {
        return this.downloadableUrl;
    }

    public final ImageView getIvBack() {
        return this.ivBack;
    }

    public final ImageView getIvDownload() {
        return this.ivDownload;
    }

    public final ImageView getIvRefresh() {
        return this.ivRefresh;
    }

    public final String getKey() {
        return this.key;
    }

    public final LinearLayout getLlProgress() {
        return this.llProgress;
    }

    public final ProgressBar getProgressBar() {
        return this.progressBar;
    }

    public final TextView getTvUrl() {
        return this.tvUrl;
    }

    public final String getTwitterVideoURL() {
        return this.twitterVideoURL;
    }

    public final CustomWebView getWebView() {
        return this.webView;
    }

    public final WebView getWvTwitter() {
        return this.wvTwitter;
    }

    /**
     * Only onResume, onBackPressed and setFirst change this value within this class.
     */
    public final boolean isFirst() {
        return this.isFirst;
    }

    /**
     * Read at call time, so it reflects the latest setReels call.
     */
    public final boolean isReels() {
        return this.isReels;
    }

    /**
     * While true, onScriptResult keeps reposting the link script.
     */
    public final boolean isRetry() {
        return this.isRetry;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Only the reference is stored, so later changes the caller makes to the list are seen here.
     */
    public final void setArrayListDownloadLinks(ArrayList<String> arrayList) {
        this.arrayListDownloadLinks = arrayList;
    }

    public final void setDownloadableUrl(String downloadableUrl) {
        this.downloadableUrl = downloadableUrl;
    }

    public final void setFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public final void setIvBack(ImageView imageView) {
        this.ivBack = imageView;
    }

    public final void setIvDownload(ImageView imageView) {
        this.ivDownload = imageView;
    }

    public final void setIvRefresh(ImageView imageView) {
        this.ivRefresh = imageView;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setLlProgress(LinearLayout linearLayout) {
        this.llProgress = linearLayout;
    }

    public final void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Takes effect at the next evaluate; buttons already on the page stay until that run removes
     * them.
     */
    public final void setReels(boolean isReels) {
        this.isReels = isReels;
    }

    /**
     * Setting false ends polling at its next result; setting true restarts nothing until the link
     * script runs again.
     */
    public final void setRetry(boolean isRetry) {
        this.isRetry = isRetry;
    }

    public final void setTvUrl(TextView textView) {
        this.tvUrl = textView;
    }

    public final void setTwitterVideoURL(String twitterVideoURL) {
        this.twitterVideoURL = twitterVideoURL;
    }

    /**
     * Every getWebView call in onCreate and initial depends on this having been set first.
     */
    public final void setWebView(CustomWebView customWebView) {
        this.webView = customWebView;
    }

    public final void setWvTwitter(WebView webView) {
        this.wvTwitter = webView;
    }
}
