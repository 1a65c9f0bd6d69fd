/*
 * Adds a banner ad to a FrameLayout only after it has loaded, then centres it through gravity on
 * its layout params; a failed load leaves the layout unchanged.
 */
package com.example.imr.yldownloader.ads

import android.view.Gravity
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class CenteredFrameAdListener(private val frameLayout: FrameLayout, private val adView: AdView) : AdListener() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        frameLayout.addView(adView)
        // A child added to a FrameLayout always carries FrameLayout.LayoutParams
        val layoutParams = adView.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.CENTER
        // Assigning the params back makes the view request a new layout, so the centre gravity
        // takes effect.
        adView.layoutParams = layoutParams
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
    }
}
