/*
 * Sends non-empty URLs to the activity's getLinkFromLinkedIn on the caller's own dispatcher.
 */
package com.example.imr.yldownloader.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchLinkedInLinkCoroutine(
    private val url: String,
    private val activity: MainActivity,
) {
    suspend fun run() {
        when {
            // Empty input does nothing except switch to Dispatchers.Main and return.
            url.isEmpty() -> withContext(Dispatchers.Main) {
                NoOpCoroutine().run()
            }

            else -> activity.getLinkFromLinkedIn(url)
        }
    }
}
