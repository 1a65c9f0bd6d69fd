/*
 * Binds one row of the download list. It sets a title, starts a worker thread that reads the
 * link's Content-Length, and loads the thumbnail with Glide. The thread runs IntDispatchRunnable
 * with kind 7, which calls loadFileSize. loadFileSize does the network read on the worker and
 * posts the view change back through adapter.activity.runOnUiThread, since views may only be
 * touched on the UI thread. Each bind starts a new thread.
 */
package com.example.imr.yldownloader.adapters

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.IntDispatchRunnable
import androidx.recyclerview.widget.RecyclerView
import app.res.IdRes
import app.res.StringRes
import com.bumptech.glide.Glide
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.text.DecimalFormat
import java.util.Calendar

class DownloadViewHolder(private val adapter: DownloadAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {

    var tvTitle: TextView = itemView.findViewById(IdRes.tvTitle)
    var ivThumbnail: ImageView = itemView.findViewById(IdRes.ivThumbnail)
    var tvSize: TextView = itemView.findViewById(IdRes.tvSize)
    var ivDownload: ImageView = itemView.findViewById(IdRes.ivDownload)
    var rlDownload: RelativeLayout = itemView.findViewById(IdRes.rlDownload)

    @SuppressLint("CheckResult")
    fun bind(position: Int) {
        // The title is the app name plus the current millisecond time, as in "<appname>_<millis>",
        // so it changes on every rebind and does not depend on the link.
        tvTitle.setText(adapter.context.resources.getString(StringRes.appname) + "_" + Calendar.getInstance().timeInMillis)

        // Network I/O cannot run on the main thread; kind 7 makes IntDispatchRunnable call loadFileSize.
        val sizeThread = Thread(IntDispatchRunnable(adapter, position, this, 7))
        sizeThread.start() //start the thread.

        // thumbnails------------------------------------------
        Glide.with(adapter.context).load(adapter.arrayListLinks[position]).into(ivThumbnail)
    }

    companion object {
        /**
         * Runs on the caller's thread, so it must not be called on the main thread. position must
         * be valid for arrayListLinks, because only IOException is caught.
         */
        fun loadFileSize(adapter: DownloadAdapter, position: Int, viewHolder: DownloadViewHolder) {
            try {
                val url = URL(adapter.arrayListLinks[position])
                // The cast requires an HTTP or HTTPS link. Reading a header makes the connection
                // on its own, so no explicit connect() is needed.
                val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                // Content-Length
                val contentLength = connection.getHeaderField("Content-Length")?.let { it.toLongOrNull() } ?: -1L
                // Dividing by 1024 times 1024 converts bytes to MiB, so 5,242,880 bytes gives 5.0.
                // A missing or non-numeric header gives -1 bytes, which is about -0.00000095.
                val fileSize = contentLength.toDouble() / 1048576
                connection.disconnect()
                adapter.activity.runOnUiThread(Runnable {
                    val format = DecimalFormat()
                    format.maximumFractionDigits = 2
                    val sizeText = format.format(fileSize) + "mb"
                    // With two fraction digits that negative value formats as "-0", so "-0mb"
                    // marks an unknown size. Default grouping can also give text such as
                    // "1,536.5mb".
                    if (sizeText.contains("-0mb", false)) {
                        viewHolder.tvSize.visibility = View.INVISIBLE
                    } else {
                        // A reused row may have been hidden for an unknown size
                        viewHolder.tvSize.visibility = View.VISIBLE
                        viewHolder.tvSize.text = sizeText
                    }
                })

                // Logged on the worker thread, so this may appear before the posted UI update
                // runs.
                Log.i("sasa", "file_size = $fileSize")
            } catch (e: IOException) {
                // On a network failure tvSize is left as it was.
                e.printStackTrace()
            }
        }
    }

}
