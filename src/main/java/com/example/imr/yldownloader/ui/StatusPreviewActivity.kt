/*
 * Shows a swipeable preview of status images and videos passed in by intent, either as content
 * Uris or as Files, and lets the user save the item on screen into a Downloads subfolder or share
 * it once saved. onCreate loads the banner ad, then initializeFields reads the intent lists and
 * starting index, clickListeners wires the three buttons and setUpViewPager builds the pager. Each
 * method that resolves an item checks uriArrayList first and falls back to fileArrayList only when
 * it is empty. fileName, set by setDataOfItem, decides whether the download button shares an
 * existing copy or saves a new one. Saving copies the file and asks the media scanner to index it,
 * then on the UI thread either loads an interstitial ad or swaps the icon to share.
 */
package com.example.imr.yldownloader.ui

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.example.imr.yldownloader.R
import com.example.imr.yldownloader.ads.AdManager
import com.example.imr.yldownloader.ads.FirebaseEventLogger
import com.example.imr.yldownloader.ads.SharePrefs
import com.example.imr.yldownloader.adapters.StatusPagerAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.apache.commons.io.FileUtils
import utils.PathUtils
import utils.ShareUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URISyntaxException
import java.net.URLConnection

class StatusPreviewActivity : com.example.imr.yldownloader.ui.BaseActivity() {

    lateinit var sharePrefs: SharePrefs
    private lateinit var btnBackPress: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var iconDownload: ImageView
    private lateinit var btnMyStatus: RelativeLayout
    lateinit var admob: AdManager
    private lateinit var btnDownload: RelativeLayout
    private lateinit var viewPager: ViewPager
    private lateinit var statusPreviewAdapter: StatusPagerAdapter
    /**
     * Filled from the intent; only read when uriArrayList is empty.
     */
    private var fileArrayList: ArrayList<File> = ArrayList()
    private var uriArrayList: ArrayList<Uri> = ArrayList()
    /**
     * Name of the item last passed to setDataOfItem; onDownloadClick joins it to saveFolderPath to
     * test whether that item was already saved.
     */
    var fileName: String = ""
    /**
     * Always ends with "/", so callers append a file name directly without a separator.
     */
    lateinit var saveFolderPath: String
    var whatsapp: String = ""
    private lateinit var firebaseEvents: FirebaseEventLogger


    /**
     * Starts from the intent's Position extra and is the index used by shareOnWhatsapp, shareFile
     * and the uri stream copy in downloadFile.
     */
    var position: Int = 0

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_status_preview)
        firebaseEvents = FirebaseEventLogger(this)
        firebaseEvents.saveEventsAnalytics("StatusPreviewActivity","StatusPreviewActivity_onCreate")
        sharePrefs = SharePrefs(this)
        admob = AdManager(this)

        val adContainer = findViewById<RelativeLayout>(R.id.rlAdmobAdoptive)
        val text = findViewById<TextView>(R.id.tvAdArea)
        admob.loadAdaptiveBanner(adContainer, text)

        // initializeFields must run first: clickListeners and setUpViewPager use the views and
        // lists it assigns.
        initializeFields()
        clickListeners()
        setUpViewPager()
    }

    private fun initializeFields() {
        btnBackPress = findViewById(R.id.btnBackPress)
        iconDownload = findViewById(R.id.iconDownload)
        tvTitle = findViewById(R.id.tvTitle)
        viewPager = findViewById(R.id.viewPager)
        btnMyStatus = findViewById(R.id.btnMyStatus)
        btnDownload = findViewById(R.id.btnDownload)
        // For Arabic the back arrow is turned 180 degrees so it points the other way in a
        // right-to-left layout.
        if (sharedPreferencesClass.getLocaleLanguageCode() == "ar") {
            btnBackPress.setRotation(180f)
        }
        // Builds e.g. "<public storage>/Download/<appname>/WhatsAppStatus/" from the app name
        // string resource.
        saveFolderPath = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS + "/" + resources.getString(R.string.appname) + "/WhatsAppStatus"
            ).absolutePath
        ).toString() + "/"
        // When any extra is present both lists are expected; a missing list makes the non-null
        // cast below throw.
        if (intent.extras != null) {
            fileArrayList = intent.getSerializableExtra("ImageDataFile") as ArrayList<File>
            uriArrayList = intent.getParcelableArrayListExtra<Uri>("ImageDataUri") as ArrayList<Uri>
            position = intent.getIntExtra("Position", 0)
            whatsapp = intent.getStringExtra("whatsapp").toString()
            // Runs after saveFolderPath is set, because setDataOfItem checks for an existing copy
            // there to pick the icon.
            setDataOfItem(intent.getIntExtra("Position", 0))
        }
    }

    /**
     * Each button gets its own listener instance, told apart by the code: 0 for back, 1 for my
     * status, 2 for download.
     */
    private fun clickListeners() {
        btnBackPress.setOnClickListener(StatusPreviewClickListener(this, 0))
        btnMyStatus.setOnClickListener(
            StatusPreviewClickListener(this, 1)
        )
        btnDownload.setOnClickListener(
            StatusPreviewClickListener(this, 2)
        )
    }

    /**
     * Reached after a uri copy has been scanned. With ads on, a non-cancelable dialog stays up
     * while the interstitial loads, and the callback gets the dialog plus the saved file and
     * source path; with ads off, the icon turns to share and the toast shows at once.
     */
    private fun showAdThenSave(
        savedFile: File,
        sourcePath: String
    ) {
        if (sharePrefs.showAds){
            val progressDialog = ProgressDialog(this)
            progressDialog.setMessage(getString(R.string.this_action_may_contains_ad))
            progressDialog.setCancelable(false)
            progressDialog.show()
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                SharePrefs(this).interstitialAdIds,
                adRequest,
                StatusPreviewSaveAdCallback(progressDialog, this,savedFile,sourcePath)
            )
        }else{
            changeDrawable(R.drawable.ic_share)
            Toast.makeText(this, "Saved!", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Counterpart for the file route; the callback gets only the source path. Reads a new
     * SharePrefs each time rather than the sharePrefs field.
     */
    fun showAdThenDownload(
        sourcePath: String
    ) {
        if (SharePrefs(this).showAds){
            val progressDialog = ProgressDialog(this)
            progressDialog.setMessage("Downloading, this action may contain ad...")
            progressDialog.setCancelable(false)
            progressDialog.show()

            val adRequest = AdRequest.Builder().build()

            InterstitialAd.load(
                this,
                SharePrefs(this).interstitialAdIds,
                adRequest,
                StatusPreviewVideoAdCallback(progressDialog,this,sourcePath)
            )
        }else{
            changeDrawable(R.drawable.ic_share)
            Toast.makeText(this, "Saved!", Toast.LENGTH_LONG).show()

        }
    }

    fun setUpViewPager() {
        statusPreviewAdapter = StatusPagerAdapter(this, fileArrayList, uriArrayList, this, whatsapp)
        viewPager.adapter = statusPreviewAdapter
        // Opens on the same index the intent passed, matching what setDataOfItem already showed.
        viewPager.currentItem = intent.getIntExtra("Position", 0)

        viewPager.setPageTransformer(true, ZoomOutPageTransformer())
        viewPager.addOnPageChangeListener(StatusPreviewPageChangeListener(this))
    }

    fun onBackClick(view: View) {
        onBackPressed()
    }
    override fun onBackPressed() {
        firebaseEvents.saveEventsAnalytics("StatusPreviewActivity","StatusPreviewActivity_onBackPressed")
        super.onBackPressed()
    }
    /**
     * In the uri route the Uri is resolved to a real path only to test for ".mp4"; the !! throws
     * if that path is null, and only URISyntaxException is caught.
     */
    fun shareOnWhatsapp(view: View) {
        if (uriArrayList.size > 0) {
            try {
                ShareUtils.shareImageVideoOnWhatsapp(
                    this@StatusPreviewActivity, uriArrayList[position].toString(),
                    (PathUtils.getPath(this, uriArrayList[position]))!!.endsWith(".mp4"), "uri",
                    whatsapp
                )
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        } else {
            ShareUtils.shareImageVideoOnWhatsapp(
                this@StatusPreviewActivity,
                fileArrayList[position].toString(),
                fileArrayList[position].name.endsWith(".mp4"),
                "file", whatsapp
            )
        }
    }

    /**
     * Picks the video or image share by the ".mp4" ending. If path resolution fails, the local
     * fileName stays "" and the image branch is taken.
     */
    private fun shareFile() {
        if (uriArrayList.size > 0) {
            var fileName = ""
            try {
                fileName = File(PathUtils.getPath(this, uriArrayList[position])).name
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
            if (fileName.endsWith(".mp4")) {
                ShareUtils.shareVideoUri(
                    this@StatusPreviewActivity,
                    uriArrayList[position]
                )
            } else {
                ShareUtils.shareImageUri(
                    this@StatusPreviewActivity,
                    uriArrayList[position]
                )
            }
        } else {
            if (fileArrayList[position].name.endsWith(".mp4")) {
                ShareUtils.shareVideo(
                    this@StatusPreviewActivity,
                    fileArrayList[position].path
                )
            } else {
                ShareUtils.shareImage(
                    this@StatusPreviewActivity,
                    fileArrayList[position].path
                )
            }
        }
    }

    /**
     * Example: fileName "a.jpg" with "<saveFolderPath>a.jpg" present shares it; otherwise it saves
     * the item on screen.
     */
    fun onDownloadClick(view: View) {
        if (File(saveFolderPath + fileName).exists()) {
            shareFile()
            firebaseEvents.saveEventsAnalytics("StatusPreviewActivity","StatusPreviewActivity_shareFile")
        } else {
            try {

                downloadFile()
                firebaseEvents.saveEventsAnalytics("StatusPreviewActivity","StatusPreviewActivity_downloadFile")
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Source and name come from viewPager.currentItem, so the saved name matches the page in view.
     */
    fun downloadFile() {
        var sourcePath = ""

        if (uriArrayList.size > 0) {
            sourcePath = PathUtils.getPath(this, uriArrayList[viewPager.currentItem]).toString()
        } else {
            sourcePath = fileArrayList[viewPager.currentItem].path
        }
        // Keeps the file name: the text after the last '/'. With no '/', lastIndexOf gives -1 and
        // the whole string is kept.
        val name = sourcePath.substring(sourcePath.lastIndexOf("/") + 1)
        val sourceFile = File(sourcePath)
        val destFile = File(saveFolderPath)
        try {
            // A failed copy is only logged; the steps below still run.
            FileUtils.copyFileToDirectory(sourceFile, destFile)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Expected location of the copy: copyFileToDirectory keeps the source file name.
        val savedFile = File(saveFolderPath + name)
        if (uriArrayList.size > 0) {
            try {
                // copy the content behind the uri into the save folder
                val `in`: InputStream = contentResolver.openInputStream(
                    uriArrayList[position]
                )!!
                val outFile = File(saveFolderPath + name)
                // Makes the output file writable for all users, not just the owner.
                outFile.setWritable(true, false)
                val out: OutputStream = FileOutputStream(outFile)
                val buf = ByteArray(1024)
                var len: Int
                // Copies in 1024-byte chunks until read returns -1 at end of stream; a read of 0
                // would also stop the loop.
                while ((`in`.read(buf).also { len = it }) > 0) {
                    out.write(buf, 0, len)
                }
                out.close()
                `in`.close()
                // The scan callback does not run on the UI thread, so the ad or toast step is
                // posted with runOnUiThread.
                MediaScannerConnection.scanFile(
                    this@StatusPreviewActivity, arrayOf(savedFile.absolutePath), arrayOf(if (name.endsWith(".mp4")) "video/*" else "image/*")
                ) { path, uri ->
                    runOnUiThread {
                        showAdThenSave(savedFile, sourcePath)
                    }
                }
            } catch (e: IOException) {
                println("error in creating a file")
                e.printStackTrace()
            }
        } else {
            var mimeType = "image/*"
            if (fileArrayList[position].name.endsWith(".mp4")) mimeType = "video/*"
            MediaScannerConnection.scanFile(
                this@StatusPreviewActivity,
                arrayOf(savedFile.absolutePath),
                arrayOf(mimeType)
            ) { path, uri ->
                runOnUiThread {
                    showAdThenDownload(sourcePath)
                }
            }
            File(saveFolderPath, name).renameTo(File(saveFolderPath, name))
        }
    }

    /**
     * Posts to the UI thread so it can be called from scan and ad callbacks; Glide loads the
     * drawable resource id into the download icon.
     */
    fun changeDrawable(drawable: Int) {
        runOnUiThread {
            Glide.with(this).load(drawable).into(iconDownload)
        }
    }

    /**
     * The type is guessed from the file name's extension only; an unknown extension gives null and
     * so false.
     */
    fun isVideoFile(path: String): Boolean {
        val mimeType = URLConnection.guessContentTypeFromName(path)
        return mimeType != null && mimeType.contains("video")
    }

    /**
     * If path resolution throws, path stays "" and so does the name; the title is then blank and
     * the existence check tests saveFolderPath itself.
     */
    fun setDataOfItem(position: Int) {
        var path = ""
        if (uriArrayList.size > 0) {
            try {
                path = PathUtils.getPath(this, uriArrayList[position]).toString()
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        } else {
            path = fileArrayList[position].path
        }
        // Same cut as in downloadFile, so the title and the saved-file check use the name that
        // downloadFile writes under saveFolderPath.
        val name = path.substring(path.lastIndexOf("/") + 1)
        fileName = name
        tvTitle.setText(name)
        var iconResource = R.drawable.ic_download
        val file = File(saveFolderPath + fileName)
        if (file.exists()) iconResource = R.drawable.ic_share
        changeDrawable(iconResource)
    }
}
