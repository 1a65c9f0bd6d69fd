/*
 * Chooses by URL: an empty one runs a no-op on the main dispatcher, and any other is handed to the
 * activity's getLinkFromLinkedIn.
 */
package com.example.imr.yldownloader.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResolveLinkCoroutine(private val url: String, private val activity: URLActivity) {
    suspend operator fun invoke() {
        if (url.isEmpty()) {
            withContext(Dispatchers.Main) { PlaceholderCoroutine().invoke() }
        } else {
            activity.getLinkFromLinkedIn(url)
        }
    }
}
