/*
 * A suspend run that returns at once, used for the empty-URL branch.
 */
package com.example.imr.yldownloader.ui

class NoOpCoroutine {
    suspend fun run() {
        return
    }
}
