package com.teldefen.video.ads

import ads.AdRegistry
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.teldefen.video.AppTest
import com.teldefen.video.R
import com.teldefen.video.VideoApplication
import com.teldefen.video.app.adapter.LoadMoreAdapter
import com.teldefen.video.app.ui.activity.FilterActivity
import com.teldefen.video.app.ui.activity.MainActivity
import com.teldefen.video.app.ui.activity.WatchHistoryActivity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Robolectric

class AdsTest : AppTest() {
    @Test
    fun adScreensTakeNoFillAndTheInterstitialPollingStops() {
        VideoApplication.ready = true
        AdRegistry.bannerView = null
        val history = Robolectric.buildActivity(WatchHistoryActivity::class.java).setup()
        // The banner is requested after the first layout, with the id initAds copied into the registry.
        waitFor { AdRegistry.bannerView?.adUnitId != null }
        val banner = AdRegistry.bannerView!!
        assertSame(banner, history.get().findViewById<FrameLayout>(R.id.ad_view_container).getChildAt(0))
        assertEquals(history.get().getString(R.string.Admod_bannerId), banner.adUnitId)
        // A newer screen's native ad in the registry outlives this older screen.
        val newer = object : NativeAd() {
            var destroyed = false
            override val headline: String? = null
            override val body: String? = null
            override val callToAction: String? = null
            override val icon: Image? = null
            override val price: String? = null
            override val store: String? = null
            override val starRating: Double? = null
            override val advertiser: String? = null
            override val mediaContent: MediaContent? = null
            override fun destroy() { destroyed = true }
        }
        AdRegistry.nativeAd = newer
        history.pause().stop().destroy()
        assertFalse(newer.destroyed)
        assertSame(newer, AdRegistry.nativeAd)
        AdRegistry.nativeAd = null

        // Filter loads a native ad into its container and, when ready, into an ad row every 3 films.
        val filter = Robolectric.buildActivity(FilterActivity::class.java).setup().get()
        val rows = filter.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = rows.adapter as LoadMoreAdapter
        waitFor { adapter.data.any { it.itemType == 2 } }
        // Bound as the list binds it on scrolling into view; its native ad answers no fill.
        val adRow = adapter.createViewHolder(rows, 2).also { adapter.bindViewHolder(it, adapter.data.indexOfFirst { m -> m.itemType == 2 }) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var rewarded = 0
        main.showRewarded { rewarded++ }
        main.showInterstitial()
        // No ad ever loads: the polling gives up after its 10 retries, 500 ms apart.
        waitFor { main.interstitialAttempts == 10 }
        Thread.sleep(1500)
        assertEquals(10, main.interstitialAttempts)
        assertEquals(0, rewarded)
        assertNull(AdRegistry.interstitialAd)
        assertNull(AdRegistry.nativeAd)
        assertEquals(0, filter.findViewById<FrameLayout>(R.id.ad_view_container).childCount)
        assertEquals(View.GONE, adRow.itemView.findViewById<View>(R.id.ad_template).visibility)

        // An ad that loads while a call polls is shown with the callback that drops it once dismissed.
        val late = object : InterstitialAd() {
            var shown = false
            override var fullScreenContentCallback: FullScreenContentCallback? = null
            override fun show(activity: Activity) { shown = true }
        }
        main.showInterstitial()
        AdRegistry.interstitialAd = late
        waitFor { late.shown }
        late.fullScreenContentCallback!!.onAdDismissedFullScreenContent()
        assertNull(AdRegistry.interstitialAd)
    }
}
