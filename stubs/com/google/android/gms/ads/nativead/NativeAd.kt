// Stands in for the Google Mobile Ads SDK's NativeAd (with Image and OnNativeAdLoadedListener) and NativeAdOptions
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.VideoOptions

abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val icon: Image?
    abstract val price: String?
    abstract val store: String?
    abstract val starRating: Double?
    abstract val advertiser: String?
    abstract val mediaContent: MediaContent?

    abstract fun destroy()

    abstract class Image {
        abstract val drawable: Drawable?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

class NativeAdOptions private constructor(val videoOptions: VideoOptions?) {
    class Builder {
        private var videoOptions: VideoOptions? = null

        /**
         * Only video options are kept; the SDK builder also sets ad choices placement and media
         * aspect ratio.
         */
        fun setVideoOptions(videoOptions: VideoOptions) = apply { this.videoOptions = videoOptions }

        fun build() = NativeAdOptions(videoOptions)
    }
}
