// Stands in for the native-ads template views (TemplateView, NativeTemplateStyle): a FrameLayout keeping its styles and ad
package com.google.android.ads.nativetemplates

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd

class TemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var styles: NativeTemplateStyle? = null
    private var nativeAd: NativeAd? = null

    fun setStyles(styles: NativeTemplateStyle) {
        this.styles = styles
        styles.mainBackgroundColor?.let { background = it }
    }

    /**
     * This only keeps the ad, whereas the real TemplateView fills its headline, icon and media
     * views from it.
     */
    fun setNativeAd(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
    }
}

class NativeTemplateStyle private constructor(val mainBackgroundColor: ColorDrawable?) {
    class Builder {
        private var mainBackgroundColor: ColorDrawable? = null

        fun withMainBackgroundColor(mainBackgroundColor: ColorDrawable) = apply {
            this.mainBackgroundColor = mainBackgroundColor
        }

        fun build() = NativeTemplateStyle(mainBackgroundColor)
    }
}
