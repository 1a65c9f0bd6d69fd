/*
 * Hands the link at the activity's current position, the given name and the activity to the app's
 * downloading list.
 */
package com.example.imr.yldownloader.ui

import com.example.imr.yldownloader.ads.ApplicationClass

class AddToDownloadListCoroutine(
    private val activity: ShowVideoActivity,
    private val name: String,
) {
    suspend fun run() {
        ApplicationClass.mAppInstance.addToDownloadingList(
            activity.arrayListLinks[activity.position],
            name,
            activity
        )
    }
}
