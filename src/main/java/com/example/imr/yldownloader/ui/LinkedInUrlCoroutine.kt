/*
 * Invoking it returns a Jsoup connection for the stored URL, without fetching anything yet.
 */
package com.example.imr.yldownloader.ui

import org.jsoup.Jsoup

class LinkedInUrlCoroutine(private val linkedInUrl: String) {
    operator fun invoke() = Jsoup.connect(linkedInUrl)
}
