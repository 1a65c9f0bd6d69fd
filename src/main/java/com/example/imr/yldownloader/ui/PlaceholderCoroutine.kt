/*
 * A suspend invoke that does nothing and returns at once.
 */
package com.example.imr.yldownloader.ui

class PlaceholderCoroutine {
    suspend operator fun invoke() {
    }
}
