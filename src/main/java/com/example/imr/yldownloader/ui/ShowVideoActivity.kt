/*
 * Previews the first link of a list passed in the intent, a video in ExoPlayer or an image in a
 * zoomable PhotoView, and lists every link in a DownloadAdapter for download. Tapping a row stores
 * its index in position and starts a permission chain. Below Android 13 that chain first asks for
 * read access under request code 90, then checkPermission asks under REQUEST_WRITE_PERMISSION.
 * Once access is held, control goes either straight to sendToDownloadedActivity or through
 * loadInterstitialAd's progress dialog. sendToDownloadedActivity opens the downloaded-files screen
 * and stores the link on an IO coroutine. The companion functions take the activity as a parameter
 * so outside listeners can reach its private state.
 */
package com.example.imr.yldownloader.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.imr.yldownloader.R
import com.example.imr.yldownloader.adapters.DownloadAdapter
import com.example.imr.yldownloader.ads.AdManager
import com.example.imr.yldownloader.ads.FirebaseEventLogger
import com.example.imr.yldownloader.ads.InterstitialAdManager
import com.github.chrisbanes.photoview.PhotoView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.ArrayList
import java.util.Date

/**
 * Screen state is shared between lifecycle callbacks, permission callbacks and the companion
 * functions, so most fields are mutable properties rather than locals.
 */
class ShowVideoActivity : BaseActivity() {
    var videoURL: String = ""
    lateinit var arrayListLinks: ArrayList<String>
    lateinit var exoPlayerView: PlayerView
    lateinit var imageView : PhotoView
    lateinit var ivBack: ImageView
    lateinit var exoPlayer: ExoPlayer
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: DownloadAdapter
    /**
     * One code serves both the runtime permission request and the app-settings activity result, so
     * onRequestPermissionsResult and onActivityResult both match on it.
     */
    var REQUEST_WRITE_PERMISSION = 101
    lateinit var permissionDialog: Dialog
    lateinit var firebaseEvents: FirebaseEventLogger
    lateinit var download: TextView
    lateinit var progressBar: ProgressBar
    private var rewardedInterstitialAd: com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd? = null
    lateinit var admobs: AdManager
    /**
     * Set once from the first link in onCreate; generateFileName later uses it to force a ".mp4"
     * extension on whichever link is downloaded.
     */
    var isVideo = false
    /**
     * Set when the interstitial path starts, so the next onResume knows to call showInApp once.
     */
    var isClicked = false
    /**
     * Index of the tapped row, written by the adapter lambda and read by sendToDownloadedActivity
     * to pick both the link and its file name.
     */
    var position = 0

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_video)
        firebaseEvents = FirebaseEventLogger(this)
        firebaseEvents.saveEventsAnalytics("ShowVideoActivity","VideoDownloadOptions_Screen")
        arrayListLinks = arrayListOf()
        val args = intent.getBundleExtra("BUNDLE")
        // The intent must carry a "BUNDLE" extra holding a non-empty ArrayList<String> under
        // "ARRAYLIST", because index 0 is read below.
        arrayListLinks = args!!.getSerializable("ARRAYLIST") as ArrayList<String>
        admobs = AdManager(this)
        // A value of 0 hides the ad area, 2 loads a standard banner, and any other value loads a
        // collapsible banner.
        if (sharedPreferencesClass.isDisplay(2, "video_resolution") == 0) {
            findViewById<TextView>(R.id.tvAdArea).visibility = View.GONE
        } else if (sharedPreferencesClass.isDisplay(2, "video_resolution") == 2) {
            val rlAdmobBanner = findViewById<RelativeLayout>(R.id.rlAdmobBanner)
            val tvAdArea = findViewById<TextView>(R.id.tvAdArea)
            admobs.loadBannerAd(rlAdmobBanner, tvAdArea, false, false,"")
        } else {
            val rlAdmobBanner = findViewById<RelativeLayout>(R.id.rlAdmobBanner)
            val tvAdArea = findViewById<TextView>(R.id.tvAdArea)
            admobs.loadCollapsibleAd(rlAdmobBanner, tvAdArea)
        }

        exoPlayerView = findViewById(R.id.idExoPlayerVIew)
        imageView = findViewById(R.id.image)
        progressBar = findViewById(R.id.progressbar)
        // With isVideo false the extension comes from the link's suffix. For example, "…/pic.JPG"
        // gives ".jpg" and is shown as an image, while a link with no listed suffix falls to
        // ".mp4" and is played.
        val isVideo = generateFileName(arrayListLinks[0], false).endsWith(".mp4")
        if (isVideo) {
            this.isVideo = true
            exoPlayerView.visibility = View.VISIBLE
            imageView.visibility = View.GONE
            playVideo()
        } else {
            this.isVideo = false
            exoPlayerView.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            Glide.with(this)
                .load(arrayListLinks[0])
                .into(imageView)
        }
        ivBack = findViewById(R.id.ivBack)
        // The back arrow is turned around for the right-to-left Arabic layout.
        if (sharedPreferencesClass.getLocaleLanguageCode() == "ar") {
            ivBack.rotation = 180f
        }
        videoURL = arrayListLinks[0]
        ivBack.setOnClickListener(ShowVideoClickListener(this, 2))

        // Only a video link builds the player in onCreate; an image link has none yet.
        if (::exoPlayer.isInitialized) exoPlayer.addListener(object : Player.Listener {

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                if (isPlaying) {
                    if (progressBar.visibility == View.VISIBLE) {
                        progressBar.visibility = View.GONE
                    }
                } else {
                    if (progressBar.visibility == View.GONE) {
                        progressBar.visibility = View.VISIBLE
                    }
                }
            }

        })

        recyclerView = findViewById(R.id.resolution_recycler)

        //------------------------ Recycler View Code ------------------------------//
        Handler().postDelayed({

            // This block runs 500 ms after onCreate, on the looper of the thread that made the
            // Handler, which is the main thread here.
            recyclerView.layoutManager = LinearLayoutManager(this)

            adapter = DownloadAdapter(this, this, arrayListLinks)

            recyclerView.adapter = adapter

            // The adapter reports the tapped row's index; it is kept in a field because the
            // permission callbacks that finish the flow receive no position.
            adapter.setDownloadLambda { position: Int ->
                this.position = position
                // Results for request code 90 reach onRequestPermissionsResult, where a grant goes
                // on to checkPermission and a refusal opens the settings dialog.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        90
                    )
                } else {
                    checkPermission()
                }
            }
        }, 500)
    }


    private fun playVideo() {

        try {
            // The player of an earlier resume is let go before its replacement is built
            if (::exoPlayer.isInitialized) exoPlayer.release()
            // The player is built from the first link only, whichever row is later tapped.
            exoPlayer = ExoPlayer.Builder(this)
                .setMediaSourceFactory(DefaultMediaSourceFactory(this))
                .build()
            val uri =
                Uri.parse(arrayListLinks[0])
            val mediaItem = MediaItem.fromUri(uri)
            exoPlayer.setMediaItem(mediaItem)
            exoPlayerView.player = exoPlayer
            exoPlayer.addListener(ShowVideoPlayerListener(this))
            exoPlayer.prepare()
            // Prepared but paused, so playback waits for the user; the listener in onCreate shows
            // the progress bar while not playing.
            exoPlayer.playWhenReady = false
        } catch (e: Exception) {
        }
    }

    fun checkPermission() {

            // isPermissionsGranted also requires write access below Android 13, so a user who
            // granted only read access under code 90 is asked again here.
            if (isPermissionsGranted()) {
                // The interstitial path is taken only when ads are enabled and isDisplay(1,
                // "videoResolutionInterstitial") is 1; otherwise the download screen opens directly.
                if (sharedPreferencesClass.getShowAds() && sharedPreferencesClass.isDisplay(
                        1,
                        "videoResolutionInterstitial"
                    ) == 1
                ) {
                    loadInterstitialAd()
                } else {
                    sendToDownloadedActivity()
                }
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // On Android 13 and later, media and notification permissions are
                        // requested. onRequestPermissionsResult judges only the first result,
                        // READ_MEDIA_VIDEO.
                        arrayOf(
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                    } else {
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    },
                    REQUEST_WRITE_PERMISSION
                )
            }
    }


    @SuppressLint("SuspiciousIndentation")
    private fun sendToDownloadedActivity() {
            // Playback is paused before the next screen covers this one.
            exoPlayer.pause()
        val intent = Intent(this, DownloadedVideoActivity::class.java)
        intent.putExtra("isFromResolution", true)
        startActivity(intent)
        // The name is built on the main thread before the coroutine starts, using the current
        // isVideo and position, so both are fixed for this download.
        val fileName = generateFileName(arrayListLinks[position], isVideo)
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // The link is stored with its generated name, then AddToDownloadListCoroutine runs
                // with that same name, in this order on the IO dispatcher.
                val dataBaseHandlerVideo = DataBaseHandlerVideo(this@ShowVideoActivity)
                dataBaseHandlerVideo.addLink(arrayListLinks[position], fileName, "")
                AddToDownloadListCoroutine(this@ShowVideoActivity, fileName).run()
            } catch (e: Exception) {
                // Toasts must be shown from the main looper, so the error message is posted there
                // from the IO coroutine.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@ShowVideoActivity, e.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun generateFileName(link: String, isVideo: Boolean): String {
        // The first matching branch wins and every suffix test ignores case. ".mp3" is tested
        // before isVideo, so an mp3 link keeps ".mp3" even for a video screen. For example,
        // "…/a.PNG" with isVideo false gives ".png".
        val ext = when {
            link.endsWith(".mp3", true) -> ".mp3"
            isVideo -> ".mp4"
            link.endsWith(".png", true) -> ".png"
            link.endsWith(".jpg", true) -> ".jpg"
            link.endsWith(".jpeg", true) -> ".jpeg"
            link.endsWith(".gif", true) -> ".gif"
            link.endsWith(".bmp", true) -> ".bmp"
            link.endsWith(".svg", true) -> ".svg"
            link.endsWith(".webp", true) -> ".webp"
            link.endsWith(".ico", true) -> ".ico"
            link.endsWith(".tiff", true) -> ".tiff"
            // These branches catch links whose query string ends with a format parameter, for
            // example "…?format=webp" gives ".webp".
            link.endsWith("format=png", true) -> ".png"
            link.endsWith("format=jpg", true) -> ".jpg"
            link.endsWith("format=jpeg", true) -> ".jpeg"
            link.endsWith("format=gif", true) -> ".gif"
            link.endsWith("format=bmp", true) -> ".bmp"
            link.endsWith("format=svg", true) -> ".svg"
            link.endsWith("format=webp", true) -> ".webp"
            link.endsWith("format=ico", true) -> ".ico"
            link.endsWith("format=tiff", true) -> ".tiff"

            else -> ".mp4"
        }
        // For example, the result is the app name, an underscore, the current epoch milliseconds
        // and the extension. Two calls in the same millisecond would give the same name.
        return "${getString(R.string.appname)}_${Date().time}${ext}"
    }

    /**
     * Unlike isPermissionsGranted, this checks only read access below Android 13. It decides
     * whether returning from settings counts as success.
     */
    private fun hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_MEDIA_VIDEO
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }


    private fun isPermissionsGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_MEDIA_VIDEO
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }


    private fun loadInterstitialAd() {
            // Set before the dialog so that returning to this screen from the download flow
            // triggers showInApp.
            isClicked = true
            val dialog = ProgressDialog(this)
            dialog.setMessage(getString(R.string.this_action_may_contains_ad))
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.show()
            // After 1.5 seconds the runnable receives the non-cancellable dialog and this
            // activity; until then the user cannot dismiss the dialog.
            Handler().postDelayed(androidx.activity.DispatchRunnable(dialog, 21, this), 1500)
    }

    private fun showPermissionDialogForSetting() {
        // A full-screen translucent dialog is built. Its cancel and settings buttons get
        // ShowVideoClickListener codes 0 and 1, and the back arrow gets code 2 in onCreate.
        permissionDialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        permissionDialog.window!!.setGravity(Gravity.CENTER)
        permissionDialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        permissionDialog.setContentView(R.layout.permission_dialog)
        permissionDialog.setCancelable(false)
        permissionDialog.setCanceledOnTouchOutside(false)
        val btnCancel = permissionDialog.findViewById<TextView>(R.id.btnCancel)
        val btnSetting = permissionDialog.findViewById<TextView>(R.id.btnSetting)
        btnCancel.setOnClickListener(ShowVideoClickListener(this, 0))
        btnSetting.setOnClickListener(ShowVideoClickListener(this, 1))
        permissionDialog.show()
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from app settings under this code continues the same ad-or-download choice as
        // a fresh grant. Any other code, or a missing permission, dismisses the dialog and shows a
        // toast.
        if (requestCode == REQUEST_WRITE_PERMISSION && hasStoragePermission()) {
            permissionDialog.dismiss()
            if (sharedPreferencesClass.getShowAds() && sharedPreferencesClass.isDisplay(
                    1,
                    "videoResolutionInterstitial"
                ) == 1
            ) {
                loadInterstitialAd()
            } else {
                sendToDownloadedActivity()
            }
        } else {
            permissionDialog.dismiss()
            showToast("Permission not granted!")
        }
    }


    override fun onBackPressed() {
        // Records the back event before closing the screen.
        exoPlayer.pause()
        firebaseEvents.saveEventsAnalytics("ShowVideoActivity","VideoDownloadOptions_back")
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Pausing here keeps audio from playing while the screen is hidden.
        exoPlayer.pause()

    }

    override fun onDestroy() {
        // The initialization check is needed because exoPlayer is lateinit and release is called
        // only when a player was built.
        if (::exoPlayer.isInitialized) exoPlayer.release()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty results array, as when the request is interrupted, counts as refused and falls
        // through to the settings dialog.
        val isGranted =
            !(grantResults.isEmpty()) && grantResults[0] == PackageManager.PERMISSION_GRANTED
        if (requestCode == 90 && isGranted) {
            // The storage permission asked for below Android 13 lets the download go on
            checkPermission()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && requestCode == REQUEST_WRITE_PERMISSION && isGranted) {
            // On Android 13 and later a granted READ_MEDIA_VIDEO leads to the interstitial when
            // ads are on and the flag is 1, otherwise straight to the download.
            if (sharedPreferencesClass.getShowAds() && sharedPreferencesClass.isDisplay(
                    1,
                    "videoResolutionInterstitial"
                ) == 1
            ) {
                loadInterstitialAd()
            } else {
                sendToDownloadedActivity()
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && requestCode == REQUEST_WRITE_PERMISSION && isGranted) {

            if (sharedPreferencesClass.getShowAds() && sharedPreferencesClass.isDisplay(
                    1,
                    "videoResolutionInterstitial"
                ) == 1
            ) {
                loadInterstitialAd()
            } else {
                sendToDownloadedActivity()
            }
        } else {
            // Every refusal or unmatched code ends here, so the user is sent toward app settings
            // instead of being asked again.
            showPermissionDialogForSetting()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume releases the old player and builds a new one from the first link, including
        // on the first resume after onCreate.
        playVideo()
        if (isClicked){
            isClicked = false
            showInApp()
        }
    }

    fun showInApp(){
        // Only a construction call is made; whatever InAppActivity shows is decided by its
        // constructor.
        InAppActivity(this, this)
    }

    companion object {
        @JvmStatic
        fun dismissPermissionDialog(activity: ShowVideoActivity, view: View) {
            // Requires that showPermissionDialogForSetting has already run, since permissionDialog
            // is lateinit.
            activity.permissionDialog.dismiss()
        }

        @JvmStatic
        fun openAppSettings(activity: ShowVideoActivity, view: View) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            // The settings screen is opened for a result so onActivityResult can recheck storage
            // access under REQUEST_WRITE_PERMISSION.
            activity.startActivityForResult(intent, activity.REQUEST_WRITE_PERMISSION)
        }

        @JvmStatic
        fun onBackClicked(activity: ShowVideoActivity, view: View) {
            // Pauses the player before onBackPressed logs the back event and closes the screen.
            activity.exoPlayer.pause()
            activity.onBackPressed()
        }

        @JvmStatic
        fun onTaskDone(dialog: ProgressDialog, activity: ShowVideoActivity) {
            // The order matters: the dialog closes, the download screen is started, the
            // interstitial is shown over it, and this activity finishes.
            dialog.dismiss()
            activity.sendToDownloadedActivity()

            InterstitialAdManager.getInstance(activity).showInterstitialAd(activity)
            activity.finish()
        }
    }
}
