package com.example.imr.yldownloader.ads

import android.widget.RelativeLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class CenteredAdListener(private val relativeLayout: RelativeLayout, private val adView: AdView) : AdListener() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        // A refresh loads again into the same view, which must leave the layout before it is added
        relativeLayout.removeView(adView)
        relativeLayout.addView(adView)
        // This cast depends on addView having given the ad view RelativeLayout.LayoutParams.
        val layoutParams = adView.layoutParams as RelativeLayout.LayoutParams
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        // Setting the params again applies the centring rule.
        adView.layoutParams = layoutParams
    }

    /**
     * A failed load leaves the layout empty.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
    }
}
