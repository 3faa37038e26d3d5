// Stands in for the Google Mobile Ads SDK's banner AdView: a plain FrameLayout whose loads answer no fill
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    private var adSize: AdSize? = null
    private var destroyed = false

    fun setAdSize(adSize: AdSize) {
        this.adSize = adSize
    }

    fun loadAd(adRequest: AdRequest) {
        if (!destroyed) postNoFill { adListener?.onAdFailedToLoad(it) }
    }

    // No ad is ever shown, so there is nothing to pause or resume.
    fun pause() = Unit

    fun resume() = Unit

    fun destroy() {
        destroyed = true
        removeAllViews()
    }
}
