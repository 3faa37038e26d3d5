// Stands in for the Google Mobile Ads SDK's native AdLoader and its Builder: every load answers no fill
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdLoader private constructor(private val adListener: AdListener?) {

    fun loadAd(adRequest: AdRequest) {
        postNoFill { adListener?.onAdFailedToLoad(it) }
    }

    class Builder(context: Context, val adUnitId: String) {
        private var nativeAdLoadedListener: NativeAd.OnNativeAdLoadedListener? = null
        private var nativeAdOptions: NativeAdOptions? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { nativeAdLoadedListener = listener }

        fun withNativeAdOptions(options: NativeAdOptions) = apply { nativeAdOptions = options }

        fun withAdListener(listener: AdListener) = apply { adListener = listener }

        /**
         * Drops the native listener and options; the SDK hands loaded ads to that listener.
         */
        fun build() = AdLoader(adListener)
    }
}
