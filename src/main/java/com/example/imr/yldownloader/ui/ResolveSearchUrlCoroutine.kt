/*
 * run only builds a Jsoup connection to the URL; no request is sent here.
 */
package com.example.imr.yldownloader.ui

import org.jsoup.Jsoup

class ResolveSearchUrlCoroutine(
    private val linkedInUrl: String,
) {
    suspend fun run() = Jsoup.connect(linkedInUrl)
}
