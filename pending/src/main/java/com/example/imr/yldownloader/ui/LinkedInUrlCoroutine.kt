package com.example.imr.yldownloader.ui

/**
 * This call isn't suspend, so it runs on the caller's thread.
 */
class LinkedInUrlCoroutine(private val linkedInUrl: String) {
    operator fun invoke() = com.bumptech.glide.d_2.c(linkedInUrl)
}
