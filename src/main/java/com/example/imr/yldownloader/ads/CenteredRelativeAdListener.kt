package com.example.imr.yldownloader.ads

import android.widget.RelativeLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlin.jvm.internal.Ref

class CenteredRelativeAdListener(private val relativeLayout: RelativeLayout, private val adViewHolder: Ref.ObjectRef<AdView>) : AdListener() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        // addView gives the child RelativeLayout.LayoutParams, so the cast below only holds once
        // the view is added.
        // A refresh loads again into the same view, which must leave the layout before it is added
        relativeLayout.removeView(adViewHolder.element)
        relativeLayout.addView(adViewHolder.element)
        val layoutParams = adViewHolder.element.layoutParams as RelativeLayout.LayoutParams
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        adViewHolder.element.layoutParams = layoutParams
    }

    /**
     * On failure the ad view is never added to the layout.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
    }
}
