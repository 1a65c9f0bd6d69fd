package com.example.imr.yldownloader.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.activity.DispatchRunnable
import com.example.imr.yldownloader.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Process-wide interstitial: the first getInstance (the splash, once the ads SDK is started)
 * preloads one ad, showInterstitialAd shows it when it is ready and loads the next one. Nothing
 * loads while the showAds preference is off; without a loaded ad a show only requests a new load.
 */
class InterstitialAdManager private constructor(context: Context) {
    private val appContext: Context = context.applicationContext
    private var interstitialAd: InterstitialAd? = null
    private var isLoading = false

    init {
        loadInterstitialAd()
    }

    private fun loadInterstitialAd() {
        if (isLoading || interstitialAd != null || !SharePrefs(appContext).showAds) {
            return
        }
        isLoading = true
        InterstitialAd.load(appContext, appContext.getString(R.string.interstitial), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    isLoading = false
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoading = false
                    interstitialAd = null
                    Log.d(TAG, "onAdFailedToLoad: " + loadAdError.message)
                }
            })
    }

    fun showInterstitialAd(activity: Activity) {
        activity.runOnUiThread(DispatchRunnable(this, 16, activity))
    }

    companion object {
        private const val TAG = "InterstitialAdManager"

        @Volatile
        private var instance: InterstitialAdManager? = null

        @JvmStatic
        fun getInstance(context: Context): InterstitialAdManager =
            instance ?: synchronized(this) {
                instance ?: InterstitialAdManager(context).also { instance = it }
            }

        /** The show step, on the UI thread: the held ad is shown once, then the next one loads. */
        @JvmStatic
        fun onActivityReady(manager: InterstitialAdManager, activity: Activity) {
            val ad = manager.interstitialAd
            if (ad == null || !SharePrefs(activity).showAds) {
                manager.loadInterstitialAd()
                return
            }
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    manager.interstitialAd = null
                    manager.loadInterstitialAd()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    manager.interstitialAd = null
                    manager.loadInterstitialAd()
                }
            }
            ad.show(activity)
        }
    }
}
