/*
 * Runs the home screen of a video downloader: it takes a link from the text field, the clipboard
 * or a shared intent, routes it by the site named in it, and then loads a helper page in a
 * WebView, fetches a LinkedIn page directly, or opens another screen for that site. Results come
 * back through injected scripts that call the AndroidInterface bridge, and sendToVideoPreView
 * hands the collected links to the preview screen at most once per search. The flags isTimeOver,
 * isOnBack and isRetry, together with mRunnable and handler, decide whether a late result is still
 * accepted and whether scripts keep retrying. Storage actions are routed by PERMISSION_CODE, which
 * is set before checkPermission or the settings screen is opened. Billing queries at start decide
 * whether ads are shown, and the listener classes reach the click handlers through the companion's
 * static methods.
 */
package com.example.imr.yldownloader.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.example.imr.yldownloader.R
import com.example.imr.yldownloader.ads.AdManager
import com.example.imr.yldownloader.ads.FirebaseEventLogger
import com.example.imr.yldownloader.ads.SharePrefs
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import java.util.ArrayList
import java.util.regex.Pattern

class MainActivity : BaseActivity() {

    /**
     * Field holding the link to search; paste clicks, focus changes and shared links fill it, and
     * onDownloadClick reads it.
     */
    lateinit var etSearchView: EditText

    lateinit var ivMenu: ImageView
    lateinit var ivDownload: ImageView
    /**
     * When true, a platform tile click first loads an interstitial; loadInterstitialAd clears it,
     * so each true value routes only one click through an ad.
     */
    var isFirstClick: Boolean = false

    lateinit var btnPaste: Button
    lateinit var btnDownload: Button

    lateinit var lLFacebook: LinearLayout
    lateinit var lLInstagram: LinearLayout
    lateinit var lLTwitter: LinearLayout
    lateinit var lLTiktok: LinearLayout
    lateinit var lLStatusSaver: LinearLayout
    lateinit var llDailymotion: LinearLayout
    lateinit var llVimeo: LinearLayout
    lateinit var llPinterest: LinearLayout
    lateinit var llLikee: LinearLayout
    lateinit var llSnackVideo: LinearLayout
    lateinit var llBigo: LinearLayout
    lateinit var llSearch: LinearLayout
    lateinit var lLLinkedIn: LinearLayout

    lateinit var llRemoveAds: LinearLayout
    lateinit var llProgress: LinearLayout
    lateinit var webView: WebView
    /**
     * Created in onCreate after intial; onDownloadClick, sendToVideoPreView and onBackPressed use
     * it to post and remove the mRunnable timeout.
     */
    lateinit var handler: Handler
    /**
     * Link taken from the field by the last download click; it is empty when no link was found.
     */
    lateinit var searchingURL: String
    /**
     * While true, script results of "retry" or "null" schedule the page script again;
     * sendToVideoPreView clears it and onResume sets it back.
     */
    var isRetry = true
    /**
     * Link received in the "shared_link" extra. When it is non-empty it takes precedence over the
     * clipboard, and a download click empties it.
     */
    lateinit var sharedLink: String
    var isFirstTime: Boolean = true

    lateinit var drawerLayout: DrawerLayout
    lateinit var navigationView: NavigationView

    var isSubmit: Boolean = false
    /**
     * Set by mRunnable or by a delivered result. While it is true sendToVideoPreView does nothing,
     * so each search delivers at most once. onDownloadClick clears it.
     */
    var isTimeOver: Boolean = false
    /**
     * Links found for the current search. getLinkFromLinkedIn clears it before each fetch, and
     * sendToVideoPreView hands it to the preview screen.
     */
    lateinit var arrayListDownloadLinks: ArrayList<String>
    /**
     * Set when back cancels a running search, so a result that arrives later is dropped;
     * onDownloadClick clears it.
     */
    var isOnBack: Boolean = false
    private lateinit var firebaseEvents: FirebaseEventLogger
    /**
     * Replaced on every showAdDialog call; dismissRewardDialog closes whichever dialog was created
     * last.
     */
    lateinit var rewardDialog: Dialog
    /**
     * Request code of the pending storage action. It starts at 101, equal to
     * REQUEST_WRITE_PERMISSION_WHATSAPP, so until a downloads click changes it, a granted check
     * opens the status saver choice.
     */
    var PERMISSION_CODE = 101
    var REQUEST_WRITE_PERMISSION_DOWNLOADED = 102
    var REQUEST_WRITE_PERMISSION_WHATSAPP = 101
    private var billingClient: BillingClient? = null
    lateinit var admob: AdManager
    /**
     * Created by showPermissionDialog; onActivityResult and dismissPermissionDialog expect it to
     * exist already.
     */
    lateinit var permissionDialog: Dialog
    /**
     * Exposed as a plain field to Java code instead of through a getter and setter.
     */
    @JvmField var rewardedInterstitialAd: RewardedInterstitialAd? = null

    lateinit var llSettings: LinearLayout
    lateinit var llLanguages: LinearLayout
    lateinit var llDownloader: LinearLayout
    lateinit var llDownload: LinearLayout
    lateinit var llMoreApps: LinearLayout
    lateinit var llShare: LinearLayout
    lateinit var llRateUs: LinearLayout
    lateinit var llPrivacyPolicy: LinearLayout
    lateinit var btnYoutube: LinearLayout

    /**
     * Code 0 is the billing OK response. Any non-empty purchase list turns ads off, while an empty
     * or failed update leaves the stored setting as it was.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult: BillingResult, purchases: List<Purchase>? ->
        if (billingResult.responseCode == 0 && purchases != null) {
            for (purchase in purchases) {
                SharePrefs(this).setShowAds(false)
            }
        }
    }
    /**
     * Has the last word after the one-time query found nothing: no subscription turns ads on, and
     * any subscription turns them off. The result code is not checked.
     */
    var listenerSUBS: PurchasesResponseListener = PurchasesResponseListener { result: BillingResult, list: List<Purchase> ->
        if (list.size == 0) {
            SharePrefs(this).setShowAds(true)
        } else {
            for (purchase in list) {
                SharePrefs(this).setShowAds(false)
            }
        }
    }

    /**
     * First of two queries. With no one-time purchase it turns ads on and then queries
     * subscriptions, which may turn them off again. With any purchase ads stay off and no
     * subscription query runs.
     */
    var listenerInApp: PurchasesResponseListener = PurchasesResponseListener { billingResult: BillingResult, list: List<Purchase> ->
        if (list.isEmpty()) {
            SharePrefs(this).setShowAds(true)
            val params = QueryPurchasesParams.newBuilder()
            params.setProductType("subs")
            billingClient!!.queryPurchasesAsync(params.build(), listenerSUBS)
        } else {
            for (purchase in list) {
                SharePrefs(this).setShowAds(false)
            }
        }
    }

    /**
     * Builds the billing client and starts connecting. billingClient is assigned here, and
     * checkCached and listenerInApp later dereference it with !!.
     */
    private fun isInAppPurchased() {
        val listener = purchasesUpdatedListener
        val client = BillingClient.newBuilder(this).setListener(listener).enablePendingPurchases().build()
        billingClient = client
        client.startConnection(MainBillingListener(this))
    }

    /**
     * Starts the purchase chain with one-time purchases; their listener may follow up with
     * subscriptions. It throws if isInAppPurchased has not yet assigned billingClient.
     */
    fun checkCached(){
        var params = QueryPurchasesParams.newBuilder()
        params.setProductType("inapp")
        billingClient!!.queryPurchasesAsync(params.build(),listenerInApp)
    }

    // Reads the video sources of a LinkedIn post from the JSON list in its page
    suspend fun getLinkFromLinkedIn(url: String) {
        // Cleared first so links from an earlier search are not sent again.
        arrayListDownloadLinks.clear()
        // Only the page fetch runs on the IO dispatcher; parsing continues in the caller's
        // context.
        val document: Document = withContext(Dispatchers.IO) { Jsoup.connect(url).get() }
        // Takes the data-sources attribute of video elements under the body's first child's first
        // child. A missing element gives null, whose toString is "null", and a missing attribute
        // gives an empty string; JSONArray rejects both, so the exception goes up to the caller.
        val videoData = document.body()?.firstElementChild()?.firstElementChild()?.select("video")?.attr("data-sources")
        val array = JSONArray(videoData.toString())
        // Each array entry is an object whose "src" value is one link; an entry without "src"
        // makes getString throw.
        for (i in 0 until array.length()) {
            arrayListDownloadLinks.add(array.getJSONObject(i).getString("src"))
            Log.i("link", "getLinkFromLinkedUrlOptimized: " + array.getJSONObject(i).getString("src"))
        }
        // Runs only after every entry was added, so the preview receives the full list.
        sendToVideoPreView()
    }

    @SuppressLint("SuspiciousIndentation")
    private fun loadInterstitialAd(videoType: String) {
        // Cleared before the load, so the next tile click skips the ad whatever the load outcome.
        isFirstClick = false
        // The user cannot dismiss this dialog, and nothing in this method closes it; it is handed
        // to the load callback.
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.this_action_may_contains_ad))
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)
        progressDialog.show()

        val adRequest = newAdRequest()
        // The callback receives the dialog, this activity and the platform key, so the rest of the
        // flow continues from there.
        InterstitialAd.load(
            this, getString(R.string.interstitial), adRequest,
            MainInterstitialLoadCallback(progressDialog, this, videoType)
        )
    }

    @SuppressLint("SuspiciousIndentation")
    private fun loadInterstitialAdInsta(videoType: String) {
        // Same steps as loadInterstitialAd, but the load result goes to MainWebViewLoadCallback.
        isFirstClick = false
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.this_action_may_contains_ad))
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)
        progressDialog.show()

        val adRequest = newAdRequest()
        InterstitialAd.load(
            this, getString(R.string.interstitial), adRequest,
            MainWebViewLoadCallback(progressDialog, this, videoType)
        )
    }

    /**
     * Unlike the interstitial paths, this leaves isFirstClick alone. isInsta is passed to the
     * callback unchanged.
     */
    private fun loadRewardedInterstitialAd(isInsta : Boolean) {
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.this_action_may_contains_ad))
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)
        progressDialog.show()

        val adRequest = newAdRequest()
        RewardedInterstitialAd.load(this,
            getString(R.string.rewarded_interstitial), adRequest,
            RewardedAdLoadCallback(this, progressDialog, isInsta))
    }

    private fun newAdRequest(): AdRequest = AdRequest.Builder().build()

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Runs on every focus gain and loss, so returning to the screen or closing a dialog
        // refills the field. An empty clipboard makes primaryClip!! throw; that is caught and
        // pasteData stays empty, while a null item text becomes the string "null".
        val clipboard = this.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        var pasteData = ""
        try {
            val item = clipboard.primaryClip!!.getItemAt(0)
            pasteData = item.text.toString()
            Log.i("paste", "onCreate: $pasteData")
        } catch (ignored: Exception) {
        }
        // An empty pattern only matches an empty shared link
        val pattern = Pattern.compile("")
        if (pattern.matcher(sharedLink).matches()) {
            // These are substring checks, so a marker anywhere in the text counts, such as "fb."
            // inside a longer word. Example: with no shared link and a copied vimeo address, the
            // field shows the clipboard text.
            if (pasteData.contains("snackvideo") || pasteData.contains("/pin") || pasteData.contains("pinterest") || pasteData.contains("pin.it") || pasteData.contains("dailymotion") || pasteData.contains("bigo") ||
                pasteData.contains("likee") ||
                pasteData.contains("vimeo") ||
                pasteData.contains("tiktok") ||
                pasteData.contains("facebook") ||
                pasteData.contains("fb.") ||
                pasteData.contains("instagram") ||
                pasteData.contains("linkedin") ||
                pasteData.contains("twitter") ||
                pasteData.contains("x.com")
            ) {
                etSearchView.setText(pasteData)
            }
        } else if (sharedLink.contains("snackvideo") || sharedLink.contains(
                "pin.it"
            ) || sharedLink.contains("pinterest") || sharedLink.contains("/pin") || sharedLink.contains(
                "dailymotion"
            ) || sharedLink.contains("bigo") ||
            sharedLink.contains("likee") ||
            sharedLink.contains("vimeo") ||
            sharedLink.contains("tiktok") ||
            sharedLink.contains("facebook") ||
            sharedLink.contains("fb.") ||
            sharedLink.contains("instagram") ||
            sharedLink.contains("linkedin") ||
            sharedLink.contains("twitter") ||
            sharedLink.contains("x.com")
        ) {
            etSearchView.setText(sharedLink)
        }
        super.onWindowFocusChanged(hasFocus)
    }

    private fun appInstalledOrNot(uri: String): Boolean {
        val pm = packageManager
        var app_installed: Boolean
        try {
            // getPackageInfo throws NameNotFoundException for a package name it cannot find, and
            // that maps to false.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            app_installed = true
        } catch (e: PackageManager.NameNotFoundException) {
            app_installed = false
        }
        return app_installed
    }

    /**
     * With permission granted, it runs the action chosen by PERMISSION_CODE at once: 102 opens
     * downloads, and any other value opens the WhatsApp choice. Otherwise it requests permissions
     * under the same code, so onRequestPermissionsResult can resume that action.
     */
    private fun checkPermission() {
        if (isPermissionsGranted()) {
            if (PERMISSION_CODE == REQUEST_WRITE_PERMISSION_DOWNLOADED) {
                sendToDownloadedActivity()
            } else {
                selectWhatsApp()
            }
        } else {
            val storagePermission: String
            val notificationPermission: String
            // From API 33 the request asks for READ_MEDIA_VIDEO and POST_NOTIFICATIONS; below it,
            // for reading and writing external storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                storagePermission = "android.permission.READ_MEDIA_VIDEO"
                notificationPermission = "android.permission.POST_NOTIFICATIONS"
            } else {
                storagePermission = "android.permission.READ_EXTERNAL_STORAGE"
                notificationPermission = "android.permission.WRITE_EXTERNAL_STORAGE"
            }

            ActivityCompat.requestPermissions(
                this,
                arrayOf(storagePermission, notificationPermission),
                PERMISSION_CODE
            )
        }
    }

    /**
     * Collects download hrefs from the page, skipping "#" placeholders and image links, and passes
     * them as a JSON array string to AndroidInterface.showToast, the bridge added in intial. When
     * nothing matches, showToast is not called. The function returns null, so the evaluate
     * callback normally receives the text "null", and that keeps onExtractScriptResult polling
     * every 2 s until isRetry is false.
     */
    internal fun executeJavaScriptCode(wv: WebView) {
        wv.evaluateJavascript(
            """(function() { var links = document.querySelectorAll('.dl-action a');var extractedLinks = [];links.forEach(function(link) {var href = link.getAttribute('href');if (href !== '#' && !href.includes('/image/')) {extractedLinks.push(href);}});if(extractedLinks.length>0) {AndroidInterface.showToast(JSON.stringify(extractedLinks));}return null;})();"""
        , EvaluateJsCallback(this, wv, 0))
    }

    // Result of the extraction script: while retrying, runs it again 2 s later
    fun onExtractScriptResult(wv: WebView, result: String?) {
            // A new Handler is created for each retry, so handler.removeCallbacks never cancels
            // these posts. The loop ends only when a result arrives while isRetry is false, or
            // when a result is neither value.
            if (isRetry) {
                when (result) {
                    "\"retry\"" -> {
                        Handler().postDelayed({
                            runOnUiThread {
                                executeJavaScriptCode(
                                    wv
                                )
                            }
                        }, 2000L)
                    }

                    "null" -> {
                        Handler().postDelayed({
                            runOnUiThread {
                                executeJavaScriptCode(
                                    wv
                                )
                            }
                        }, 2000L)
                    }
                }
            }
        }
    /**
     * Gathers every link under .download_links and always calls showToast, so a page with no links
     * still sends "[]". The script returns null, so the callback normally sees "null".
     */
    private fun executeJavaScriptForVimeo(wv: WebView) {
        wv.evaluateJavascript(
            """javascript:(function() {    var mp4Links = [];    var links = document.querySelectorAll('.download_links a');    for (var i = 0; i < links.length; i++) {        mp4Links.push(links[i].href);    console.log('mp4Links', links[i].href);    }    AndroidInterface.showToast(JSON.stringify(mp4Links));    return null;})()"""
        , EvaluateJsCallback(this, wv, 1))
    }

    // Result of the Vimeo script: while retrying, runs it again
    fun onVimeoScriptResult(wv: WebView, result: String?) {
            if (isRetry) {
                // A "retry" result reruns the script at once, while "null" waits 2000 ms.
                if ("\"retry\"" == result) {
                    runOnUiThread { executeJavaScriptForVimeo(wv) }
                } else if ("null" == result) {
                    Handler().postDelayed({
                        runOnUiThread {
                            executeJavaScriptForVimeo(
                                wv
                            )
                        }
                    }, 2000L)
                }
            }
        }

    /**
     * Below API 33 notifications need no runtime grant, so it reports true there.
     */
    private fun hasNotificationPermission(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Checks only the read permission for each API level; unlike isPermissionsGranted it ignores
     * write access below 33. onActivityResult uses it after the settings screen.
     */
    private fun hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VIDEO") == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
        }
    }


    /**
     * Returns false when there is no active network, and also when one exists but is not
     * connected.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * Below API 33 both read and write storage must be granted; from 33 only READ_MEDIA_VIDEO
     * counts, the first permission checkPermission requests there.
     */
    private fun isPermissionsGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VIDEO") == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
        }
    }
    /**
     * Looks up the drawer rows and gives each a MainClickListener with its own number. It assigns
     * drawerLayout, which onMenuClick and toggleDrawer read, so it must run after setContentView
     * and before any drawer toggle.
     */
    private fun mClickListener(){

        drawerLayout = findViewById(R.id.drawerLayout)
        navigationView = findViewById(R.id.navigationView)

        btnYoutube = drawerLayout.findViewById(R.id.btnYoutube)
        llRemoveAds = drawerLayout.findViewById(R.id.llRemoveAds)
        llDownloader = drawerLayout.findViewById(R.id.llDownloader)
        llDownload = drawerLayout.findViewById(R.id.llDownload)
        llLanguages = drawerLayout.findViewById(R.id.llLanguages)
        llSettings = drawerLayout.findViewById(R.id.llSettings)
        llMoreApps = drawerLayout.findViewById(R.id.llMoreApps)
        llShare = drawerLayout.findViewById(R.id.llShare)
        llRateUs = drawerLayout.findViewById(R.id.llRateUs)
        llPrivacyPolicy = drawerLayout.findViewById(R.id.llPrivacyPolicy)

        llLanguages.setOnClickListener(MainClickListener(this, 20))
        llRemoveAds.setOnClickListener(MainClickListener(this, 21))
        btnYoutube.setOnClickListener(MainClickListener(this, 22))
        llDownloader.setOnClickListener(MainClickListener(this, 23))
        llDownload.setOnClickListener(MainClickListener(this, 24))
        llSettings.setOnClickListener(MainClickListener(this, 25))
        llMoreApps.setOnClickListener(MainClickListener(this, 26))
        llShare.setOnClickListener(MainClickListener(this, 27))
        llPrivacyPolicy.setOnClickListener(MainClickListener(this, 28))
        llRateUs.setOnClickListener(MainClickListener(this, 29))
    }

        /**
         * Finishes this screen after starting the language screen, so this activity is not left
         * behind it. The "from" extra is set to "drawer".
         */
        fun openLanguages(view: View?) {
            val intent = Intent(this@MainActivity, LanguagesActivity::class.java)
            intent.putExtra("from","drawer")
            startActivity(intent)
            finish() }

        /**
         * The InAppActivity object is built for what its constructor does with the activity,
         * passed twice; no reference to it is kept.
         */
        fun openInAppActivity(view: View?) {
            InAppActivity(
                this@MainActivity,
                this@MainActivity
            )
        }
        /**
         * Opens a fixed channel page through whichever app handles ACTION_VIEW for it.
         */
        fun openYoutubeShorts(view: View?) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    android.net.Uri.parse("https://www.youtube.com/@ExampleChannel/shorts")
                )
            )
        }
        /**
         * Opens the start drawer when it is closed and closes it when it is open; onMenuClick
         * behaves the same way.
         */
        fun toggleDrawer(view: View?) {
            val isOpen = drawerLayout.isDrawerOpen(Gravity.START)
            if (!isOpen) {
                drawerLayout.openDrawer(Gravity.START)
            } else {
                drawerLayout.closeDrawer(Gravity.START)
            }
        }
        /**
         * PERMISSION_CODE is set before checkPermission, so both the immediate path and a later
         * permission result open the downloads screen.
         */
        fun onDownloadDrawerClick(view: View?) {
            PERMISSION_CODE = REQUEST_WRITE_PERMISSION_DOWNLOADED
            checkPermission()
            firebaseEvents.saveEventsAnalytics("MainActivity", "downloadHomeScreen_llDownload_Drawer")
        }
        fun openSettings(view: View?) { startActivity(Intent(this, SettingActivity::class.java)) }
        /**
         * Opens the store's developer listing in whichever app handles the web address.
         */
        fun openDeveloperPage(view: View?) {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        android.net.Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        android.net.Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")
                    )
                )
            }
        }
        /**
         * trimIndent drops the blank first and last lines of the composed text, leaving the
         * recommendation, an empty line and the store link for this package. Any failure while
         * sharing, such as no chooser target, is swallowed.
         */
        fun shareApp(view: View?) {
            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.appname))
                val shareBody = "\n" + getString(R.string.let_me_recommend_you_this_application) + "\n\n"
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    ("\n                        " + shareBody +
                            "https://play.google.com/store/apps/details?id=" + packageName +
                            "\n                        ").trimIndent()
                )
                startActivity(Intent.createChooser(shareIntent, "choose one"))
            } catch (e: Exception) {

            }
        }
        fun openPrivacyPolicy(view: View?) {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                android.net.Uri.parse("https://privacy.example/home")
            )
            startActivity(browserIntent)
        }
        /**
         * Opens this package's store listing by its web address, using packageName so the link
         * follows the installed app id.
         */
        fun openAppOnPlayStore(view: View?) {
            val appPackageName = packageName
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        android.net.Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            } catch (ex: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        android.net.Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }

    /**
     * Shows a full-screen translucent dialog offering the regular and the business app. Each row
     * gets a MainDialogClickListener with its own code and the dialog itself, so the row handler
     * can close it.
     */
    private fun selectWhatsApp() {
        val dialog = Dialog(
            this,
            android.R.style.Theme_Translucent_NoTitleBar
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.setTitle(null)
        dialog.setContentView(R.layout.whatsapp_selection_dialog)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val llWhatsApp = dialog.findViewById<RelativeLayout>(R.id.whatsApp)
        val llWhatsAppBusiness = dialog.findViewById<RelativeLayout>(R.id.businessWhatsApp)
        val linearLayout = dialog.findViewById<LinearLayout>(R.id.mainLayout)
        val cardView = dialog.findViewById<CardView>(R.id.mainCard)
        llWhatsApp.setOnClickListener(MainDialogClickListener(this, dialog, 0))
        llWhatsAppBusiness.setOnClickListener(MainDialogClickListener(this, dialog, 1))
        showSelectionDialog(dialog, linearLayout, cardView)
    }

        /**
         * The dialog closes only after the status screen starts. When the app is missing, the
         * dialog stays open and a toast is shown. The extra value passed is "whatsapp".
         */
        fun openWhatsAppStatus(dialog: Dialog, view: View?) {
            if (appInstalledOrNot("com.whatsapp")) {
                sendUserToStatusSaverActivity("whatsapp")
                dialog.dismiss()
            } else {
                Toast.makeText(
                    this@MainActivity,
                    getString(R.string.whatsapp_is_not_installed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        /**
         * Same flow with package com.whatsapp.w4b and extra value "Business".
         */
        fun openBusinessWhatsAppStatus(dialog: Dialog, view: View?) {
            if (appInstalledOrNot("com.whatsapp.w4b")) {
                sendUserToStatusSaverActivity("Business")
                dialog.dismiss()
            } else {
                Toast.makeText(
                    this@MainActivity,
                    "Whatsapp Business is not installed",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    /**
     * Tapping the outer layout closes the dialog. The empty listener makes the card clickable, so
     * taps inside the card are consumed there instead of falling through to the outer layout.
     */
    private fun showSelectionDialog(dialog: Dialog, linearLayout: LinearLayout, cardView: CardView) {
        linearLayout.setOnClickListener { dialog.dismiss() }
        cardView.setOnClickListener { }
        dialog.show()
    }

    private fun sendUserToStatusSaverActivity(where: String) {
        val intent = Intent(this@MainActivity, StatusSaverActivity::class.java)
        // The "whatsapp" extra carries the value chosen in the dialog.
        intent.putExtra("whatsapp", where)
        startActivity(intent)
    }

    /**
     * Configures webView for the helper pages: JavaScript, DOM storage and the bridge that the
     * injected scripts call. Later assignments win, so the layer type ends as hardware and zoom
     * controls end up displayed, even though software and hidden are set first. The WebView client
     * is attached last.
     */
    fun intial() {
        val webSettings = webView.settings
        // The name "AndroidInterface" must match the object that the evaluated scripts call.
        webView.addJavascriptInterface(MainJsInterface(this), "AndroidInterface")
        webView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        webView.isFocusableInTouchMode = true
        webView.isFocusable = true
        webView.clearCache(true)
        webView.settings.loadsImagesAutomatically = true
        webView.settings.javaScriptEnabled = true
        webView.isVerticalScrollBarEnabled = true
        webView.settings.setSupportZoom(true)
        webView.settings.domStorageEnabled = true
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        webView.settings.setSupportMultipleWindows(true)
        // Removing "; wv" from the user agent string takes the WebView marker out of what the
        // pages receive.
        webView.settings.userAgentString = webView.settings.userAgentString.replace("; wv", "")
        webView.settings.saveFormData = true
        webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null)
        webView.webChromeClient = WebChromeClient()
        // Cached pages are used whenever present, even stale ones; the network is used only on a
        // miss.
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        @Suppress("DEPRECATION")
        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.allowFileAccess = true
        // A scale of 0 leaves the initial zoom to the WebView default, together with overview
        // mode.
        webView.setInitialScale(0)
        webView.requestFocus()
        webView.requestFocusFromTouch()
        webView.settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null)
        webView.clearHistory()
        webView.clearCache(true)
        webView.settings.javaScriptEnabled = true
        @Suppress("DEPRECATION")
        webView.settings.pluginState = WebSettings.PluginState.ON
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.webViewClient = DownloadWebViewClient(
            this
        )
    }

    /**
     * Handles the return from the app settings page, which openAppSettings opened with
     * PERMISSION_CODE as the request code. If storage read access is granted, it resumes the
     * matching action. Otherwise, or for any other code, it closes the permission dialog and shows
     * a toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_WRITE_PERMISSION_DOWNLOADED) {
            if (hasStoragePermission()) {
                permissionDialog.dismiss()
                sendToDownloadedActivity()
            } else {
                permissionDialog.dismiss()
                Toast.makeText(this@MainActivity,"Permission not granted!",Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode == REQUEST_WRITE_PERMISSION_WHATSAPP) {
            if (hasStoragePermission()) {
                permissionDialog.dismiss()
                selectWhatsApp()
            } else {
                permissionDialog.dismiss()
                Toast.makeText(this@MainActivity,"Permission not granted!",Toast.LENGTH_SHORT).show()
            }
        } else {
            permissionDialog.dismiss()
            Toast.makeText(this@MainActivity,"Permission not granted!",Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * While a search shows progress, back cancels it: isOnBack makes sendToVideoPreView drop a
     * late result, and the timeout is removed. Otherwise the exit sheet opens instead of the
     * screen closing.
     */
    override fun onBackPressed() {
        if (llProgress.visibility == View.VISIBLE) {
            isOnBack = true
            handler.removeCallbacks(mRunnable)
            llProgress.visibility = View.GONE
        } else {
            firebaseEvents.saveEventsAnalytics("MainActivity", "downloadHomeScreen_onBackPressed")
            showBottomSheetDialog()
        }
    }
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        // setContentView comes before every lookup below, and billing starts connecting before any
        // ad is loaded.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        firebaseEvents = FirebaseEventLogger(this)
        firebaseEvents.saveEventsAnalytics("MainActivity", "DownloadHome_Screen")
        isInAppPurchased()
        admob = AdManager(this)
        // isDisplay(2, "homescreen") picks the banner: 0 hides the ad area, 2 loads a normal
        // banner, and any other value loads a collapsible one.
        if (getSharedPreferencesClass().isDisplay(2,"homescreen") == 0){
            val txtVAd = findViewById<TextView>(R.id.tvAdArea)
            txtVAd.visibility = View.GONE
        }
        else if (getSharedPreferencesClass().isDisplay(2,"homescreen") == 2) {
            val admobBanner = findViewById<RelativeLayout>(R.id.rlAdmobBanner)
            val txtVAd = findViewById<TextView>(R.id.tvAdArea)
            admob.loadBannerAd(admobBanner, txtVAd, true, true, "MainActivity")
        }else{
            val admobBanner = findViewById<RelativeLayout>(R.id.rlAdmobBanner)
            val txtVAd = findViewById<TextView>(R.id.tvAdArea)
            admob.loadCollapsibleBannerAd(admobBanner, txtVAd, true, true, "MainActivity")
        }
        searchingURL = ""
        // A missing extra gives an empty string, which the clipboard logic treats as no shared
        // link.
        sharedLink = intent.getStringExtra("shared_link") ?: ""
        arrayListDownloadLinks = ArrayList()
        webView = findViewById(R.id.webView)
        llProgress = findViewById(R.id.llProgress)
        etSearchView = findViewById(R.id.etSearchView)
        ivMenu = findViewById(R.id.ivMenu)
        ivDownload = findViewById(R.id.ivDownload)
        btnPaste = findViewById(R.id.btnPaste)
        btnDownload = findViewById(R.id.btnDownload)
        lLFacebook = findViewById(R.id.lLFacebook)
        lLInstagram = findViewById(R.id.lLInstagram)
        lLTwitter = findViewById(R.id.lLTwitter)
        lLTiktok = findViewById(R.id.lLTiktok)
        lLLinkedIn = findViewById(R.id.lLLinkedIn)
        lLStatusSaver = findViewById(R.id.lLStatusSaver)
        llDailymotion = findViewById(R.id.llDailymotion)
        llVimeo = findViewById(R.id.llVimeo)
        llPinterest = findViewById(R.id.llPinterest)
        llLikee = findViewById(R.id.llLikee)
        llBigo = findViewById(R.id.llBigo)
        llSnackVideo = findViewById(R.id.llSnackVideo)
        llSearch = findViewById(R.id.llSearch)
       // Hides the quick downloader box when isDisplay(1, "quick_downloader") returns 0.
       if (getSharedPreferencesClass().isDisplay(1,"quick_downloader") == 0)
           llSearch.visibility = View.GONE

        // Lets the helper pages start media playback without a user gesture; it is set before
        // intial applies the rest of the settings.
        webView.settings.mediaPlaybackRequiresUserGesture = false
        intial()

        // handler must exist before any download click, since onDownloadClick and
        // sendToVideoPreView use it for the timeout.
        handler = Handler()

        // The empty listener makes the progress overlay consume taps, so the views under it cannot
        // be clicked during a search.
        llProgress.setOnClickListener { }
        // Each control gets a MainClickListener with its own number, and the listener calls back
        // through the companion's static methods.
        ivMenu.setOnClickListener(MainClickListener(this, 9))
        ivDownload.setOnClickListener(MainClickListener(this, 10))
        btnPaste.setOnClickListener(MainClickListener(this, 11))
        btnDownload.setOnClickListener(MainClickListener(this, 12))
        lLFacebook.setOnClickListener(MainClickListener(this, 13))
        lLInstagram.setOnClickListener(MainClickListener(this, 14))
        lLTwitter.setOnClickListener(MainClickListener(this, 15))
        lLTiktok.setOnClickListener(MainClickListener(this, 16))
        lLLinkedIn.setOnClickListener(MainClickListener(this, 17))
        lLStatusSaver.setOnClickListener(MainClickListener(this, 2))
        llDailymotion.setOnClickListener(MainClickListener(this, 3))
        llVimeo.setOnClickListener(MainClickListener(this, 4))
        llPinterest.setOnClickListener(MainClickListener(this, 5))
        llLikee.setOnClickListener(MainClickListener(this, 6))
        llBigo.setOnClickListener(MainClickListener(this, 7))
        llSnackVideo.setOnClickListener(MainClickListener(this, 8))
        // Runs last: it wires the drawer rows and may ask for the notification permission.
        setupDrawerAndNotifications()
    }

        fun onMenuClick(view: View?) {
            val isOpen = drawerLayout.isDrawerOpen(Gravity.START)
            if (!isOpen) {
                drawerLayout.openDrawer(Gravity.START)
            } else {
                drawerLayout.closeDrawer(Gravity.START)
            }
        }
        /**
         * Same routing as the drawer's downloads row, logged under a different event name.
         */
        fun onMyDownloadsClick(view: View?) {
            PERMISSION_CODE = REQUEST_WRITE_PERMISSION_DOWNLOADED
            checkPermission()
            firebaseEvents.saveEventsAnalytics("MainActivity", "downloadHomeScreen_myDownloads")
        }
        fun onPasteClick(view: View?) {
            firebaseEvents.saveEventsAnalytics("MainActivity", "downloadHomeScreen_paste")
            pasteData()
        }
        /**
         * Starts a search. It takes the first link from the field, shows the progress overlay and
         * routes by the first site marker that matches. Most branches load a helper page or the
         * link itself in webView and leave the rest to DownloadWebViewClient and the scripts;
         * LinkedIn is fetched directly. isOnBack and isTimeOver are cleared so this search can
         * deliver its result.
         */
        fun onDownloadClick(view: View?) {
            isFirstTime = true
            if (isNetworkAvailable()) {
                // extractLink returns null for text without an http or https link; the elvis turns
                // that into "", which the next check rejects.
                searchingURL = extractLink(etSearchView.text.toString()) ?: ""
                Log.i("MainActivity_downLoad_click", "" + searchingURL)
                if (searchingURL != "") {
                    firebaseEvents.saveEventsAnalytics("MainActivity", "downloadHomeScreen_myDownloads")
                    isOnBack = false
                    isTimeOver = false
                    llProgress.visibility = View.VISIBLE
                    // Emptying sharedLink lets later pastes and focus changes use the clipboard
                    // again.
                    sharedLink = ""
                    // Order matters: a link containing several markers takes the first branch, so
                    // one mentioning both tiktok and instagram goes to the tiktok page.
                    when {
                        searchingURL.contains("tiktok") -> {
                            webView.loadUrl("https://savett.cc/en/")
                        }

                        searchingURL.contains("instagram") -> {
                            webView.loadUrl("https://snapinsta.app/")
                            // Only this branch arms the 30 000 ms timeout. When it fires,
                            // mRunnable hides the progress and blocks any later result.
                            handler.postDelayed(mRunnable, 30000L)
                        }

                        searchingURL.contains("facebook")
                                || searchingURL.contains("fb.") -> {
                            isSubmit = false
                            webView.loadUrl("https://fdown.net/")
                        }

                        searchingURL.contains("twitter")
                                || searchingURL.contains("x.com")
                                || searchingURL.contains("twimg") -> {
                            webView.loadUrl("https://x2twitter.com/en")
                        }

                        // No page is loaded here; downLoadLinkedIn fetches the post in a
                        // coroutine.
                        searchingURL.contains("linkedin") -> {
                            downLoadLinkedIn(searchingURL)
                        }

                        searchingURL.contains("vimeo") -> {
                            isSubmit = false
                            webView.loadUrl("https://savevideo.me/en/")
                        }

                        // Bigo and Likee links are opened as they are instead of through a helper
                        // page.
                        searchingURL.contains("bigo") -> {
                            webView.loadUrl(searchingURL)
                        }

                        searchingURL.contains("dailymotion") -> {
                            webView.loadUrl("https://en.savefrom.net/391GA/")
                        }

                        searchingURL.contains("likee") -> {
                            webView.loadUrl(searchingURL)
                        }

                        searchingURL.contains("snackvideo") -> {
                            isSubmit = false
                            webView.loadUrl("https://getsnackvideo.com/")
                        }

                        searchingURL.contains("/pin") || searchingURL.contains("pin.it")
                                || searchingURL.contains("pinterest") -> {
                            webView.loadUrl("https://pinterestdownloader.com/")
                        }

                        else -> {
                            firebaseEvents.saveEventsAnalytics("MainActivity", "downloadHomeScreen_invalid_url")
                            llProgress.visibility = View.GONE
                            Toast.makeText(this, getString(R.string.invalid_URL), Toast.LENGTH_SHORT).show()
                            etSearchView.setText("")
                        }
                    }
                } else {
                    // Text without a link leaves the field as it is and only asks for a URL.
                    firebaseEvents.saveEventsAnalytics("MainActivity", "downloadHomeScreen_empty_url")
                    llProgress.visibility = View.GONE
                    Toast.makeText(this, getString(R.string.paste_URL), Toast.LENGTH_SHORT).show()
                }
            } else {
                llProgress.visibility = View.GONE
                Toast.makeText(this, getString(R.string.no_internet_connection_found), Toast.LENGTH_SHORT).show()
            }
        }
        /**
         * While isFirstClick is set, the ad loads first and its callback continues the flow;
         * otherwise the URL screen opens with key "Facebook". The platform tiles below follow the
         * same pattern with their own keys.
         */
        fun onFacebookClick(view: View?) {
            if (isFirstClick) {
                loadInterstitialAd("Facebook")
            } else {
                sendToURLActivity("Facebook")
            }
        }
        /**
         * Users with ads enabled must go through the reward dialog first; others go straight to
         * the Instagram web screen.
         */
        fun onInstagramClick(view: View?) {
            if (getSharedPreferencesClass().getShowAds()) {
                    showAdDialog(true)
            } else {
                sendToTwitterActivity(true)
            }
        }

        /**
         * Same as Instagram, but false selects the generic WebView downloader screen.
         */
        fun onXClick(view: View?) {
            if (getSharedPreferencesClass().getShowAds()) {
                showAdDialog(false)
            } else {
                sendToTwitterActivity(false)
            }
        }
        fun onTikTokClick(view: View?) {
            if (isFirstClick) {
                loadInterstitialAd("TikTok")
            } else {
                sendToURLActivity("TikTok")
            }
        }
        fun onLinkedInClick(view: View?) {
            if (isFirstClick) {
                loadInterstitialAd("LinkedIn")
            } else {
                sendToURLActivity("LinkedIn")
            }
        }
        /**
         * Sets the WhatsApp code, so the status saver choice opens once storage access is granted.
         */
        fun onStatusSaverClick(view: View?) {
            PERMISSION_CODE = REQUEST_WRITE_PERMISSION_WHATSAPP
            checkPermission()
            firebaseEvents.saveEventsAnalytics("MainActivity", "downloadHomeScreen_StatusSaver")
        }
        fun onDailymotionClick(view: View?) {
            if (isFirstClick) {
                loadInterstitialAd("Dailymotion")
            } else {
                sendToURLActivity("Dailymotion")
            }
        }
        fun onVimeoClick(view: View?) {
           if (isFirstClick) {
               loadInterstitialAd("Vimeo")
           } else {
                sendToURLActivity("Vimeo")
           }
        }

        fun onPinterestClick(view: View?) {
           if (isFirstClick) {
               loadInterstitialAd("Pinterest")
           } else {
               sendToURLActivity("Pinterest")
           }
        }
        fun onLikeeClick(view: View?) {
           if (isFirstClick) {
               loadInterstitialAd("Likee")
           } else {
               sendToURLActivity("Likee")
           }
        }
        fun onBigoClick(view: View?) {
            if (isFirstClick) {
                loadInterstitialAd("Bigo")
            } else {
                sendToURLActivity("Bigo")
            }
        }
        fun onSnackVideoClick(view: View?) {
            if (isFirstClick) {
                loadInterstitialAd("SnackVideo")
            } else {
                sendToURLActivity("SnackVideo")
            }
        }
    /**
     * Request code 300 is filtered out at the top of onRequestPermissionsResult, so a notification
     * answer never triggers a storage action or the settings dialog.
     */
    private fun setupDrawerAndNotifications() {
        mClickListener()
        if (!hasNotificationPermission()) {
            ActivityCompat.requestPermissions(
                this, arrayOf("android.permission.POST_NOTIFICATIONS"), 300
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is read, and that is the storage read permission, which
        // checkPermission lists first.
        val permissionGranted =
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED

        if (requestCode == 300) {
            return
        }

        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                if (permissionGranted) {
                    // 102 opens downloads and 101 the WhatsApp choice. A denial or any other code
                    // shows the dialog that points to app settings.
                    when (requestCode) {
                        REQUEST_WRITE_PERMISSION_DOWNLOADED -> sendToDownloadedActivity()
                        REQUEST_WRITE_PERMISSION_WHATSAPP -> selectWhatsApp()
                        else -> showPermissionDialog()
                    }
                } else {
                    showPermissionDialog()
                }
            }
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
                if (permissionGranted) {
                    when (requestCode) {
                        REQUEST_WRITE_PERMISSION_DOWNLOADED -> sendToDownloadedActivity()
                        REQUEST_WRITE_PERMISSION_WHATSAPP -> selectWhatsApp()
                        else -> showPermissionDialog()
                    }
                } else {
                    showPermissionDialog()
                }
            }
            else -> showPermissionDialog()
        }
    }

    /**
     * Refreshes the field from the clipboard and re-enables script retries, which
     * sendToVideoPreView turned off. It then wipes the WebView's form data, history, page, cache
     * and SSL choices before the next search.
     */
    override fun onResume() {
        super.onResume()
        pasteData()
        isRetry = true
        webView.clearFormData()
        webView.clearHistory()
        webView.clearView()
        webView.clearCache(true)
        webView.clearSslPreferences()
    }

    /**
     * Hides the soft keyboard, then reads the first item of a plain-text clip. coerceToText
     * replaces the raw text whenever it returns something, and any exception leaves an empty
     * string. An empty or missing paste leaves the field untouched. Otherwise the field shows
     * sharedLink if one was received, else the clipboard text; with sharedLink empty and "abc"
     * copied, it shows "abc".
     */
    fun pasteData() {
        val view = currentFocus

        if (view != null) {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
        var item: ClipData.Item
        val clipboard = this.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        var pasteData: String? = null
        if (clipboard.hasPrimaryClip()) {
            val clipData = clipboard.primaryClip

            // Clips whose description lacks the plain-text MIME type are skipped entirely.
            if (clipData!!.description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                try {
                    item = clipData.getItemAt(0)
                    if (item.text != null) {
                        pasteData = item.text.toString()
                    }
                    if (item.coerceToText(this) != null) {
                        pasteData = item.coerceToText(this).toString()
                    }
                } catch (e: Exception) {
                    Log.e("Error", e.toString())
                    pasteData = ""
                }

            }
        }

        if (!TextUtils.isEmpty(pasteData)) {
            if (sharedLink == "") {
                etSearchView.setText(pasteData)
            } else {
                etSearchView.setText(sharedLink)
            }
        }
    }

    /**
     * isInsta picks both the analytics event and the target: InstagramWebActivity for true,
     * WebViewDownloaderActivity for false.
     */
    fun sendToTwitterActivity(isInsta : Boolean) {
        firebaseEvents.saveEventsAnalytics(
            "MainActivity",
            when (isInsta) {
                true -> "downloadHomeScreen_Instagram"
                false -> "downloadHomeScreen_X"
            }
        )
        val intent = if (isInsta)
            Intent(this@MainActivity, InstagramWebActivity::class.java)
        else
            Intent(this@MainActivity, WebViewDownloaderActivity::class.java)
        startActivity(intent)
    }

    /**
     * The key names the analytics event, so "Vimeo" logs "downloadHomeScreen_Vimeo", and it is
     * also passed as the "key" extra.
     */
    fun sendToURLActivity(key: String) {
        firebaseEvents.saveEventsAnalytics("MainActivity", "downloadHomeScreen_$key")
        val intent = Intent(this@MainActivity, URLActivity::class.java)
        intent.putExtra("key", key)
        startActivity(intent)
    }

    /**
     * Delivers a search result at most once. It runs only while neither the timeout nor back has
     * ended the search, then sets isTimeOver, so a second call from another script result does
     * nothing. It also stops retries, cancels the timeout and hides the progress on the UI thread.
     */
    fun sendToVideoPreView() {
        if (!isTimeOver && !isOnBack) {
            isRetry = false
            handler.removeCallbacks(mRunnable)
            runOnUiThread(MainProgressHider(this))
            isTimeOver = true
            val intent = Intent(this@MainActivity, ShowVideoActivity::class.java)
            val args = Bundle()
            // The list goes inside a Bundle under "BUNDLE", keyed "ARRAYLIST". ArrayList is
            // Serializable, which putSerializable needs.
            args.putSerializable("ARRAYLIST", arrayListDownloadLinks)
            intent.putExtra("BUNDLE", args)
            startActivity(intent)
        }
    }

    /**
     * Like sendToURLActivity, but it opens WebViewDownloaderActivity with the key.
     */
    fun sendToWebViewActivity(key: String) {
        firebaseEvents.saveEventsAnalytics("MainActivity", "downloadHomeScreen_$key")
        val intent = Intent(this@MainActivity, WebViewDownloaderActivity::class.java)
        intent.putExtra("key", key)
        startActivity(intent)
    }

    private fun sendToDownloadedActivity() {
        val intent = Intent(this@MainActivity, DownloadedVideoActivity::class.java)
        startActivity(intent)
    }
    /**
     * setLanguage runs before the layout is inflated. The dialog is kept in rewardDialog so
     * dismissRewardDialog can close it. Watching starts loading a rewarded ad without closing this
     * dialog, while the cross and upgrade buttons go through MainClickListener.
     */
    private fun showAdDialog(isInsta : Boolean) {
        setLanguage()
        rewardDialog = Dialog(this)
        rewardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        rewardDialog.setCancelable(true)
        rewardDialog.setCanceledOnTouchOutside(true)
        rewardDialog.setContentView(R.layout.rewarded_layout)
        val window = rewardDialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        if (window != null) {
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        if (window != null) {
            window.setGravity(Gravity.CENTER)
        }
        rewardDialog.show()
        val watchAdBtn: TextView = rewardDialog.findViewById(R.id.btnWatchAd)
        val crossBtn: ImageView = rewardDialog.findViewById(R.id.ivCross)
        val upgradeBtn: TextView = rewardDialog.findViewById(R.id.btnGetPremium)
        watchAdBtn.setOnClickListener {
            loadRewardedInterstitialAd(isInsta)
        }
        crossBtn.setOnClickListener(MainClickListener(this, 0))
        upgradeBtn.setOnClickListener(MainClickListener(this, 1))
    }

    fun dismissRewardDialog(view: View?) { rewardDialog.dismiss() }

        fun openInAppPurchase(view: View?) {
            InAppActivity(
                this@MainActivity,
                this@MainActivity
            )
        }
    /**
     * findViewById!! means the layout must define all four ids, or opening the sheet throws.
     */
    private fun showBottomSheetDialog() {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.SheetDialog)
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_exit_dialog_layout)
        val cancelDialog: TextView = bottomSheetDialog.findViewById(R.id.cancelDialog)!!
        val quitDialog: TextView = bottomSheetDialog.findViewById(R.id.quitDialog)!!
        val feedbackDialog: TextView = bottomSheetDialog.findViewById(R.id.feedbackDialog)!!
        val rateUsDialog: TextView = bottomSheetDialog.findViewById(R.id.rateUsDialog)!!
        feedbackDialog.setOnClickListener(MainClickListener(this, 18))
        rateUsDialog.setOnClickListener(MainClickListener(this, 19))
        showExitSheet(bottomSheetDialog, cancelDialog, quitDialog)
    }

        /**
         * setPackage limits the intent to one mail app, and an ActivityNotFoundException on start
         * is ignored. Subject and body start empty.
         */
        fun sendFeedbackEmail(view: View?) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
            intent.putExtra(Intent.EXTRA_SUBJECT, "")
            intent.putExtra(Intent.EXTRA_TEXT, "")
            intent.type = "text/html"
            intent.setPackage("com.google.android.gm")
            try {
                startActivity(Intent.createChooser(intent, getString(R.string.send_mail)))
            } catch (ex: ActivityNotFoundException) {

            }
        }
        /**
         * Tries the market scheme first and falls back to the web listing when no app handles it.
         */
        fun openRatePage(view: View?) {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        android.net.Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        android.net.Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        }
    /**
     * Quit closes the sheet, finishes this activity and those below it with the same affinity,
     * then ends the process with System.exit(0).
     */
    private fun showExitSheet(bottomSheetDialog: BottomSheetDialog, cancelDialog: TextView, quitDialog: TextView) {
        cancelDialog.setOnClickListener { bottomSheetDialog.dismiss() }
        quitDialog.setOnClickListener {
            bottomSheetDialog.dismiss()
            finish()
            finishAffinity()
            System.exit(0)
        }
        bottomSheetDialog.show()
    }

    fun downLoadLinkedIn(url: String) {
        // GlobalScope on the IO dispatcher, so the fetch is not cancelled when the activity is
        // destroyed.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                FetchLinkedInLinkCoroutine(url, this@MainActivity).run()
            } catch (e: Exception) {
                // A failed fetch or a page without video data ends the search as the timeout does
                runOnUiThread(mRunnable)
            }
        }
    }
    /**
     * Non-cancelable full-screen dialog. Each call creates a new one and stores it in
     * permissionDialog, which onActivityResult and the button handlers later dismiss.
     */
    private fun showPermissionDialog() {
        permissionDialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = permissionDialog.window!!
        window.setGravity(Gravity.CENTER)
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        permissionDialog.setContentView(R.layout.permission_dialog)
        permissionDialog.setCancelable(false)
        permissionDialog.setCanceledOnTouchOutside(false)
        val btnCancel: TextView = permissionDialog.findViewById(R.id.btnCancel)
        val btnSetting: TextView = permissionDialog.findViewById(R.id.btnSetting)
        btnCancel.setOnClickListener(PermissionDialogClickListener(this, 0))
        btnSetting.setOnClickListener(PermissionDialogClickListener(this, 1))
        permissionDialog.show()
    }

        fun dismissPermissionDialog(view: View?) {
            permissionDialog.dismiss()
        }
        /**
         * Opens this app's system settings page. Using PERMISSION_CODE as the request code lets
         * onActivityResult resume the action that needed permission.
         */
        fun openAppSettings(view: View?) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivityForResult(intent, PERMISSION_CODE)
        }

    /**
     * Returns the first run of non-space characters starting with http or https, or null. The
     * greedy \S+ backs off until the match ends at a word boundary, so trailing non-word
     * characters, such as a full stop or a final slash, are left out.
     */
    fun extractLink(text: String): String? {
        val regex = "\\bhttps?://\\S+\\b"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(text)
        return if (matcher.find()) {
            matcher.group()
        } else {
            null
        }
    }

    /**
     * Ends a search without a result; the Instagram timeout and a failed LinkedIn fetch run it.
     * Setting isTimeOver makes any later sendToVideoPreView call do nothing. It changes
     * llProgress, so it must run on the UI thread.
     */
    var mRunnable: Runnable = Runnable {
        isTimeOver = true
        llProgress.visibility = View.GONE
    }

    companion object {
        // Static entry points for the listener classes (MainClickListener, PermissionDialogClickListener,
        // MainListCallback, MainViewRunnable, EvaluateJsCallback): each runs the member named alike
        @JvmStatic fun dismissRewardDialog(activity: MainActivity, view: View?) = activity.dismissRewardDialog(view)
        @JvmStatic fun openInAppPurchase(activity: MainActivity, view: View?) = activity.openInAppPurchase(view)
        @JvmStatic fun onStatusSaverClick(activity: MainActivity, view: View?) = activity.onStatusSaverClick(view)
        @JvmStatic fun onDailymotionClick(activity: MainActivity, view: View?) = activity.onDailymotionClick(view)
        @JvmStatic fun onVimeoClick(activity: MainActivity, view: View?) = activity.onVimeoClick(view)
        @JvmStatic fun onPinterestClick(activity: MainActivity, view: View?) = activity.onPinterestClick(view)
        @JvmStatic fun onLikeeClick(activity: MainActivity, view: View?) = activity.onLikeeClick(view)
        @JvmStatic fun onBigoClick(activity: MainActivity, view: View?) = activity.onBigoClick(view)
        @JvmStatic fun onSnackVideoClick(activity: MainActivity, view: View?) = activity.onSnackVideoClick(view)
        @JvmStatic fun onMenuClick(activity: MainActivity, view: View?) = activity.onMenuClick(view)
        @JvmStatic fun onMyDownloadsClick(activity: MainActivity, view: View?) = activity.onMyDownloadsClick(view)
        @JvmStatic fun onPasteClick(activity: MainActivity, view: View?) = activity.onPasteClick(view)
        @JvmStatic fun onDownloadClick(activity: MainActivity, view: View?) = activity.onDownloadClick(view)
        @JvmStatic fun onFacebookClick(activity: MainActivity, view: View?) = activity.onFacebookClick(view)
        @JvmStatic fun onInstagramClick(activity: MainActivity, view: View?) = activity.onInstagramClick(view)
        @JvmStatic fun onXClick(activity: MainActivity, view: View?) = activity.onXClick(view)
        @JvmStatic fun onTikTokClick(activity: MainActivity, view: View?) = activity.onTikTokClick(view)
        @JvmStatic fun onLinkedInClick(activity: MainActivity, view: View?) = activity.onLinkedInClick(view)
        @JvmStatic fun sendFeedbackEmail(activity: MainActivity, view: View?) = activity.sendFeedbackEmail(view)
        @JvmStatic fun openRatePage(activity: MainActivity, view: View?) = activity.openRatePage(view)
        @JvmStatic fun openLanguages(activity: MainActivity, view: View?) = activity.openLanguages(view)
        @JvmStatic fun openInAppActivity(activity: MainActivity, view: View?) = activity.openInAppActivity(view)
        @JvmStatic fun openYoutubeShorts(activity: MainActivity, view: View?) = activity.openYoutubeShorts(view)
        @JvmStatic fun toggleDrawer(activity: MainActivity, view: View?) = activity.toggleDrawer(view)
        @JvmStatic fun onDownloadDrawerClick(activity: MainActivity, view: View?) = activity.onDownloadDrawerClick(view)
        @JvmStatic fun openSettings(activity: MainActivity, view: View?) = activity.openSettings(view)
        @JvmStatic fun openDeveloperPage(activity: MainActivity, view: View?) = activity.openDeveloperPage(view)
        @JvmStatic fun shareApp(activity: MainActivity, view: View?) = activity.shareApp(view)
        @JvmStatic fun openPrivacyPolicy(activity: MainActivity, view: View?) = activity.openPrivacyPolicy(view)
        @JvmStatic fun openAppOnPlayStore(activity: MainActivity, view: View?) = activity.openAppOnPlayStore(view)
        @JvmStatic fun dismissPermissionDialog(activity: MainActivity, view: View?) = activity.dismissPermissionDialog(view)
        @JvmStatic fun openAppSettings(activity: MainActivity, view: View?) = activity.openAppSettings(view)

        /**
         * These forward to the listener fields, so a call here changes the show-ads setting
         * exactly as the billing library's own callback would.
         */
        @JvmStatic fun onPurchasesUpdated(activity: MainActivity, billingResult: BillingResult, purchases: List<Purchase>?) =
            activity.purchasesUpdatedListener.onPurchasesUpdated(billingResult, purchases)
        @JvmStatic fun onSubscriptionsQueried(activity: MainActivity, billingResult: BillingResult, list: List<Purchase>) =
            activity.listenerSUBS.onQueryPurchasesResponse(billingResult, list)
        @JvmStatic fun onInAppQueryResult(activity: MainActivity, billingResult: BillingResult, list: List<Purchase>) =
            activity.listenerInApp.onQueryPurchasesResponse(billingResult, list)

        /**
         * runVimeoScript and runVimeoScriptLater both run the Vimeo script directly, as
         * runExtractScript and runExtractScriptLater do for the extraction script. The post
         * variants queue a MainViewRunnable on the UI thread.
         */
        @JvmStatic fun runVimeoScript(activity: MainActivity, wv: WebView) = activity.executeJavaScriptForVimeo(wv)
        @JvmStatic fun postVimeoScriptOnUiThread(activity: MainActivity, wv: WebView) = activity.runOnUiThread(MainViewRunnable(activity, wv, 3))
        @JvmStatic fun runVimeoScriptLater(activity: MainActivity, wv: WebView) = activity.executeJavaScriptForVimeo(wv)
        @JvmStatic fun postScriptOnUiThread(activity: MainActivity, wv: WebView) = activity.runOnUiThread(MainViewRunnable(activity, wv, 6))
        @JvmStatic fun postExtractScriptOnUiThread(activity: MainActivity, wv: WebView) = activity.runOnUiThread(MainViewRunnable(activity, wv, 5))
        @JvmStatic fun runExtractScriptLater(activity: MainActivity, wv: WebView) = activity.executeJavaScriptCode(wv)
        @JvmStatic fun runExtractScript(activity: MainActivity, wv: WebView) = activity.executeJavaScriptCode(wv)

        @JvmStatic fun onExtractScriptResult(activity: MainActivity, wv: WebView, result: String?) = activity.onExtractScriptResult(wv, result)
        @JvmStatic fun onVimeoScriptResult(activity: MainActivity, wv: WebView, result: String?) = activity.onVimeoScriptResult(wv, result)
    }
}
