package com.example.imr.yldownloader.ads

import android.widget.RelativeLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerAdLoadListener (private val relativeLayout: RelativeLayout,
                            private val adView: AdView) : AdListener() {


    override fun onAdFailedToLoad(loadAdError: LoadAdError) {

    }

    /**
     * The banner is attached only when loading succeeds, so a failed load leaves the layout
     * unchanged. The banner is then centered.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()

        // A refresh loads again into the same view, which must leave the layout before it is added
        relativeLayout.removeView(adView)
        relativeLayout.addView(adView)
        val params = adView.layoutParams as RelativeLayout.LayoutParams
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        adView.layoutParams = params
    }
}
