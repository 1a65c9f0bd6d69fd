/*
 * Shows one file given by path, playing it with ExoPlayer or showing it as a zoomable image
 * through Glide and PhotoView. The "isVideo" extra, true by default, picks the mode, and the file
 * name is shown as the title. exoPlayer is only created in video mode, which is why back stops it
 * only then and onDestroy releases it only if initialised. getContentType says whether a URL's
 * extension maps to a video MIME type.
 */
package com.example.imr.yldownloader.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide
import com.example.imr.yldownloader.ads.AdManager
import com.example.imr.yldownloader.ads.FirebaseEventLogger
import com.github.chrisbanes.photoview.PhotoView
import app.res.IdRes
import app.res.LayoutRes
import java.io.File
import java.util.Locale

class VideoPlayerActivity : BaseActivity() {


    lateinit var exoPlayerView: PlayerView
    lateinit var exoPlayer: ExoPlayer
    /**
     * Decides whether exoPlayer is ever created, so later calls on it must check this first.
     */
    var isVideo = true
    lateinit var ivBack: ImageView
    lateinit var tvVideoName: TextView
    private lateinit var firebaseEvents: FirebaseEventLogger

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_video_player)
        val admob = AdManager(this)
        admob.loadBannerAd(findViewById(IdRes.rlAdmobBanner), findViewById(IdRes.tvAdArea), false, false, "")
        firebaseEvents = FirebaseEventLogger(this)
        val photoView: PhotoView = findViewById(IdRes.photo_view)
        exoPlayerView = findViewById(IdRes.idExoPlayerVIew)
        firebaseEvents.saveEventsAnalytics("VideoPlayerActivity", "VideoPlayerActivity_onCreate")
        // extras must be present or this throws; a missing "path" key gives the text "null".
        val url: String = intent.extras!!.getString("path").toString()
        isVideo = intent.extras!!.getBoolean("isVideo", true)
        ivBack = findViewById(IdRes.ivBack)
        tvVideoName = findViewById(IdRes.tvVideoName)
        tvVideoName.text = File(url).name
        ivBack.setOnClickListener() {
            onBackPressed()
        }
        if (sharedPreferencesClass.localeLanguageCode.equals("ar")) {
            ivBack.rotation = 180f
        }
        if (isVideo) {
            photoView.visibility = View.GONE
            exoPlayerView.visibility = View.VISIBLE
            playVideo(url)
        } else {
            exoPlayerView.visibility = View.GONE
            photoView.visibility = View.VISIBLE
            Glide.with(this).load(url).into(photoView)
        }
    }

    /**
     * Builds a new player for each call; any exception is only logged, leaving the screen without
     * playback.
     */
    fun playVideo(url: String) {
        try {
            val mediaSourceFactory = DefaultMediaSourceFactory(this)
            exoPlayer = ExoPlayer.Builder(this).setMediaSourceFactory(mediaSourceFactory).build()
            val mediaItem = MediaItem.fromUri(Uri.parse(url))
            exoPlayer.setMediaItem(mediaItem)
            exoPlayerView.player = exoPlayer
            exoPlayer.prepare()
            exoPlayer.play()
            exoPlayerView.player = exoPlayer
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
        } catch (e: Exception) {
            Log.e("TAG", "Error : $e")
        }
    }

    /**
     * Example: "clip.MP4" lowercases to "mp4", maps to "video/mp4" and gives true; "pic.jpg" maps
     * to "image/jpeg" and gives false; no extension or an unknown one gives null and false.
     */
    fun getContentType(url: String): Boolean {
        val type: String? =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(url)
                    .lowercase(Locale.getDefault())
            )
        return type?.startsWith("video/") ?: false
    }

    override fun onBackPressed() {
        // exoPlayer is only assigned in video mode, so stopping it otherwise would throw.
        if (isVideo) {
             exoPlayer.stop()
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The player is let go however the screen ends, not only on back
        if (::exoPlayer.isInitialized) exoPlayer.release()
        super.onDestroy()
    }

}
