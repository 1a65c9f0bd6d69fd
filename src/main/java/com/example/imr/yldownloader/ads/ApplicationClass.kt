/*
 * Runs app-wide setup and keeps a list of download rows. On process start it stores a global
 * instance, asks PurchaseManager for prices, subscribes to a Firebase topic, sets up PRDownloader
 * with its resume database, and builds a vertical LinearLayout to hold the rows. Each
 * addToDownloadingList call starts a PRDownloader request and inflates a row whose listeners show
 * status, percent and size. It then appends the row to linearLayout and a DownloadItem to
 * newdownloadlist, so the two stay in the same order. The row's id TextView holds its request id,
 * which the stop and pause buttons read later.
 */
package com.example.imr.yldownloader.ads

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.multidex.MultiDex
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.example.imr.yldownloader.R
import com.google.firebase.messaging.FirebaseMessaging
import language.DownloadItem
import java.io.File
import java.text.DecimalFormat

class ApplicationClass : Application() {
    var downloadContext:Context? = null
    /**
     * Id of the most recently started download; each addToDownloadingList call overwrites it, so
     * each row keeps its own copy in its id TextView.
     */
    var downloadId:Int = 0
    /**
     * Last computed percent, shared by the progress listeners of every active download.
     */
    var progres:Int = 0
    var id:Int = 0

    /**
     * Parent for all download rows; it is created in onCreate and read with !!, so the row methods
     * need onCreate to have run.
     */
    var linearLayout: LinearLayout? = null
    @JvmField var context: Context? = null

    companion object {
        /**
         * Holds one entry per row added by addToDownloadingList, at the same index as that row in
         * linearLayout, which the stop button relies on.
         */
        var newdownloadlist=ArrayList<DownloadItem>()
        lateinit var mAppInstance:ApplicationClass

        /**
         * Formats bytes as megabytes with up to two decimals, e.g. 1,572,864 of 12,582,912 bytes
         * gives "1.5mb / 12mb".
         */
        fun getProgressinString(progress: Long, total: Long): String{
            val mb = total/(1024.0*1024)
            val mbc = progress/(1024.0*1024)
            val deci = DecimalFormat("###.##")

            return deci.format(mbc)+"mb"+" / "+deci.format(mb)+"mb"
        }

        // Media scan of a finished download; the scan itself lives in the Java AppCompanion.
        fun scanFile(path: String) = AppCompanion().scanFile(path)
    }

    /**
     * MultiDex.install runs once the base context is attached and before onCreate, so classes in
     * secondary dex files can load.
     */
    public override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        mAppInstance = this

        context=this
        PurchaseManager().lifetimePrice(this)
        PurchaseManager().monthlyAndYearlyPrice(this)

        // Subscribe to a Firebase topic named after the application package
        val messaging= FirebaseMessaging.getInstance()
        messaging.subscribeToTopic(packageName)

        PRDownloader.initialize(applicationContext)
        // Database enabled so downloads can be resumed later
        val config: PRDownloaderConfig = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .build()
        PRDownloader.initialize(applicationContext, config)
        PRDownloader.initialize(applicationContext, config)

        linearLayout = LinearLayout(this)
        linearLayout?.orientation = LinearLayout.VERTICAL

        val layoutParamsMain = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT)
        linearLayout!!.layoutParams = layoutParamsMain
        linearLayout!!.setBackgroundColor(resources.getColor(R.color.transparent))
    }

    fun onCreate(savedInstanceState:Bundle?){
    }

    /**
     * downloadContext is only set by addToDownloadingList. Calling this earlier fails on the !! with a
     * NullPointerException.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = downloadContext!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * Needs onCreate to have run for linearLayout; mContext supplies the inflater, the folder name
     * string and the UI thread.
     */
    fun addToDownloadingList(url: String, name: String, mContext: Activity) {
        downloadContext=mContext
        val directoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + mContext.getString(R.string.appname)
        Log.i("omg", "AddToList: "+url)

        val inflater = mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent; the FrameLayout params built below are applied when the row
        // is added to linearLayout.
        val downloadView = inflater.inflate(R.layout.downloadingdesign, null)

        val uri = Uri.parse(url)
        val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(20,20,20,0)

        val title:TextView
        val size:TextView
        val downloadingId:TextView
        val status:TextView
        val progressVal:TextView
        val downloadlay:LinearLayout
        val progressbar:ProgressBar
        val progressSeekBar:SeekBar
        val playPause:ImageView
        val stop:Button
        val thumnail:ImageView

        title=downloadView.findViewById(R.id.title)
        downloadingId=downloadView.findViewById(R.id.downloadingid)
        size=downloadView.findViewById(R.id.filesize)
        status=downloadView.findViewById(R.id.file_status)
        progressVal=downloadView.findViewById(R.id.tvprogress)
        downloadlay=downloadView.findViewById(R.id.lldownload)
        progressbar=downloadView.findViewById(R.id.file_progress)
        progressSeekBar=downloadView.findViewById(R.id.file_progress)
        playPause=downloadView.findViewById(R.id.pause)
        stop=downloadView.findViewById(R.id.btncancel)
        thumnail=downloadView.findViewById(R.id.thumnail)

        try {
            // Takes a frame from the URL for the thumbnail; on any failure the trace is printed
            // and the ImageView keeps its image.
            val bitmap = retriveVideoFrameFromVideo(url)
            thumnail.setImageBitmap(bitmap)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

        title.text=name

        mContext.runOnUiThread {
            // build().start returns the request id, stored in the shared downloadId; the listeners
            // below fire later and read that field at that time.
            downloadId = PRDownloader.download(url, directoryPath, name)
                    .build()
                    .setOnStartOrResumeListener {
                        status.text="Running"
                        progressbar.isIndeterminate=false
                        if(downloadingId.text.toString()=="0")
                            downloadingId.text= downloadId.toString()
                    }
                    .setOnPauseListener {
                        status.text="Pause"
                    }
                    .setOnCancelListener {
                        status.text="Cancel"
                    }
                    .setOnProgressListener { progressData ->
                        Log.i("devuser", "progress: "+downloadId)
                        // Integer percent, e.g. 3,000,000 of 12,000,000 bytes gives 25. If
                        // totalBytes is 0, the size is unknown and the percent stays 0.
                        progres=if (progressData.totalBytes > 0) (progressData.currentBytes*100/progressData.totalBytes).toInt() else 0
                        progressSeekBar.progress=progres
                        progressVal.text=progres.toString()+"%"
                        size.text= getProgressinString(progressData.currentBytes, progressData.totalBytes)
                        progressSeekBar.isIndeterminate=false
                    }
                    .start(object : OnDownloadListener {
                        override fun onDownloadComplete() {
                            // On completion the progress text is replaced by the file's size on
                            // disk, as formatted by readFiles.
                            downloadView.findViewById<TextView>(R.id.filesize).text = readFiles(directoryPath + "/" + name)
                        }

                        override fun onError(error: Error?) {
                            // An error only swaps the icon to the resume image; the status text
                            // keeps its last value.
                            playPause.setImageResource(R.drawable.reloadresume)
                        }
                    })
            // The row takes its own id now, before another download can replace the shared field
            downloadingId.text = downloadId.toString()
        }

        stop.setOnClickListener {
            // Removes the list entry at the row's current position in linearLayout, then cancels
            // the row's own request id, or the shared downloadId if that text is not a number.
            newdownloadlist.removeAt(linearLayout!!.indexOfChild(downloadView))
            PRDownloader.cancel(downloadingId.text.toString().toIntOrNull() ?: downloadId)
            linearLayout!!.removeView(downloadView)
            newdownloadlist.size
        }

        playPause.setOnClickListener(object : View.OnClickListener {
            private var pressed: Boolean = false
            // The first click pauses and shows the resume icon, and the next resumes and shows the
            // pause icon, toggled by a pressed flag kept per row.
            override fun onClick(v: View?) {
                // Clicks do nothing until the row holds a numeric id.
                val requestId = downloadingId.text.toString().toIntOrNull() ?: return
                pressed = if(!pressed){
                    PRDownloader.pause(requestId)
                    playPause.setImageResource(R.drawable.reloadresume)
                    true
                }
                else{
                    PRDownloader.resume(requestId)
                    playPause.setImageResource(R.drawable.pause)
                    false
                }
            }
        })

        downloadlay.setOnClickListener {
        }

        mContext.runOnUiThread {
            // The row is attached on the UI thread; if this method runs off that thread, the
            // DownloadItem below may be added first.
            linearLayout!!.addView(downloadView,layoutParams)
        }

        newdownloadlist.add(DownloadItem(url, directoryPath, name))
    }

    /**
     * Gives whole megabytes because the division is on Long values, e.g. 5,767,168 bytes gives "5
     * mb"; a missing path gives an empty string.
     */
    fun readFiles(filepath: String?): String{
        val mainPath = File(filepath)
        var size=""
        if(mainPath.exists()){
            val mb = File(filepath).length()/(1024*1024)
            val deci  = DecimalFormat()
            deci.maximumFractionDigits=2
            size= deci.format(mb).toString()+" mb"
        }
        return size
    }

    fun isServiceRunning(serviceName: String): Boolean {
        // Needs context from onCreate; only up to 50 running services are checked, matched by full
        // class name.
        val activityManager = context!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val services = activityManager.getRunningServices(50)

        var isServiceRunning = false

        for (runningServiceInfo in services) {
            if (runningServiceInfo.service.className == serviceName) {
                isServiceRunning = true
            }
        }
        return isServiceRunning
    }

    /**
     * Gets the frame that getFrameAtTime picks with no time given, with no extra headers; any
     * Exception is rethrown as a Throwable, and the retriever is released in every case.
     */
    @Throws(Throwable::class)
    fun retriveVideoFrameFromVideo(videoPath: String?): Bitmap? {
        var bitmap: Bitmap? = null
        var mediaMetadataRetriever: MediaMetadataRetriever? = null
        try {
            mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(videoPath, HashMap<String, String>())
            bitmap = mediaMetadataRetriever.getFrameAtTime()
        } catch (e: Exception) {
            e.printStackTrace()
            throw Throwable("Exception in retriveVideoFrameFromVideo(String videoPath)" + e.message)
        } finally {
            mediaMetadataRetriever?.release()
        }
        return bitmap
    }
}
