/*
 * Hosts two WebViews: a visible one showing Instagram and a hidden "searching" one. A main-thread
 * Handler runs a one-second loop that injects JavaScript into the visible page: it removes earlier
 * download buttons and adds fresh ones, and their click handlers call back into Java through a
 * bridge object registered under the name "Android". A second self-reposting loop, checkInstagram,
 * calls play() on the first video in the searching view. A picked media URL reaches
 * ShowVideoActivity through sendToShowVideoActivity, which also stops that second loop. The flags
 * isReels and isRetry, set from outside, choose which script is injected and how the back button
 * behaves.
 */
package com.example.imr.yldownloader.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.imr.yldownloader.R;
import com.example.imr.yldownloader.ads.FirebaseEventLogger;
import com.example.imr.yldownloader.utils.InstagramWebView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * The Instagram screen, holding both web views, the polling loops and the state that the WebView
 * clients and the bridge read and write through the getters and setters below.
 */
public final class InstagramWebActivity extends BaseActivity {
    public InstagramWebView instagramWebView;
    public WebView searchingWebView;
    /**
     * Filled and sent by sendToShowVideoActivity; it stays null until
     * instagramWebViewInitialization creates it, so nothing may call that method before onCreate
     * finishes.
     */
    public ArrayList<String> arrayListDownloadLinks;
    public ProgressBar loadingProgressBar;
    public ImageView ivRefresh;
    public ImageView ivBack;
    public TextView tvUrl;
    public LinearLayout llProgress;
    public ImageView ivDownload;
    private FirebaseEventLogger firebaseEvents;
    /**
     * Bound to the main looper because both runnables call evaluateJavascript, and WebView methods
     * must run on the UI thread.
     */
    Handler handler;
    /**
     * Starts as an empty string rather than null, so callers of getDownloadableUrl can use it
     * before any setter runs.
     */
    private String downloadableUrl = "";
    /**
     * Both default to false, so the post-page script is injected until something calls
     * setReels(true).
     */
    private boolean isRetry, isReels;

    /**
     * Once posted, this re-arms itself every second through checkInstagram until
     * sendToShowVideoActivity or onDestroy removes it.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            checkInstagram();
        }
    };
    /**
     * First posted in onCreate; evaluateReels re-posts it, so it fires about once a second until
     * onDestroy clears the handler.
     */
    private Runnable mRunnableReels = new Runnable() {
        @Override
        public void run() {
            evaluateReels();
        }
    };

    /**
     * Binds the views from activity_instagram_web; onClickListener and the two WebView setup
     * methods use these fields, so this must run before them.
     */
    private void initialization() {
        instagramWebView = findViewById(R.id.instagramWebView);
        searchingWebView = findViewById(R.id.searchingWebview);
        ivRefresh = findViewById(R.id.ivRefresh);
        loadingProgressBar = findViewById(R.id.loadingProgressBar);
        ivBack = findViewById(R.id.ivBack);
        tvUrl = findViewById(R.id.tvUrl);
        llProgress = findViewById(R.id.llProgress);
        // matches tests the whole string as a regex, so only the exact code "ar" flips the back
        // arrow for a right-to-left layout.
        if (getSharedPreferencesClass().getLocaleLanguageCode().matches("ar")) {
            ivBack.setRotation(180);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instagram_web);
        firebaseEvents = new FirebaseEventLogger(this);
        firebaseEvents.saveEventsAnalytics("InstagramActivity", "InstagramActivity_onCreate");
        handler = new Handler(Looper.getMainLooper());
        // The first injection is posted before the views are bound. This is safe because onCreate
        // runs to the end on the same main looper before any posted message can run, so
        // instagramWebView is set when evaluateReels first fires.
        handler.postDelayed(mRunnableReels, 1000);
        initialization();
        onClickListener();
        instagramWebViewInitialization();
        searchingWebViewInitialization();
    }


    /**
     * Called with a media URL found by the injected script. It removes the pending checkInstagram
     * tick, then replaces the list with this single path. The path must not be null, since
     * path.length() would throw. An empty path is still stored, for example "" leaves a
     * one-element list, but no screen is opened.
     */
    void sendToShowVideoActivity(final String path) {
        handler.removeCallbacks(mRunnable);
        arrayListDownloadLinks.clear();
        arrayListDownloadLinks.add(path);
        if (path.length() > 0) {
            Intent intent = new Intent(InstagramWebActivity.this, ShowVideoActivity.class);
            Bundle bundle = new Bundle();
            // ArrayList is Serializable, so the whole list travels inside the nested bundle under
            // the keys "ARRAYLIST" and "BUNDLE", which the receiving screen must read back.
            bundle.putSerializable("ARRAYLIST", arrayListDownloadLinks);
            intent.putExtra("BUNDLE", bundle);
            startActivity(intent);
        }
    }

    /**
     * Runs after onCreate and again each time the screen returns. It hides the progress overlay
     * and gives the searching view its first or fresh load.
     */
    @Override
    public void onResume() {
        super.onResume();
        llProgress.setVisibility(View.GONE);
        // Clears cache, form data, view and stored SSL decisions first, so nothing from the
        // previous visit carries into the new load.
        searchingWebView.clearCache(true);
        searchingWebView.clearFormData();
        searchingWebView.clearView();
        searchingWebView.clearSslPreferences();
        searchingWebView.loadUrl("https://www.insta");
    }

    @Override
    protected void onDestroy() {
        // Ends both self-reposting loops with the screen
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Turns a raster drawable into text that can be embedded in a data: URL. decodeResource
     * returns null for resources it can't decode, such as vector drawables, and compress would
     * then throw, so the id must name a bitmap image.
     */
    public String drawableToBase64(Context context, int drawableResId) {

        // Load the drawable as a Bitmap
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableResId);

        // Convert the Bitmap to a Byte Array
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);// Adjust format as needed
        // NO_WRAP (on the return line) keeps the result on one line. A line break would end the
        // single-quoted CSS url inside the injected JavaScript string and break the script.
        byte[] byteArray = byteArrayOutputStream.toByteArray();

        // Encode Byte Array to Base64
        return Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }

    /**
     * Builds both scripts each time around the same button icon, then injects only the one chosen
     * by isReels into the visible view. The removeCallbacks first means that if this is called
     * from outside the loop, only the re-post in evaluateReels stays pending, and the loop never
     * runs twice over.
     */
    public void evaluateReelsButtonValue() {
        handler.removeCallbacks(mRunnableReels);
        String base64Image = drawableToBase64(this, R.drawable.ic_web_downloaded);

        // Used for reels. It deletes every button of the custom class, then, if the page has any
        // video or img, appends one button to the body that calls downloadReels on the bridge.
        // Because removal comes first, running it every second keeps exactly one button.
        String scriptRemoveButtons = "\n" +
                "        \n" +
                "    (function() {\n" +
                "        var existingButtons = document.querySelectorAll('.custom-download-button');\n" +
                "        existingButtons.forEach(function(button) {\n" +
                "            button.parentNode.removeChild(button);\n" +
                "        });\n" +
                "    })();\n" +
                "\n" +
                "    (function() {\n" +
                "        function createDownloadButton(isImage) {\n" +
                "            var button = document.createElement('button');\n" +
                "            button.classList.add('custom-download-button'); // Unique class for identification\n" +
                "            // Set button styles and behavior\n" +
                "            button.style.position = 'absolute';\n" +
                "            button.style.backgroundImage = \"url('data:image/png;base64," + base64Image + "')\";\n" +
                "            button.style.right = '10px';\n" +
                "            button.style.top = '30%';\n" +
                "            button.style.zIndex = '1000';\n" +
                "            button.style.width = '40px';\n" +
                "            button.style.height = '40px';\n" +
                "            button.style.backgroundSize = '20px 20px';\n" +
                "            button.style.backgroundPosition = 'center';\n" +
                "            button.style.backgroundRepeat = 'no-repeat';\n" +
                "            button.style.border = 'none';\n" +
                "            button.style.borderRadius = '20px';\n" +
                "            button.onclick = function(event) {\n" +
                "                event.stopPropagation();\n" +
                "                event.preventDefault();\n" +
                "                window.Android.downloadReels();\n" +
                "            };\n" +
                "            return button;\n" +
                "        }\n" +
                "        \n" +
                "        var mediaElements = document.querySelectorAll('video,img');\n" +
                "        if (mediaElements.length > 0) {\n" +
                "            var button = createDownloadButton(false);\n" +
                "            document.body.appendChild(button);\n" +
                "        }\n" +
                "    })();\n";

        // Used for posts. After clearing old buttons, it walks each container matched by the long
        // class selector. It puts a button after every img inside a '._aagv' element and after
        // every video, making the video's parent relatively positioned so the absolute button sits
        // over it. An image click sends the img src to sendToShowVideoActivity. A video click
        // scans the container's links for one containing 'liked_by' or 'comments' and takes the
        // segment after /p/; for example '/p/XYZ/liked_by/' gives 'XYZ', which is passed to
        // getVideoFromInstagram. If no link matches, showToast is called.
        String scriptPost = "\n" +
                "\n" +
                "    (function() {\n" +
                "        var existingButtons = document.querySelectorAll('.custom-download-button');\n" +
                "        existingButtons.forEach(function(button) {\n" +
                "            button.parentNode.removeChild(button);\n" +
                "        });\n" +
                "    })();\n" +
                "\n" +
                "\n" +
                "(function() {\n" +
                "function addDownloadButton(media) {\n" +
                "    // Check if the media element is an image inside an element with the '_aagv' class\n" +
                "    var target = media.querySelectorAll('._aagv');\n" +
                "    if (target.length > 0) {\n" +
                "        target.forEach(function(div) {\n" +
                "            var images = div.querySelectorAll('img');\n" +
                "            images.forEach(function(img) {\n" +
                "                var button = createDownloadButton(images,img, true);\n" +
                "                if (button && img) {\n" +
                "                    img.parentNode.insertBefore(button, img.nextSibling);\n" +
                "                }\n" +
                "            });\n" +
                "        });\n" +
                "    }\n" +
                "\n" +
                "    // Check if the media element is a video without the '_aagv' class (e.g., standalone videos)\n" +
                "    var videos = media.querySelectorAll('video');\n" +
                "    if (videos.length > 0) {\n" +
                "        videos.forEach(function(video) {\n" +
                "            var mediaurl = media.querySelectorAll('.xsag5q8.x1e558r4');\n" +
                "             var button = createDownloadButton(media,video, false);\n" +
                "            var parent = video.parentNode;\n" +
                "            if (parent) {\n" +
                "                parent.style.position = 'relative';\n" +
                "                parent.insertBefore(button, video.nextSibling);\n" +
                "            }\n" +
                "        });\n" +
                "    }\n" +
                "}\n" +
                "    function createDownloadButton(media1,media, isImage) {\n" +
                "        var button = document.createElement('button');\n" +
                "        button.classList.add('custom-download-button');\n" +
                "        button.style.position = 'absolute';\n" +
                "        button.style.backgroundImage = \"url('data:image/png;base64," + base64Image + "')\"; // Inject Base64 image\n" +
                "        button.style.right = '10px'; // Align button to the end horizontally\n" +
                "        button.style.top = '30%'; // Vertically center the button\n" +
                "        button.style.zIndex = '1000';\n" +
                "        button.style.width = '40px'; // Set width to 100px\n" +
                "        button.style.height = '40px'; // Set height to 100px\n" +
                "        // Adjust background-size smaller than the button's size to simulate padding\n" +
                "        button.style.backgroundSize = '20px 20px'; // Adjusted size for \"padding\"\n" +
                "        button.style.backgroundPosition = 'center'; // Center the background image\n" +
                "        button.style.backgroundRepeat = 'no-repeat'; // Prevent the background image from repeating\n" +
                "        button.style.border = 'none';\n" +
                "        button.style.borderRadius = '20px';\n" +
                "\n" +
                "        // Set onclick handler\n" +
                "button.onclick = function(event) {\n" +
                "    var foundMatch = false; // Boolean flag to track if the condition is met\n" +
                "    if (isImage) {\n" +
                "        var url = media.getAttribute('src');\n" +
                "        console.log('Media Start:getAttribute', url);\n" +
                "        if (url.length > 0) {\n" +
                "            window.Android.sendToShowVideoActivity(url);\n" +
                "        }\n" +
                "    } else {\n" +
                "        var links = media1.querySelectorAll('a[href]');\n" +
                "        for (var i = 0; i < links.length; i++) {\n" +
                "            var url = links[i].getAttribute('href');\n" +
                "            if (url.includes('liked_by') || url.includes('comments')) {\n" +
                "                var match = url.match(/\\/p\\/([^\\/]+)\\//);\n" +
                "                if (match && match.length > 1) {\n" +
                "                    var extractedString = match[1];\n" +
                "                    window.Android.getVideoFromInstagram(extractedString);\n" +
                "                    console.log('Media Start target', extractedString); // Output: C388E8YOp4v\n" +
                "                    foundMatch = true; // Set the flag to true if the condition is met\n" +
                "                    break; // Exit the loop once a match is found\n" +
                "                } else {\n" +
                "                    console.log(\"Substring not found.\");\n" +
                "                }\n" +
                "                console.log('Media Start target', url);\n" +
                "            } else {\n" +
                "                console.log('Media Start target else', url);\n" +
                "            }\n" +
                "        }\n" +
                "        if (!foundMatch) { // Show toast if no match is found\n" +
                "            window.Android.showToast();\n" +
                "        }\n" +
                "    }\n" +
                "};\n" +
                "\n" +
                "        return button;\n" +
                "    }\n" +
                "    \n" +
                "var target = document.querySelectorAll('.x78zum5.xdt5ytf.x5yr21d.xa1mljc.xh8yej3.xwib8y2');\n" +
                "        for (var i = 0; i < target.length; i++) {\n" +
                "        addDownloadButton(target[i]);\n" +
                "         console.log('Media Start  target', target[i].outerHTML);\n" +
                "\n" +
                "        }\n" +
                "\n" +
                "})();\n";

        // The flag is read at injection time, so a setReels call takes effect on the next
        // one-second tick.
        String script;
        if (!isReels) {
            script = scriptPost;
        } else {
            script = scriptRemoveButtons;
        }

        // The callback gets the script's last value as a JSON string. Both scripts end in a
        // function call with no return value, so the log normally shows "null".
        instagramWebView.evaluateJavascript(script, value -> logEvaluationResult(value));
    }

    /**
     * Static and used only for logging, so it keeps no reference to the activity.
     */
    static void logEvaluationResult(String result) {
        Log.d("WebView", "Evaluation result: " + result);
    }


    /**
     * Starts the first video in the hidden searching view, if there is one, ignores the result,
     * and schedules itself again one second later. The loop ends only when its callback is
     * removed.
     */
    void checkInstagram() {
        searchingWebView.evaluateJavascript("(function() {" +
                        "    var video = document.querySelector('video');" +
                        "    if (video) {" +
                        "        video.play();" +
                        "    }" +
                        "})();",
                null
        );
        handler.postDelayed(mRunnable, 1000);
    }

    /**
     * Injects now, then re-arms, so the buttons are rebuilt about every second as the page scrolls
     * or changes.
     */
    void evaluateReels() {
        evaluateReelsButtonValue();
        handler.postDelayed(mRunnableReels, 1000);
    }

    private void instagramWebViewInitialization() {
        // The download list is created here, not at field declaration, so sendToShowVideoActivity
        // depends on this method having run.
        arrayListDownloadLinks = new ArrayList<>();
        // The name "Android" must match the window.Android calls in the injected scripts. Each web
        // view gets its own bridge instance built around this activity.
        instagramWebView.addJavascriptInterface(new InstagramJsBridge(this), "Android");
        instagramWebView.getSettings().setLoadWithOverviewMode(true);
        instagramWebView.getSettings().setUseWideViewPort(true);
        instagramWebView.getSettings().setAllowFileAccess(true);
        instagramWebView.getSettings().setAllowContentAccess(true);
        instagramWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        instagramWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        instagramWebView.getSettings().setDomStorageEnabled(true);
        instagramWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        instagramWebView.setFocusableInTouchMode(true);
        instagramWebView.setFocusable(true);
        instagramWebView.clearCache(true);
        instagramWebView.getSettings().setLoadsImagesAutomatically(true);
        instagramWebView.getSettings().setJavaScriptEnabled(true);
        instagramWebView.setVerticalScrollBarEnabled(true);
        instagramWebView.getSettings().setSupportZoom(true);
        // Lets page media start without a tap in the visible view. The searching view keeps the
        // gesture requirement.
        instagramWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        instagramWebView.getSettings().setDomStorageEnabled(true);
        instagramWebView.getSettings().setBuiltInZoomControls(true);
        instagramWebView.getSettings().setDisplayZoomControls(false);
        instagramWebView.getSettings().setSupportMultipleWindows(true);
        // Removes the "; wv" token that the Android WebView adds to its default user agent string.
        instagramWebView.getSettings().setUserAgentString(instagramWebView.getSettings().getUserAgentString().replace("; wv", ""));
        instagramWebView.getSettings().setSaveFormData(true);
        instagramWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        instagramWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        instagramWebView.getSettings().setLoadWithOverviewMode(true);
        instagramWebView.getSettings().setUseWideViewPort(true);
        instagramWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        instagramWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        instagramWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        instagramWebView.getSettings().setAllowFileAccess(true);
        instagramWebView.setInitialScale(0);
        instagramWebView.requestFocus();
        instagramWebView.requestFocusFromTouch();
        // Where a setting is applied more than once, the last call holds: the layer type ends as
        // hardware, display zoom controls end on, and the cache is cleared after
        // LOAD_CACHE_ELSE_NETWORK is set.
        instagramWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        instagramWebView.clearHistory();
        instagramWebView.clearCache(true);
        instagramWebView.getSettings().setJavaScriptEnabled(true);
        instagramWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        instagramWebView.getSettings().setBuiltInZoomControls(true);
        instagramWebView.getSettings().setDisplayZoomControls(true);
        instagramWebView.getSettings().setUseWideViewPort(true);
        instagramWebView.getSettings().setLoadWithOverviewMode(true);
        // The client receives this activity, so it can reach the progress bar, URL text and flags
        // through the public getters.
        final InstagramWebViewClient instagramWebViewClient = new InstagramWebViewClient(this);
        instagramWebView.setWebViewClient(instagramWebViewClient);
        // Loads the home page and shows the same address in the URL bar, so the bar is filled
        // before any page callback runs.
        instagramWebView.loadUrl("https://www.instagram.com/");
        tvUrl.setText("https://www.instagram.com/");
    }

    /**
     * Also installs the chrome client for the visible view. It is set here rather than in
     * instagramWebViewInitialization, which onCreate calls right after this.
     */
    private void onClickListener() {
        ivBack.setOnClickListener(v -> onBackPressed());
        // Reloads only the visible Instagram view; the searching view reloads only in onResume.
        ivRefresh.setOnClickListener(v -> instagramWebView.reload());
        final InstagramChromeClient instagramChromeClient = new InstagramChromeClient(this);
        instagramWebView.setWebChromeClient(instagramChromeClient);
    }

    /**
     * Configures the hidden view the same way as the visible one, except that media playback needs
     * a user gesture. No URL is loaded here, because onResume, which always follows onCreate,
     * performs the first load.
     */
    private void searchingWebViewInitialization() {
        searchingWebView.addJavascriptInterface(new InstagramJsBridge(this), "Android");
        searchingWebView.getSettings().setLoadWithOverviewMode(true);
        searchingWebView.getSettings().setUseWideViewPort(true);
        searchingWebView.getSettings().setAllowFileAccess(true);
        searchingWebView.getSettings().setAllowContentAccess(true);
        searchingWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        searchingWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        searchingWebView.getSettings().setDomStorageEnabled(true);
        searchingWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        searchingWebView.setFocusableInTouchMode(true);
        searchingWebView.setFocusable(true);
        searchingWebView.clearCache(true);
        searchingWebView.getSettings().setLoadsImagesAutomatically(true);
        searchingWebView.getSettings().setJavaScriptEnabled(true);
        searchingWebView.setVerticalScrollBarEnabled(true);
        searchingWebView.getSettings().setSupportZoom(true);
        searchingWebView.getSettings().setMediaPlaybackRequiresUserGesture(true);
        searchingWebView.getSettings().setDomStorageEnabled(true);
        searchingWebView.getSettings().setBuiltInZoomControls(true);
        searchingWebView.getSettings().setDisplayZoomControls(false);
        searchingWebView.getSettings().setSupportMultipleWindows(true);
        searchingWebView.getSettings().setUserAgentString(searchingWebView.getSettings().getUserAgentString().replace("; wv", ""));
        searchingWebView.getSettings().setSaveFormData(true);
        searchingWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        searchingWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        searchingWebView.getSettings().setLoadWithOverviewMode(true);
        searchingWebView.getSettings().setUseWideViewPort(true);
        searchingWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        searchingWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        searchingWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        searchingWebView.getSettings().setAllowFileAccess(true);
        searchingWebView.setInitialScale(0);
        searchingWebView.requestFocus();
        searchingWebView.requestFocusFromTouch();
        searchingWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        searchingWebView.clearHistory();
        searchingWebView.clearCache(true);
        searchingWebView.getSettings().setJavaScriptEnabled(true);
        searchingWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        searchingWebView.getSettings().setBuiltInZoomControls(true);
        searchingWebView.getSettings().setDisplayZoomControls(true);
        searchingWebView.getSettings().setUseWideViewPort(true);
        searchingWebView.getSettings().setLoadWithOverviewMode(true);

        // Pages in this view go through the retry client, which also gets this activity and can
        // read and set isRetry and the other flags.
        final InstagramRetryWebViewClient instagramRetryWebViewClient = new InstagramRetryWebViewClient(this);
        searchingWebView.setWebViewClient(instagramRetryWebViewClient);
    }

    public ProgressBar getLoadingProgressBar() {
        return loadingProgressBar;
    }

    public TextView getTvUrl() {
        return tvUrl;
    }

    public WebView getSearchingWebView() {
        return searchingWebView;
    }

    /**
     * Read by evaluateReelsButtonValue on every tick to choose between the reels script and the
     * post script.
     */
    public boolean isReels() {
        return isReels;
    }

    public void setReels(boolean reels) {
        isReels = reels;
    }

    /**
     * ivDownload is not bound in initialization, so this returns null until setIvDownload is
     * called.
     */
    public ImageView getIvDownload() {
        return ivDownload;
    }

    public void setIvDownload(ImageView ivDownload) {
        this.ivDownload = ivDownload;
    }

    public ImageView getIvRefresh() {
        return ivRefresh;
    }

    public ArrayList<String> getArrayListDownloadLinks() {
        return arrayListDownloadLinks;
    }

    /**
     * Replacing the list changes what sendToShowVideoActivity clears and sends next, since it
     * works on this field.
     */
    public void setArrayListDownloadLinks(ArrayList<String> arrayListDownloadLinks) {
        this.arrayListDownloadLinks = arrayListDownloadLinks;
    }

    public String getDownloadableUrl() {
        return downloadableUrl;
    }

    public void setDownloadableUrl(String downloadableUrl) {
        this.downloadableUrl = downloadableUrl;
    }

    /**
     * Set to true on each back press and cleared when that press only closes the progress overlay.
     */
    public boolean isRetry() {
        return isRetry;
    }

    public void setRetry(boolean retry) {
        isRetry = retry;
    }

    public LinearLayout getLlProgress() {
        return llProgress;
    }

    public ImageView getIvBack() {
        return ivBack;
    }

    public InstagramWebView getInstagramWebView() {
        return instagramWebView;
    }

    public void setInstagramWebView(InstagramWebView instagramWebView) {
        this.instagramWebView = instagramWebView;
    }

    public void setSearchingWebView(WebView searchingWebView) {
        this.searchingWebView = searchingWebView;
    }

    public void setLoadingProgressBar(ProgressBar loadingProgressBar) {
        this.loadingProgressBar = loadingProgressBar;
    }

    public void setIvRefresh(ImageView ivRefresh) {
        this.ivRefresh = ivRefresh;
    }

    public void setIvBack(ImageView ivBack) {
        this.ivBack = ivBack;
    }

    public void setTvUrl(TextView tvUrl) {
        this.tvUrl = tvUrl;
    }

    public void setLlProgress(LinearLayout llProgress) {
        this.llProgress = llProgress;
    }

    /**
     * Handles back in three steps: close a visible progress overlay first, then step back through
     * the Instagram view's history, and only then leave the screen.
     */
    @Override
    public void onBackPressed() {
        isRetry = true;
        // isRetry was just set to true and ends false only on this branch, so code that checks it
        // can tell an overlay dismissal from a navigation.
        if (getLlProgress().getVisibility() == View.VISIBLE) {
            isRetry = false;
            getLlProgress().setVisibility(View.GONE);
        } else if (instagramWebView.canGoBack()) {
            instagramWebView.goBack();
        } else {
            // Ends the activity without calling super. The analytics event after it still runs,
            // because finish only schedules the activity to close.
            finish();
            firebaseEvents.saveEventsAnalytics("InstagramActivity", "InstagramActivity_onBackPressed");
        }
    }
}
