/*
 * Lets the user paste or share a video page link, checks that it belongs to the platform named by
 * the "key" intent extra, and starts a lookup for that platform. Most keys load a helper page or
 * the link itself into a configured WebView, while the LinkedIn path fetches the page with Jsoup
 * and reads the video sources directly. Found addresses collect in arrayList, and
 * sendToVideoPreview hands them to ShowVideoActivity, guarded by isOnBack so that one search opens
 * one preview; handleNoVideoFound, run through mRunnable, ends a search that fails or times out.
 * onCreate must run first because it binds the lateinit views, handler and WebView that the other
 * members use. Storage permissions gate the downloads screen, with a fallback dialog that opens
 * the app's system settings.
 */
package com.example.imr.yldownloader.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipDescription.MIMETYPE_TEXT_PLAIN
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.example.imr.yldownloader.R
import com.example.imr.yldownloader.ads.AdManager
import com.example.imr.yldownloader.ads.FirebaseEventLogger
import com.example.imr.yldownloader.ads.InterstitialAdManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.jsoup.Jsoup
import java.util.ArrayList
import java.util.regex.Pattern

/**
 * Screen state lives in public fields so the companion's static handlers, which receive the
 * activity explicitly, can read and change it.
 */
class URLActivity : BaseActivity() {
    /**
     * Progress overlay; while it is visible a search is running, and onBackPressed treats a
     * visible overlay as a search to cancel.
     */
    lateinit var llProgress: LinearLayout
    lateinit var tvAdAreas: TextView
    lateinit var ivBack: ImageView
    lateinit var btnDownload: Button
    lateinit var ivDownloaded: ImageView
    lateinit var tvCurrentType: TextView
    lateinit var etSearchView: EditText
    lateinit var tvPaste: TextView
    /**
     * Link extracted from the search field by the last download click, or an empty string when
     * none was found; loadSavedLink and the Bigo and Likee branches load it directly.
     */
    var link = ""
    /**
     * Link from the "shared_link" intent extra; onWindowFocusChanged resets it to an empty string
     * first, and a non-empty value takes priority over clipboard text when the search field is
     * filled.
     */
    var share_link: String? = null
    /**
     * Set back to false before the Facebook, Vimeo and SnackVideo helper pages load.
     */
    var isSubmit = false
    /**
     * Set by handleNoVideoFound and cleared whenever a new search starts.
     */
    var invalid = false
    /**
     * While true, sendToVideoPreview does nothing; it turns true when the user backs out of a
     * visible search or a preview starts, and false again in onResume and at each download click
     * with a link.
     */
    var isOnBack: Boolean = false
    lateinit var admob: AdManager
    lateinit var firebaseEvents: FirebaseEventLogger
    lateinit var progressBar: ProgressBar
    /**
     * True from onResume until sendToVideoPreview starts a preview.
     */
    var isRetry = true
    /**
     * One request code serves both the runtime permission request and the settings screen result,
     * so both callbacks compare against the same value.
     */
    var REQUEST_WRITE_PERMISSION = 101
    lateinit var permissionDialog: Dialog
    /**
     * Platform name from the "key" extra; it selects the button style, the paste filter and the
     * download branch.
     */
    var key = ""
    /**
     * Created in onCreate with the no-argument constructor, so it posts to the main thread that
     * runs onCreate; it carries the Instagram timeout.
     */
    lateinit var handler: Handler
    /**
     * Posted with a 30 second delay for Instagram searches, run at once when the LinkedIn fetch
     * throws, and removed by sendToVideoPreview once a video is found.
     */
    var mRunnable: Runnable = Runnable { this.handleNoVideoFound() }

    /**
     * Video source addresses from the current search; cleared at the start of each LinkedIn fetch
     * and passed whole to the preview screen.
     */
    lateinit var arrayList: ArrayList<String>
    lateinit var webView: WebView

    /**
     * Downloads the page with Jsoup, reads the data-sources attribute of the video element under
     * the body's first child's first child, parses it as a JSON array and adds each object's "src"
     * to arrayList before opening the preview. A missing element makes the chain null, so the text
     * "null" reaches JSONArray, which throws; downLoadLinkedIn catches that. The caller already
     * runs on Dispatchers.IO, so the blocking get() stays off the main thread.
     */
    suspend fun getLinkFromLinkedIn(link: String) {
        arrayList.clear()
        val connection = withContext(Dispatchers.IO) {
            Jsoup.connect(link)
        }

        val code = connection.get().body()
            ?.firstElementChild()
            ?.firstElementChild()
            ?.select("video")
            ?.attr("data-sources")

        val mediaArray = JSONArray(code.toString())

        // Addresses are added in attribute order; an attribute holding two objects yields two
        // entries.
        for (i in 0 until mediaArray.length()) {
            val mediaObject = mediaArray.getJSONObject(i)
            arrayList.add(mediaObject.getString("src"))
            Log.i("link", "getLinkFromLinkedUrlOptimized: " + mediaObject.getString("src"))
        }
        // Runs on the IO thread here; sendToVideoPreview moves its own view change onto the UI
        // thread.
        sendToVideoPreview()
    }

    /**
     * Reached on the main thread, through handler or runOnUiThread, because it changes a view and
     * shows a toast.
     */
    fun handleNoVideoFound() {
        invalid = true
        llProgress!!.visibility = View.GONE
        Toast.makeText(this, resources.getString(R.string.no_video_found_try_again), Toast.LENGTH_SHORT)
            .show()
    }


    /**
     * Shows a non-cancelable progress dialog while an interstitial loads with the unit id from
     * resources. On failure the dialog closes and a failure event is logged, leaving the screen
     * open; on success the ad is shown, and closing it dismisses the dialog and finishes this
     * activity.
     */
    private fun loadInterstitialAd() {
        val dialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.this_action_may_contains_ad))
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            show()
        }

        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            getString(R.string.interstitial),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    dialog.dismiss()
                    val className = this@URLActivity::class.java.simpleName
                    val eventName = "URLActivity_showInterAds_failed"
                    firebaseEvents!!.saveEventsAnalytics(className, eventName)
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    interstitialAd.show(this@URLActivity)
                    interstitialAd.setFullScreenContentCallback(object :
                        FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            dialog.dismiss()
                            finish()
                        }
                    })
                }
            })
    }

    /**
     * Tints the progress spinner and sets the download button background for the platform in key.
     * Pattern.matches() needs the whole key to equal each literal, so matching is exact and
     * case-sensitive: "facebook" in lower case, or "null" from a missing extra, reaches the else
     * branch and gets the LinkedIn colours. onCreate binds progressBar and btnDownload before
     * calling this.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun changeBackground(key: String) {
        val drawableId: Int

        when {
            Pattern.compile("Facebook").matcher(key).matches() -> {
                progressBar!!.indeterminateDrawable
                    .setColorFilter(resources.getColor(R.color.facebook_color), PorterDuff.Mode.SRC_IN)
                drawableId = R.drawable.facebook_button
            }

            Pattern.compile("Instagram").matcher(key).matches() -> {
                progressBar!!.indeterminateDrawable
                    .setColorFilter(resources.getColor(R.color.instagram_color), PorterDuff.Mode.SRC_IN)
                drawableId = R.drawable.instagram_button
            }

            Pattern.compile("X").matcher(key).matches() -> {
                progressBar!!.indeterminateDrawable
                    .setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_IN)
                drawableId = R.drawable.twitter_button
            }

            Pattern.compile("TikTok").matcher(key).matches() -> {
                progressBar!!.indeterminateDrawable
                    .setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_IN)
                drawableId = R.drawable.tiktok_button
            }

            Pattern.compile("Dailymotion").matcher(key).matches() -> {
                progressBar!!.indeterminateDrawable
                    .setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_IN)
                drawableId = R.drawable.ripple_dailymotion
            }

            Pattern.compile("Vimeo").matcher(key).matches() -> {
                progressBar!!.indeterminateDrawable
                    .setColorFilter(resources.getColor(R.color.vimeo_color), PorterDuff.Mode.SRC_IN)
                drawableId = R.drawable.ripple_vimeo
            }

            Pattern.compile("Pinterest").matcher(key).matches() -> {
                progressBar!!.indeterminateDrawable
                    .setColorFilter(resources.getColor(R.color.pinterest_color), PorterDuff.Mode.SRC_IN)
                drawableId = R.drawable.ripple_pinterest
            }

            Pattern.compile("Likee").matcher(key).matches() -> {
                progressBar!!.indeterminateDrawable
                    .setColorFilter(resources.getColor(R.color.likee_color), PorterDuff.Mode.SRC_IN)
                drawableId = R.drawable.ripple_likee
            }

            Pattern.compile("Bigo").matcher(key).matches() -> {
                progressBar!!.indeterminateDrawable
                    .setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_IN)
                drawableId = R.drawable.ripple_bigo
            }

            Pattern.compile("SnackVideo").matcher(key).matches() -> {
                progressBar!!.indeterminateDrawable
                    .setColorFilter(resources.getColor(R.color.snackvideo_color), PorterDuff.Mode.SRC_IN)
                drawableId = R.drawable.ripple_snackvideo
            }

            else -> {
                // Any key not listed above, "LinkedIn" included, lands here.
                progressBar!!.indeterminateDrawable
                    .setColorFilter(resources.getColor(R.color.linkedin_color), PorterDuff.Mode.SRC_IN)
                drawableId = R.drawable.linkedin_button
            }
        }

        btnDownload!!.setBackgroundResource(drawableId)

    }

    /**
     * Starts the LinkedIn fetch on an IO coroutine in GlobalScope, which is not tied to this
     * activity's lifecycle; an exception from the network or from parsing runs mRunnable on the UI
     * thread to report that no video was found.
     */
    fun downLoadLinkedIn(url: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                getLinkFromLinkedIn(url)
            } catch (e: Exception) {
                // A failed fetch or a page without video data ends the search as the timeout does
                runOnUiThread(mRunnable)
            }
        }
    }

    /**
     * Runs on every focus gain or loss and refills the search field from the shared link, or else
     * from clipboard text, when that text contains one of the listed fragments; text with none of
     * them leaves the field unchanged. Clearing the intent data and setting a null intent consumes
     * the extra, so later focus changes skip it and use the clipboard.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        share_link = ""
        if (intent != null && intent.extras!!.getString("shared_link") != null) {
            share_link = "" + intent.extras!!.getString("shared_link")
            intent.data = null
            setIntent(null)
        }
        val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        var pasteData: String? = ""
        // A missing clip throws here; the exception is swallowed and pasteData stays an empty
        // string, which contains no fragment.
        try {
            pasteData = clipboardManager.primaryClip!!.getItemAt(0).text.toString()
            Log.i("paste", "onCreate: $pasteData")
        } catch (e: Exception) {
        }
        // True only when share_link is empty, meaning no shared link arrived with this intent.
        if (Pattern.compile("").matcher(share_link!!).matches()) {
            // These are plain substring tests on the whole text, so text that merely contains
            // "fb." or "/pin" anywhere is also accepted.
            if (pasteData!!.contains("snackvideo") || pasteData.contains("/pin") || pasteData.contains("pinterest")
                || pasteData.contains("pin.it") || pasteData.contains("dailymotion") ||
                pasteData.contains("bigo") || pasteData.contains("likee") || pasteData.contains("vimeo") || pasteData.contains("tiktok") ||
                pasteData.contains("facebook") || pasteData.contains("fb.") || pasteData.contains("instagram") || pasteData.contains("linkedin") || pasteData.contains(
                    "twitter"
                )
            ) {
                etSearchView!!.setText(pasteData)
            }
        } else {
            if (share_link!!.contains("snackvideo") || share_link!!.contains("pin.it") || share_link!!.contains("pinterest")
                || share_link!!.contains("/pin") || share_link!!.contains("dailymotion") ||
                share_link!!.contains("bigo") || share_link!!.contains("likee") || share_link!!.contains("vimeo") || share_link!!.contains("tiktok") ||
                share_link!!.contains("facebook") || share_link!!.contains("fb.") || share_link!!.contains("instagram") || share_link!!.contains("linkedin") || share_link!!.contains(
                    "twitter"
                )
            ) {
                etSearchView!!.setText(share_link)
            }
        }
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Paste button handler: hides the keyboard, takes the first clipboard item as text and copies
     * it into the search field only when it fits the current key's platform, writing a non-empty
     * shared link instead of the clipboard text. Each key block is tested in turn, but key can
     * equal at most one exact pattern, so at most one block acts; the Facebook block also accepts
     * several other platforms' fragments.
     */
    fun pasteData() {
        val view = currentFocus
        if (view != null) {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
        val item: ClipData.Item
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // coerceToText turns a non-text item into a string, so any existing primary clip yields
        // text; the value is null only when there is no clip.
        val textToPaste: String? = if (clipboard.hasPrimaryClip()) {
            val primaryClip = clipboard.primaryClip!!
            if (primaryClip.description.hasMimeType(MIMETYPE_TEXT_PLAIN)) {
                primaryClip.getItemAt(0).text.toString()
            }
            item = primaryClip.getItemAt(0)
            item.coerceToText(this).toString()
        } else {
            null
        }
        if (textToPaste != null && !TextUtils.isEmpty(textToPaste)) {
            if (Pattern.compile("Facebook").matcher(key).matches()) {
                if (textToPaste.contains("snackvideo") ||
                    textToPaste.contains("pin.it") || textToPaste.contains("pinterest") || textToPaste.contains(
                        "/pin"
                    ) || textToPaste.contains(
                        "vimeo"
                    ) || textToPaste.contains("dailymotion") ||
                    textToPaste.contains("bigo") || textToPaste.contains("likee") ||
                    textToPaste.contains("facebook") || textToPaste.contains("fb.gg")
                ) {
                    if (share_link != "") {
                        etSearchView!!.setText(share_link)
                    } else {
                        etSearchView!!.setText(textToPaste)
                    }
                }
            }
            // Pinterest, Vimeo, Dailymotion, Bigo, Likee and SnackVideo clear the field on a
            // mismatch, so with key "Vimeo" and clipboard text lacking "vimeo" the field becomes
            // empty; Facebook, TikTok, Instagram, X and LinkedIn leave the field as it was.
            if (Pattern.compile("Pinterest").matcher(key).matches()) {
                if (textToPaste.contains("pin.it") ||
                    textToPaste.contains("pinterest") ||
                    textToPaste.contains("/pin")
                ) {
                    if (share_link != "") {
                        etSearchView!!.setText(share_link)
                    } else {
                        etSearchView!!.setText(textToPaste)
                    }
                } else {
                    etSearchView!!.setText("")
                }
            }
            if (Pattern.compile("Vimeo").matcher(key).matches()) {
                if (textToPaste.contains("vimeo")) {
                    if (share_link != "") {
                        etSearchView!!.setText(share_link)
                    } else {
                        etSearchView!!.setText(textToPaste)
                    }
                } else {
                    etSearchView!!.setText("")
                }
            }
            if (Pattern.compile("Dailymotion").matcher(key).matches()) {
                if (textToPaste.contains("dailymotion")) {
                    if (share_link != "") {
                        etSearchView!!.setText(share_link)
                    } else {
                        etSearchView!!.setText(textToPaste)
                    }
                } else {
                    etSearchView!!.setText("")
                }
            }
            if (Pattern.compile("Bigo").matcher(key).matches()) {
                if (textToPaste.contains("bigo")) {
                    if (share_link != "") {
                        etSearchView!!.setText(share_link)
                    } else {
                        etSearchView!!.setText(textToPaste)
                    }
                } else {
                    etSearchView!!.setText("")
                }
            }
            if (Pattern.compile("Likee").matcher(key).matches()) {
                if (textToPaste.contains("likee")) {
                    if (share_link != "") {
                        etSearchView!!.setText(share_link)
                    } else {
                        etSearchView!!.setText(textToPaste)
                    }
                } else {
                    etSearchView!!.setText("")
                }
            }
            if (Pattern.compile("SnackVideo").matcher(key).matches()) {
                if (textToPaste.contains("snackvideo")) {
                    if (share_link != "") {
                        etSearchView!!.setText(share_link)
                    } else {
                        etSearchView!!.setText(textToPaste)
                    }
                } else {
                    etSearchView!!.setText("")
                }
            }
            if (Pattern.compile("TikTok").matcher(key).matches()) {
                if (textToPaste.contains("tiktok")) {
                    if (share_link != "") {
                        etSearchView!!.setText(share_link)
                    } else {
                        etSearchView!!.setText(textToPaste)
                    }
                }
            }
            if (Pattern.compile("Instagram").matcher(key).matches()) {
                if (textToPaste.contains("instagram")) {
                    if (share_link != "") {
                        etSearchView!!.setText(share_link)
                    } else {
                        etSearchView!!.setText(textToPaste)
                    }
                }
            }
            // For key "X" both "twitter" and "twimg" count, whereas onWindowFocusChanged looks
            // only for "twitter".
            if (Pattern.compile("X").matcher(key).matches()) {
                if (textToPaste.contains("twitter") || textToPaste.contains(
                        "twimg"
                    )
                ) {
                    if (share_link != "") {
                        etSearchView!!.setText(share_link)
                    } else {
                        etSearchView!!.setText(textToPaste)
                    }
                }
            }
            if (Pattern.compile("LinkedIn").matcher(key).matches()) {
                if (textToPaste.contains("linkedin")) {
                    if (share_link != "") {
                        etSearchView!!.setText(share_link)
                    } else {
                        etSearchView!!.setText(textToPaste)
                    }
                }
            }
        }
    }

    /**
     * Opens the downloads screen when permissions are already held; otherwise it requests a pair
     * chosen by SDK level: media video plus notifications from API 33 on, and read plus write
     * external storage below it. The answer comes back in onRequestPermissionsResult under
     * REQUEST_WRITE_PERMISSION.
     */
    private fun checkPermission() {
        if (isPermissionsGranted()) {
            sendToDownloadedActivity()
        } else {
            var permissionString = "android.permission.READ_MEDIA_VIDEO"
            var notificationPermission = "android.permission.POST_NOTIFICATIONS"
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                permissionString = "android.permission.READ_EXTERNAL_STORAGE"
                notificationPermission = "android.permission.WRITE_EXTERNAL_STORAGE"
            }
            ActivityCompat.requestPermissions(this, arrayOf(permissionString, notificationPermission), REQUEST_WRITE_PERMISSION)
        }
    }

    /**
     * Checks only the read permission for the SDK level; onActivityResult uses this, while
     * isPermissionsGranted also requires write access below API 33.
     */
    private fun hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                this,
                "android.permission.READ_MEDIA_VIDEO"
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                this,
                "android.permission.READ_EXTERNAL_STORAGE"
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * True only when an active network exists and reports itself connected; with no active network
     * the result is false.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * From API 33 only media video access is required; below it both read and write external
     * storage must be granted.
     */
    private fun isPermissionsGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                this,
                "android.permission.READ_MEDIA_VIDEO"
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                this,
                "android.permission.READ_EXTERNAL_STORAGE"
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun sendToDownloadedActivity() {
        startActivity(Intent(this@URLActivity, DownloadedVideoActivity::class.java))
    }

    /**
     * Opens this app's system details screen, addressed by a package URI, and receives the return
     * in onActivityResult under REQUEST_WRITE_PERMISSION, where the permission is checked again.
     */
    private fun openAppSettings() {
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
            data = Uri.fromParts("package", packageName, null)
        }
        startActivityForResult(intent, REQUEST_WRITE_PERMISSION)
    }

    /**
     * Builds a full-screen translucent dialog from permission_dialog that ignores back and outside
     * taps, so the user must choose cancel, which only closes it, or settings, which opens the
     * system screen. It assigns permissionDialog, which onActivityResult later dismisses.
     */
    private fun showPermissionDialogForSetting() {
        permissionDialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        permissionDialog!!.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window!!.apply {
                setGravity(Gravity.CENTER)
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
            }
            setContentView(R.layout.permission_dialog)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        val btnCancel = permissionDialog!!.findViewById<TextView>(R.id.btnCancel)
        val btnSetting = permissionDialog!!.findViewById<TextView>(R.id.btnSetting)
        btnCancel!!.setOnClickListener { view -> dismissPermissionDialog(this, view) }
        btnSetting!!.setOnClickListener { view -> openAppSettings(this, view) }
        permissionDialog!!.show()
    }

    private fun showToast(message: String) {
        Toast.makeText(this@URLActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns the first http or https run of non-space characters, or null when the text has none,
     * and ignores any further links. The closing \b needs a word character at the end, so trailing
     * characters such as ".", "/" or ")" are dropped; a link followed directly by a period comes
     * back without the period.
     */
    fun extractLink(text: String): String? {
        val pattern = "\\bhttps?://\\S+\\b"
        val compiledPattern = Pattern.compile(pattern)
        val matcher = compiledPattern.matcher(text)
        return if (matcher.find()) {
            matcher.group()
        } else null
    }


    /**
     * Configures the WebView that the download branches load pages into: JavaScript and DOM
     * storage on, a VideoLinkJsInterface exposed to page scripts as "AndroidInterface", multiple
     * and script-opened windows allowed, file access off, cache cleared. The "; wv" token that
     * marks WebView is removed from the user agent. Later calls override earlier ones, so the
     * layer type ends as hardware. UrlWebViewClient, attached last, and the interface both receive
     * this activity.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun intial() {
        val webSettings: WebSettings = webView.settings
        webView.addJavascriptInterface(VideoLinkJsInterface(this), "AndroidInterface")
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.isFocusableInTouchMode = true
        webView.isFocusable = true
        webView.clearCache(true)
        webView.settings.loadsImagesAutomatically = true
        webView.settings.javaScriptEnabled = true
        webView.isVerticalScrollBarEnabled = true
        webView.settings.setSupportZoom(true)
        webView.settings.mediaPlaybackRequiresUserGesture
        webView.settings.domStorageEnabled = true
        webView.settings.builtInZoomControls = true
        webView.settings.setDisplayZoomControls(false)
        webView.settings.setSupportMultipleWindows(true)
        webView.settings
            .setUserAgentString(webView.settings.userAgentString.replace("; wv", ""))
        webView.settings.saveFormData = true
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        webView.webChromeClient = WebChromeClient()
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.allowFileAccess = false
        webView.setInitialScale(0)
        webView.requestFocus()
        webView.requestFocusFromTouch()
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.clearHistory()
        webView.clearCache(true)
        webView.webViewClient = UrlWebViewClient(this)
    }

    /**
     * Binds views and helpers in the order later code needs: arrayList and the WebView before
     * intial, and all views before changeBackground. isDisplay(3, "video_downloader") picks the ad
     * area: 0 hides it, 3 loads an inline banner, and any other value loads a large native ad. A
     * missing "key" extra becomes the string "null" through toString(), which matches no platform
     * pattern.
     */
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_url)
        firebaseEvents = FirebaseEventLogger(this)
        tvAdAreas = findViewById(R.id.tvAdArea)
        invalid = false
        handler = Handler()
        admob = AdManager(this)
        if (sharedPreferencesClass!!.isDisplay(3, "video_downloader") == 0) {
            tvAdAreas!!.visibility = View.GONE
        } else if (sharedPreferencesClass!!.isDisplay(3, "video_downloader") == 3) {
            val frameLayout = findViewById<FrameLayout>(R.id.frameLayout)
            admob!!.loadInlineBanner(frameLayout, tvAdAreas)
        } else {
            val frameLayout = findViewById<FrameLayout>(R.id.frameLayout)
            admob!!.loadNativeLargeAdmob(
                this,
                frameLayout,
                tvAdAreas,
                R.layout.native_large_start_admob
            )
        }
        arrayList = ArrayList()
        webView = findViewById(R.id.webView)
        // Lets media in loaded pages start without a user tap.
        webView.settings.mediaPlaybackRequiresUserGesture = false
        intial()

        if (intent != null) {
            key = intent.getStringExtra("key").toString()
            val className = this::class.java.simpleName
            val eventName = "Download_Screen"
            firebaseEvents!!.saveEventsAnalytics(className, key + eventName)
        }
        btnDownload = findViewById(R.id.btnDownload)
        ivDownloaded = findViewById(R.id.ivDownloaded)
        tvCurrentType = findViewById(R.id.tvCurrentType)
        ivBack = findViewById(R.id.ivBack)
        llProgress = findViewById(R.id.llProgress)
        progressBar = findViewById(R.id.progressbar)
        etSearchView = findViewById(R.id.etSearchView)
        tvPaste = findViewById(R.id.tvPaste)
        // Mirrors the back arrow for the Arabic locale.
        if (sharedPreferencesClass!!.localeLanguageCode.equals("ar")) {
            ivBack?.rotation = 180f
        }
        // Giving the overlay a listener makes it clickable, so it consumes taps and the views
        // beneath it cannot be used during a search.
        llProgress?.setOnClickListener({ view ->
            doNothing(view)
        })
        tvPaste?.setOnClickListener({ view ->
            onPasteClick(this, view)
        })
        ivBack?.setOnClickListener({ view ->
            onBackClick(this, view)
        })
        ivDownloaded?.setOnClickListener({ view ->
            onMyDownloadsClick(this, view)
        })
        btnDownload?.setOnClickListener({ view ->
            onDownloadClick(this, view)
        })
        changeBackground(key)
    }

    /**
     * A back press during a search hides the overlay and sets isOnBack, so a result arriving later
     * opens no preview, and the activity stays open. Otherwise, when ads are enabled and
     * isDisplay(1, "video_downloader_back") is 1, a blocking dialog shows and a DispatchRunnable
     * built from it and this activity runs after 1.5 seconds; in the remaining case share_link is
     * cleared, an event is logged and the default back runs.
     */
    override fun onBackPressed() {
        if (llProgress!!.visibility == View.VISIBLE) {
            llProgress!!.visibility = View.GONE
            isOnBack = true
        } else {
            if (sharedPreferencesClass!!.showAds && sharedPreferencesClass!!.isDisplay(
                    1,
                    "video_downloader_back"
                ) == 1
            ) {
                val dialog = ProgressDialog(this)
                dialog.apply {
                    setMessage(getString(R.string.this_action_may_contains_ad))
                    setCanceledOnTouchOutside(false)
                    setCancelable(false)
                    show()
                }
                Handler().postDelayed(androidx.activity.DispatchRunnable(dialog, 24, this), 1500)
            } else {
                share_link = ""
                firebaseEvents!!.saveEventsAnalytics("URLActivity", "URLActivity_onBackPressed")
                super.onBackPressed()
            }
        }
    }

    /**
     * Only the first result, the read permission requested in checkPermission, decides the
     * outcome; both SDK clauses reduce to the same test, so on any API level request code 101 with
     * that permission granted opens the downloads screen. A denial or another request code shows
     * the settings dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && requestCode == REQUEST_WRITE_PERMISSION && granted || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && requestCode == REQUEST_WRITE_PERMISSION && granted) {
            sendToDownloadedActivity()
        } else {
            showPermissionDialogForSetting()
        }
    }

    /**
     * permissionDialog is assigned by showPermissionDialogForSetting before its settings button
     * can open this screen, so it is dismissed in either branch; read access then opens the
     * downloads screen, and otherwise a toast reports the refusal.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_WRITE_PERMISSION && hasStoragePermission()) {
            permissionDialog!!.dismiss()
            sendToDownloadedActivity()
        } else {
            permissionDialog!!.dismiss()
            showToast("Permission not granted!")
        }
    }

    /**
     * Each return to the screen re-enables preview launching and wipes WebView form data, history,
     * display, cache and SSL choices, so a new search starts from a blank WebView.
     */
    override fun onResume() {
        super.onResume()
        isRetry = true
        isOnBack = false
        webView!!.clearFormData()
        webView!!.clearHistory()
        webView!!.clearView()
        webView!!.clearCache(true)
        webView!!.clearSslPreferences()
    }

    /**
     * May run on a worker thread, as from getLinkFromLinkedIn, so the overlay change goes through
     * runOnUiThread. It cancels the pending timeout, then sets isOnBack so repeated calls before
     * the next download click or onResume open no second preview. The addresses travel as a
     * serializable ArrayList under "ARRAYLIST" inside a bundle stored as the "BUNDLE" extra.
     */
    fun sendToVideoPreview() {
        if (!isOnBack) {
            handler.removeCallbacks(mRunnable)
            runOnUiThread {
                hideProgress(this)
            }
            isRetry = false
            isOnBack = true
            val intent = Intent(this, ShowVideoActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("ARRAYLIST", arrayList)
            intent.putExtra("BUNDLE", bundle)
            startActivity(intent)
        }
    }

    /**
     * Static helpers that take the activity explicitly; onCreate wires the click listeners to
     * them, and the download flow posts loadSavedLink and loadFallbackSite.
     */
    companion object {

        /**
         * Loads the fixed helper page used for TikTok searches.
         */
        @JvmStatic
        fun loadFallbackSite(activity: URLActivity) {
            activity.webView!!.loadUrl("https://savett.cc/en/")
        }

        /**
         * Changes a view, so callers on other threads wrap it in runOnUiThread.
         */
        @JvmStatic
        fun hideProgress(activity: URLActivity) {
            activity.llProgress!!.visibility = android.view.View.GONE
        }

        /**
         * Loads the link saved by the last download click; the Instagram branch posts it.
         */
        @JvmStatic
        fun loadSavedLink(activity: URLActivity) {
            activity.webView!!.loadUrl(activity.link)
        }

        /**
         * Click handler for the settings button in the permission dialog.
         */
        @JvmStatic
        fun openAppSettings(activity: URLActivity, view: android.view.View) {
            activity.openAppSettings()
        }

        /**
         * Closes the given dialog, asks the InterstitialAdManager singleton to show its
         * interstitial, then finishes the activity.
         */
        @JvmStatic
        fun dismissAdAndFinish(dialog: android.app.ProgressDialog, activity: URLActivity) {
            dialog.dismiss()
            InterstitialAdManager.getInstance(activity).showInterstitialAd(activity)
            activity.finish()
        }

        /**
         * Cancel button handler; it closes the dialog without asking again.
         */
        @JvmStatic
        fun dismissPermissionDialog(activity: URLActivity, view: android.view.View) {
            activity.permissionDialog!!.dismiss()
        }

        /**
         * Download button handler. With a network it takes the first link from the search field,
         * hides the keyboard and, for a non-empty link, dispatches on key: a link containing that
         * platform's fragment shows the overlay, starts the lookup and returns. A non-matching
         * link shows a "Paste <key> URL only" toast and clears the field; Facebook builds that
         * text in fixed English, the others from string resources. An empty link, or no network,
         * ends in one toast at the bottom.
         */
        @JvmStatic
        fun onDownloadClick(activity: URLActivity, view: android.view.View) {
            var message: String
            var wrongSiteMessage: String?
            var warningMessage: String?

            if (activity.isNetworkAvailable()) {
                // Only the extracted link is tested below, so words around it in the field are
                // ignored; no link gives an empty string.
                activity.link = activity.extractLink(activity.etSearchView!!.text.toString()) ?: ""
                val focusedView = activity.currentFocus
                if (focusedView != null) {
                    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
                }
                message = activity.link
                if (message != "" && message != null) {
                    activity.webView = activity.findViewById(R.id.webView)
                    val className = activity::class.java.simpleName
                    val eventName = "VideoDownload_download"
                    activity.firebaseEvents!!.saveEventsAnalytics(className, activity.key + eventName)
                    // Clearing share_link keeps a later paste from replacing the field with the
                    // old shared link.
                    activity.share_link = ""
                    // A search that back ended must not keep the next one from reaching the preview
                    activity.isOnBack = false
                    // Facebook, Instagram, TikTok and X need the whole key to equal the pattern;
                    // from Vimeo on, key.contains is used, so any key containing those words also
                    // matches. The tests run in this order and the first match wins.
                    if (Pattern.compile("Facebook").matcher(activity.key).matches()) {
                        message = activity.link
                        // With key "Facebook", a link containing "fb.watch" passes here and loads
                        // the helper page.
                        if (message.contains("facebook") || activity.link.contains("fb.watch") || activity.link.contains("fb.gg")) {
                            activity.llProgress!!.visibility = android.view.View.VISIBLE
                            activity.isSubmit = false
                            activity.webView!!.loadUrl("https://fdown.net/")
                            activity.invalid = false
                            return
                        }
                        wrongSiteMessage = "Paste " + activity.key + " URL only"
                    } else if (Pattern.compile("Instagram").matcher(activity.key).matches()) {
                        message = activity.link
                        if (message.contains("instagram")) {
                            activity.invalid = false
                            // Instagram is the one branch with a timeout: unless
                            // sendToVideoPreview removes mRunnable within 30000 ms,
                            // handleNoVideoFound hides the overlay and reports no video.
                            activity.handler.postDelayed(activity.mRunnable, 30000)
                            activity.llProgress!!.visibility = android.view.View.VISIBLE
                            // A zero-delay post defers the load to a later main-loop turn, after
                            // this click handler returns.
                            Handler().postDelayed({
                                loadSavedLink(activity)
                            }, 0)
                            return
                        }
                        wrongSiteMessage = activity.getString(R.string.paste) + " " + activity.key + " " + activity.getString(R.string.url_only)
                        Toast.makeText(activity, wrongSiteMessage, Toast.LENGTH_SHORT).show()
                        activity.etSearchView!!.setText("")
                        return
                    } else if (Pattern.compile("TikTok").matcher(activity.key).matches()) {
                        message = activity.link
                        if (message.contains("tiktok")) {
                            activity.llProgress!!.visibility = android.view.View.VISIBLE
                            activity.invalid = false
                            Handler().postDelayed({
                                loadFallbackSite(activity)
                            }, 0)
                            return
                        }
                        wrongSiteMessage = activity.getString(R.string.paste) + " " + activity.key + " " + activity.getString(R.string.url_only)
                    } else if (Pattern.compile("X").matcher(activity.key).matches()) {
                        message = activity.link
                        if (message.contains("twitter") || activity.link.contains("twimg")) {
                            activity.llProgress!!.visibility = android.view.View.VISIBLE
                            activity.invalid = false
                            activity.webView!!.loadUrl("https://en.savefrom.net/")
                            return
                        }
                        wrongSiteMessage = activity.getString(R.string.paste) + " " + activity.key + " " + activity.getString(R.string.url_only)
                    } else if (activity.key.contains("Vimeo")) {
                        message = activity.link
                        if (message.contains("vimeo")) {
                            activity.llProgress!!.visibility = android.view.View.VISIBLE
                            activity.invalid = false
                            activity.isSubmit = false
                            activity.webView!!.loadUrl("https://savevideo.me/en/")
                            return
                        }
                        wrongSiteMessage = activity.getString(R.string.paste) + " " + activity.key + " " + activity.getString(R.string.url_only)
                    } else if (activity.key.contains("Bigo")) {
                        message = activity.link
                        // Bigo and Likee load the pasted link itself rather than a helper page.
                        if (message.contains("bigo")) {
                            activity.llProgress!!.visibility = android.view.View.VISIBLE
                            activity.invalid = false
                            activity.webView!!.loadUrl(activity.link)
                            return
                        }
                        wrongSiteMessage = activity.getString(R.string.paste) + " " + activity.key + " " + activity.getString(R.string.url_only)
                    } else if (activity.key.contains("Dailymotion")) {
                        message = activity.link
                        if (message.contains("dailymotion")) {
                            activity.llProgress!!.visibility = android.view.View.VISIBLE
                            activity.invalid = false
                            activity.webView!!.loadUrl("https://en.savefrom.net/391GA/")
                            return
                        }
                        wrongSiteMessage = activity.getString(R.string.paste) + " " + activity.key + " " + activity.getString(R.string.url_only)
                    } else if (activity.key.contains("Likee")) {
                        message = activity.link
                        if (message.contains("likee")) {
                            activity.llProgress!!.visibility = android.view.View.VISIBLE
                            activity.invalid = false
                            activity.webView!!.loadUrl(activity.link)
                            return
                        }
                        wrongSiteMessage = activity.getString(R.string.paste) + " " + activity.key + " " + activity.getString(R.string.url_only)
                    } else if (activity.key.contains("SnackVideo")) {
                        message = activity.link
                        if (message.contains("snackvideo")) {
                            activity.llProgress!!.visibility = android.view.View.VISIBLE
                            activity.invalid = false
                            activity.isSubmit = false
                            activity.webView!!.loadUrl("https://getsnackvideo.com/")
                            return
                        }
                        wrongSiteMessage = activity.getString(R.string.paste) + " " + activity.key + " " + activity.getString(R.string.url_only)
                    } else if (activity.key.contains("Pinterest")) {
                        message = activity.link
                        if (message.contains("/pin") || activity.link.contains("pin.it") || activity.link.contains("pinterest")) {
                            activity.llProgress!!.visibility = android.view.View.VISIBLE
                            activity.invalid = false
                            activity.webView!!.loadUrl("https://pinterestdownloader.com/")
                            return
                        }
                        wrongSiteMessage = activity.getString(R.string.paste) + " " + activity.key + " " + activity.getString(R.string.url_only)
                    } else {
                        // Every key not matched above, "LinkedIn" included, takes the Jsoup path
                        // instead of the WebView.
                        message = activity.link
                        if (message.contains("linkedin")) {
                            activity.invalid = false
                            activity.llProgress!!.visibility = android.view.View.VISIBLE
                            // Runs in the background; success opens the preview and a failure runs
                            // mRunnable.
                            activity.downLoadLinkedIn(activity.link)
                            return
                        }
                        val invalidUrlEvent = "URLActivity_downLoad_invalid_url"
                        activity.firebaseEvents!!.saveEventsAnalytics(className, invalidUrlEvent)
                        wrongSiteMessage = activity.getString(R.string.paste) + " " + activity.key + " " + activity.getString(R.string.url_only)
                    }
                    Toast.makeText(activity, wrongSiteMessage, Toast.LENGTH_SHORT).show()
                    activity.etSearchView!!.setText("")
                    return
                }
                // Reached only when no link was extracted: the empty-input event is logged and the
                // paste hint becomes the toast text.
                val className = activity::class.java.simpleName
                val eventName = "URLActivity_downLoad_empty_url"
                activity.firebaseEvents!!.saveEventsAnalytics(className, eventName)
                warningMessage = activity.getString(R.string.paste) + " " + activity.key + " " + activity.getString(R.string.url_only)
                message = warningMessage
            } else {
                message = activity.getString(R.string.no_internet_connection_found)
            }
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun doNothing(view: android.view.View) {
        }

        /**
         * Logs the back event with the key prefix, then runs the same path as a system back press.
         */
        @JvmStatic
        fun onBackClick(activity: URLActivity, view: android.view.View) {
            val className = activity::class.java.simpleName
            val eventName = "VideoDownload_back"
            activity.firebaseEvents!!.saveEventsAnalytics(className, activity.key + eventName)
            activity.onBackPressed()
        }

        /**
         * The permission check runs first, so the downloads screen or the permission prompt starts
         * before the event is logged.
         */
        @JvmStatic
        fun onMyDownloadsClick(activity: URLActivity, view: android.view.View) {
            activity.checkPermission()
            val className = activity::class.java.simpleName
            val eventName = "VideoDownload_myDownloads"
            activity.firebaseEvents!!.saveEventsAnalytics(className, activity.key + eventName)
        }

        @JvmStatic
        fun onPasteClick(activity: URLActivity, view: android.view.View) {
            activity.pasteData()
        }
    }

}
