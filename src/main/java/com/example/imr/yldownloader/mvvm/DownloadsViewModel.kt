/*
 * Lists the app's folder under the public Downloads directory as MediaItem entries and publishes
 * them through LiveData. The first getFileList call creates the LiveData, loads the listing and
 * starts a FolderObserver on the same path, and later calls return that same LiveData. onCleared
 * stops the observer, so getFileList must run before the ViewModel is cleared, since fileObserver
 * is lateinit.
 */
package com.example.imr.yldownloader.mvvm

import android.content.Context
import android.os.Environment
import android.os.FileObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.imr.yldownloader.R
import java.io.File
import java.text.DecimalFormat
import kotlinx.coroutines.launch

class DownloadsViewModel: ViewModel() {
    internal var fileList : MutableLiveData<List<MediaItem>>? = null
    lateinit var fileObserver: FileObserver
    fun loadFiles(context: Context){
        // viewModelScope runs on the main thread, so setting value here is allowed, and the job is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val newFileList = mutableListOf<MediaItem>()

            val path = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .toString()+"/"+context.getString(R.string.appname)

            val directory = File(path)
            // listFiles returns null when the directory is missing, which is why it is read before
            // the existence check and null is handled.
            val files: Array<File>? = directory.listFiles()
            if (!directory.exists()) {
                directory.mkdirs()
                fileList?.value = newFileList.toList()
            }else if(files.isNullOrEmpty()){
                fileList?.value = newFileList.toList()
            }else{
                val fileArr = files.filter {
                    !it.name.endsWith("mp4.temp") && it.name != "WhatsAppStatus"
                }

                fileArr.sortedWith(FileDateComparator()).forEach { file->
                    newFileList.add(
                        MediaItem(
                            file.path,
                            getFileSize(file),
                            isVideoFile(file)
                        )
                    )
                }

                fileList?.value = newFileList.toList()
            }
        }
    }

    internal fun getFileSize(file: File) : String{
        // Bytes are converted to mebibytes, for example 1,572,864 / 1,048,576 = 1.5 gives "1.5
        // MB"; "#.##" keeps at most two decimals and drops trailing zeros, so an empty file gives
        // "0 MB".
        val size  : Float = file.length() / (1024f * 1024f)
        val decimalFormat = DecimalFormat("#.##")
        return "${decimalFormat.format(size)} MB"

    }

    internal fun isVideoFile(file: File): Boolean{
        // Lowercasing means "MP4" also counts as video.
        val ext : String = file.extension.lowercase()
        return ext == "mp4"
    }

    private fun startFileObserver(context: Context) {
        val path = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .toString()+"/"+context.getString(R.string.appname)
        // Create a FileObserver for the directory
         fileObserver = FolderObserver(path,this,context)

        // Start observing changes
        fileObserver.startWatching()
    }

    fun getFileList(context: Context): LiveData<List<MediaItem>>{
        if(fileList == null){
            fileList = MutableLiveData()
            loadFiles(context)
            startFileObserver(context)
        }
        return fileList as LiveData<List<MediaItem>>
    }

    override fun onCleared() {
        // Stop observing changes in the directory
        fileObserver.stopWatching()
    }
}
