/*
 * Shows downloaded media files in a RecyclerView fed by LiveData from DownloadsViewModel, places
 * the app-wide downloading layout into this screen, and deletes files on request. On Android 11
 * and later, deletion goes through a MediaStore delete request sent via the launcher registered in
 * onCreate. Earlier versions ask for confirmation in a dialog and delete the File directly. Two
 * helpers turn a file path into a MediaStore row ID by matching the DATA column, and leaving the
 * screen stops the view model's file observer before finishing.
 */
package com.example.imr.yldownloader.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.PendingIntent
import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.res.IdRes
import app.res.LayoutRes
import app.res.StringRes
import com.example.imr.yldownloader.adapters.DownloadedVideoAdapter
import com.example.imr.yldownloader.adapters.WrapContentLinearLayoutManager
import com.example.imr.yldownloader.ads.AdManager
import com.example.imr.yldownloader.ads.ApplicationClass
import com.example.imr.yldownloader.ads.FirebaseEventLogger
import com.example.imr.yldownloader.mvvm.DownloadsViewModel
import com.example.imr.yldownloader.mvvm.MediaItem
import java.io.File
import java.util.ArrayList

class DownloadedVideoActivity : BaseActivity() {
    lateinit var admob: AdManager
    /**
     * Read in onCreate from the launching intent's "isFromResolution" extra, defaulting to false
     * when the extra is absent.
     */
    var isFromResolution = false
    lateinit var llDownloading: LinearLayout
    lateinit var llNoSearch: LinearLayout
    lateinit var llNoVideo: LinearLayout
    lateinit var rvDownloaded: RecyclerView
    lateinit var ivBack: ImageView
    lateinit var downloadedAdapter: DownloadedVideoAdapter
    lateinit var arrayListDownloadedVideo: ArrayList<MediaItem>
    lateinit var path: String
    lateinit var pendingIntent: PendingIntent
    /**
     * Assigned in onCreate, because the Activity Result API only accepts registration before the
     * activity reaches STARTED; launching before onCreate would hit an uninitialized lateinit.
     */
    lateinit var launcher: ActivityResultLauncher<IntentSenderRequest>
    private lateinit var fileViewModel: DownloadsViewModel
    private lateinit var firebaseEvents: FirebaseEventLogger
    /**
     * Holds the adapter position most recently passed to deleteSelectedItem.
     */
    var selPosition = 0

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_downloaded_video)
        // Scoped to this activity, so the same view model and its file list survive configuration
        // changes.
        fileViewModel = ViewModelProvider(this)[DownloadsViewModel::class.java]
        firebaseEvents = FirebaseEventLogger(this)
        firebaseEvents.saveEventsAnalytics(
            "DownloadedVideoActivity",
            "DownloadedVideoActivity_onCreate"
        )
        isFromResolution = intent.getBooleanExtra("isFromResolution", false)
        ivBack = findViewById(IdRes.ivBack)
        llDownloading = findViewById(IdRes.llDownloading)
        llNoVideo = findViewById<LinearLayout>(IdRes.llNoVideo)
        llNoSearch = findViewById<LinearLayout>(IdRes.llNoSearch)
        rvDownloaded = findViewById(IdRes.rvDownloaded)
        // matches tests the whole string, so only a code of exactly "ar" flips the back arrow, not
        // "ar-EG".
        if (sharedPreferencesClass.localeLanguageCode.matches("ar".toRegex())) {
            ivBack.rotation = 180f
        }
        arrayListDownloadedVideo = ArrayList()

        downloadedAdapter = DownloadedVideoAdapter()
        rvDownloaded.layoutManager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvDownloaded.setHasFixedSize(false)
        rvDownloaded.adapter = downloadedAdapter
        // Observing with this activity as lifecycle owner delivers list updates only while the
        // screen is at least started and drops the observer on destroy.
        fileViewModel.getFileList(this).observe(this, FunctionObserver(DownloadedVideoListHandler(this)))

        llDownloading.removeAllViews()
        // The shared layout belongs to the application instance and can have only one parent, so
        // it is detached from any earlier screen first; addView would otherwise throw
        // IllegalStateException.
        if (ApplicationClass.mAppInstance!!.linearLayout!!.parent != null) (ApplicationClass.mAppInstance!!.linearLayout!!.parent as ViewGroup).removeView(
            ApplicationClass.mAppInstance!!.linearLayout
        )
        runOnUiThread { llDownloading.addView(ApplicationClass.mAppInstance!!.linearLayout) }
        ivBack.setOnClickListener {
            onBackPressed()
        }
        launcher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
            }
    }

    override fun onBackPressed() {
        firebaseEvents.saveEventsAnalytics(
            "DownloadedVideoActivity",
            "DownloadedVideoActivity_onBackPressed"
        )
        // Stops the view model's file watching before finish so it no longer runs after this
        // screen closes.
        fileViewModel.fileObserver.stopWatching()
        finish()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * isDisplay(2, "my_downloads") picks the ad: 0 hides the ad area, 2 loads a normal banner, and
     * any other value loads a collapsible banner.
     */
    fun loadCollapsibleBanner() {
        runOnUiThread {
            admob = AdManager(this@DownloadedVideoActivity)

            if (sharedPreferencesClass.isDisplay(2, "my_downloads") == 0) {
                findViewById<TextView>(IdRes.tvAdArea).visibility = View.GONE
            } else if (sharedPreferencesClass.isDisplay(2, "my_downloads") == 2) {
                admob.loadBannerAd(
                    findViewById(IdRes.rlBanner),
                    findViewById(IdRes.tvAdArea),
                    false,
                    false,
                    "DownloadedVideoActivity"
                )
            } else {
                admob.loadCollapsibleBannerAd(
                    findViewById(IdRes.rlBanner),
                    findViewById(IdRes.tvAdArea),
                    false,
                    false,
                    "DownloadedVideoActivity"
                )
            }
        }
    }

    fun deleteSelectedItem(file: File, selPosition: Int) {
        this.selPosition = selPosition
        // On Android 11 and later the deletion goes through a MediaStore delete request
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val permitList = ArrayList<Uri>()
            // The suffix test ignores case, so "clip.MP4" is treated as video and "photo.jpg" as
            // image; the same test picks the content URI below.
            val id = if (file.path.endsWith(".mp4", true)) {
                videoFilePathToMediaID(file.path)
            } else {
                imageFilePathToMediaID(file.path)
            }
            // With an id of 42 this yields the video or image collection URI ending in /42; if the
            // path lookup found no row, the id is 0.
            val uri = ContentUris.withAppendedId(
                if (file.path.endsWith(".mp4", true)) {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                },
                id
            )
            permitList.add(uri)

            // The system shows its own confirmation for the listed URIs; the outcome arrives in
            // the launcher's callback registered in onCreate.
            pendingIntent =
                MediaStore.createDeleteRequest(contentResolver, permitList)
            if (pendingIntent != null) {
                launcher.launch(
                    IntentSenderRequest.Builder(
                        pendingIntent.intentSender
                    ).build()
                )
            }
        } else {
            // Before Android 11 the file is removed straight from storage, and only after the user
            // confirms.
            val builder =
                AlertDialog.Builder(this@DownloadedVideoActivity)
            // Not cancelable, so the dialog closes only through Delete or Cancel.
            builder.setCancelable(false)
            builder.setTitle(getString(StringRes.confirmation))
            builder.setMessage(getString(StringRes.are_you_sure_you_want_to_delete_this_video))
            builder.setPositiveButton(
                getString(StringRes.delete)
            ) { _, _ ->
                if (file.exists()) {
                    file.delete()
                }
            }
            builder.setNegativeButton(
                getString(StringRes.cancel)
            ) { dialog, _ -> dialog.cancel() }
            val alertDialog: Dialog = builder.create()
            alertDialog.show()
        }
    }


    /**
     * Queries the external Files collection for rows whose DATA equals the path. If several rows
     * match, the loop keeps the last row's ID. It returns 0 when the cursor is null or has no
     * rows.
     */
    fun imageFilePathToMediaID(filePath: String): Long {
        var id: Long = 0
        val contentResolver = contentResolver
        val projection = arrayOf(MediaStore.Images.ImageColumns._ID)
        val cursor = contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projection,
            MediaStore.Images.ImageColumns.DATA + "=?",
            arrayOf(filePath),
            null
        )
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val idIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID)
                // The ID column is read as a string and converted with toLong.
                id = cursor.getString(idIndex).toLong()
            }
            cursor.close()
        }
        return id
    }

    /**
     * Same lookup as imageFilePathToMediaID using the video column constants; it also queries the
     * Files collection and returns 0 when nothing matches.
     */
    fun videoFilePathToMediaID(filePath: String): Long {
        var id: Long = 0
        val contentResolver = contentResolver
        val projection = arrayOf(MediaStore.Video.VideoColumns._ID)
        val cursor = contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projection,
            MediaStore.Video.VideoColumns.DATA + "=?",
            arrayOf(filePath),
            null
        )
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val idIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns._ID)
                id = cursor.getString(idIndex).toLong()
            }
            cursor.close()
        }
        return id
    }

}
