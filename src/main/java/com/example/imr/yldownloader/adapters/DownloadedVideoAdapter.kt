/*
 * Backs the list of downloaded media. It holds the MediaItem list, creates a VideoViewHolder for
 * each row, and wires each row's play, share and delete areas to companion handlers. Each handler
 * finds its item by the position captured at bind time and builds a File from its filePath. Play
 * opens VideoPlayerActivity, share sends a FileProvider URI through a chooser, and delete passes
 * the file to the hosting DownloadedVideoActivity.
 */
package com.example.imr.yldownloader.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutRes
import com.example.imr.yldownloader.mvvm.MediaItem
import com.example.imr.yldownloader.ui.DownloadedVideoActivity
import com.example.imr.yldownloader.ui.VideoPlayerActivity
import java.io.File

class DownloadedVideoAdapter : RecyclerView.Adapter<VideoViewHolder>() {

    // arraylist  -------------------------------------------------------

    var arrayList: ArrayList<MediaItem> = ArrayList()

    // file -----------------------------------------------------------

    @SuppressLint("NotifyDataSetChanged")
    fun setFileList(arrayList: ArrayList<MediaItem>) {
        // Keeps the caller's list object itself. Every row is then redrawn, so positions captured
        // in click lambdas are refreshed too.
        this.arrayList = arrayList
        notifyDataSetChanged()
    }

    // share file ----------------------------------------------------

    fun shareFile(file: File?, context: Context) {
        // A null or missing file is ignored without any message.
        if (file != null) {
            if (file.exists()) {
                // The authority must match a FileProvider declared for packageName + ".provider".
                // getUriForFile throws IllegalArgumentException for a file outside that provider's
                // configured paths.
                val uri: Uri? = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider",
                    file
                )
                val share = Intent(Intent.ACTION_SEND)
                share.type = getMimeType(file)
                share.putExtra(Intent.EXTRA_STREAM, uri)
                context.startActivity(
                    Intent.createChooser(
                        share,
                        "Share"
                    )
                )
            }
        }
    }

    private fun getMimeType(file: File): String {
        var type = "*/*"
        val extension: String = file.extension.lowercase()
        when (extension) {
            "mp4" -> type = "video/*"
            "mkv" -> type = "video/*"
            "avi" -> type = "video/*"
            "mov" -> type = "video/*"
            "jpeg" -> type = "image/*"
            "jpg" -> type = "image/*"
            "png" -> type = "image/*"
            "gif" -> type = "image/*"
        }
        return type
    }

    companion object {

        @JvmStatic
        fun onShareClick(downloadedVideoAdapter: DownloadedVideoAdapter, position: Int, view: View) {
            val file = File(downloadedVideoAdapter.arrayList[position].filePath.toString())
            downloadedVideoAdapter.shareFile(file, view.context)
        }

        @JvmStatic
        fun onDeleteClick(
            downloadedVideoAdapter: DownloadedVideoAdapter,
            position: Int,
            view: View
        ) {
            val file = File(downloadedVideoAdapter.arrayList[position].filePath.toString())
            // Only existing files go to the activity, which also gets position to update the list.
            // The cast needs the row's context to be a DownloadedVideoActivity.
            if (file.exists()) {
                (view.context as DownloadedVideoActivity).deleteSelectedItem(file, position)
            } else {
                Log.i("delete", "not found: ")
            }
        }

        @JvmStatic
        fun onPlayClick(downloadedVideoAdapter: DownloadedVideoAdapter, position: Int, view: View) {
            val intent = Intent(view.context, VideoPlayerActivity::class.java)
            // The player receives the file through the "path" and "isVideo" extras.
            intent.putExtra("path", downloadedVideoAdapter.arrayList[position].filePath.toString())
            intent.putExtra("isVideo", downloadedVideoAdapter.arrayList[position].isVideo)
            view.context.startActivity(intent)
        }
    }

    /**
     * The lambdas capture the bind-time position. The lint suppression allows this, so indices
     * stay right only while every change goes through a full rebind such as setFileList.
     */
    override fun onBindViewHolder(holder: VideoViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.bind(position)
        holder.llMainDownloaded.setOnClickListener { view: View ->
            onPlayClick(this@DownloadedVideoAdapter, position, view)
        }
        holder.llShareVideo.setOnClickListener { view: View ->
            onShareClick(this@DownloadedVideoAdapter, position, view)
        }
        holder.llDeleteVideo.setOnClickListener { view: View ->
            onDeleteClick(this@DownloadedVideoAdapter, position, view)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Each position is its own view type, so a row holder is reused only for the same position.
     * onCreateViewHolder ignores the type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutRes.downloadedvideo, parent, false)
        return VideoViewHolder(this, view)
    }
}
