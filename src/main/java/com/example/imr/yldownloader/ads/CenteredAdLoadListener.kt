/*
 * Centers a loaded banner inside a RelativeLayout. The AdView is read through a Ref.ObjectRef on
 * each load, so the view the holder points to when loading finishes is the one moved and centered.
 * A failed load changes nothing on screen.
 */
package com.example.imr.yldownloader.ads

import android.widget.RelativeLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlin.jvm.internal.Ref

class CenteredAdLoadListener (private val relativeLayout: RelativeLayout,
                              private val adViewHolder: Ref.ObjectRef<AdView>): AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
    }

    override fun onAdLoaded() {
        super.onAdLoaded()

        // A refresh loads again into the same view, which must leave the layout before it is added
        relativeLayout.removeView(adViewHolder.element)
        relativeLayout.addView(adViewHolder.element)
        val params = adViewHolder.element.layoutParams as RelativeLayout.LayoutParams
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        adViewHolder.element.layoutParams = params
    }
}
