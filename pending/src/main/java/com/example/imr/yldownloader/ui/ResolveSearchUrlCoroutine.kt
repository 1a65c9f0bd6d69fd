package com.example.imr.yldownloader.ui

class ResolveSearchUrlCoroutine(
    private val searchingURLedInUrl: String,
) {
    /**
     * The URL is passed through unchanged, and this call's result is returned as is.
     */
    suspend fun run() = com.bumptech.glide.d_2.c(searchingURLedInUrl)
}
