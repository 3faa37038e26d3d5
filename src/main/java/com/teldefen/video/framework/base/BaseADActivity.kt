package com.teldefen.video.framework.base

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.teldefen.video.R
import com.teldefen.video.databinding.AdUnifiedBinding

import app.util.RetryHelper
import app.util.StopCondition

import ads.AdRegistry

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Base for screens that show ads. Loaded ad objects are kept in the shared AdRegistry slots, not
 * in the activity.
 */
open class BaseADActivity : AppCompatActivity() {

    /**
     * The global layout listener runs on every layout pass. This flag keeps the banner request to
     * the first pass after each loadBanner.
     */
    private var bannerRequested = false
    /**
     * The native ad this screen stored in AdRegistry, so that onDestroy releases only its own.
     */
    private var nativeAd: NativeAd? = null
    private var rewardListener: ((Int) -> Unit)? = null
    /**
     * Running total of reward amounts that addReward has added. It starts at 0.
     */
    var rewardAmount = 0

    var interstitialAttempts = 0

    /**
     * Returns an adaptive banner size for the container's width in dp. For example, with a width
     * of 0 on a 1080 px screen at density 2.75, 1080 / 2.75 = 392.7, which becomes 392 dp.
     */
    fun adSize(viewContainer: FrameLayout): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        var adWidthPixels = viewContainer.getWidth().toFloat()
        val display = windowManager.getDefaultDisplay()
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // toInt truncates, so the requested width is never wider than the space available.
        val adWidth = (adWidthPixels / density).toInt()
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * Created on first use, when showInterstitial finds no ad ready. It is set to 10 retries with
     * a delay of 500.
     */
    private val retryHelper by lazy { RetryHelper().apply { MAX_RETRIES = 10 ;RETRY_DELAY = 500L} }

    /**
     * Reads the platform status_bar_height dimension in pixels. It returns 0 when getIdentifier
     * finds no such resource and gives 0.
     */
    private fun getStatusBarHeight(context: Context) : Int{
        val resourceId: Int = context.getResources().getIdentifier("status_bar_height", "dimen", "android")
        var height = 0
        if (resourceId > 0) {
            height = context.getResources().getDimensionPixelSize(resourceId)
        }
        return height
    }
    /**
     * The layout must contain R.id.ad_view_container. Each call puts a new AdView into
     * AdRegistry.bannerView.
     */
    fun loadBanner() {
        val adContainerView = findViewById<FrameLayout>(R.id.ad_view_container)
        // Since we're loading the banner based on the adContainerView size, we need to wait until this
// view is laid out before we can get the width.
        bannerRequested = false
        AdRegistry.bannerView = AdView(this)
        adContainerView.addView(AdRegistry.bannerView)

        adContainerView.viewTreeObserver.addOnGlobalLayoutListener {
            if (!bannerRequested) {
                bannerRequested = true
                // The unit id and size must be set before loadAd. The SDK accepts them only once
                // per AdView, which the flag also ensures: each loadBanner makes a new AdView.
                AdRegistry.bannerView?.adUnitId = AdRegistry.bannerId
                AdRegistry.bannerView?.setAdSize(adSize(adContainerView))

                val adRequest = AdRequest.Builder().build()
                AdRegistry.bannerView?.loadAd(adRequest)
            }


        }


    }

    /**
     * The ids are copied into AdRegistry before any load starts, because the loaders read them
     * from there. type is matched by substring, so "inters,rewarded" loads both, and an empty
     * string loads none.
     */
    fun initAds(type: String) {
        AdRegistry.interstitialId = getString(R.string.Admod_InterstitialId)
        AdRegistry.bannerId = getString(R.string.Admod_bannerId)
        AdRegistry.nativeId = getString(R.string.Admod_nativeId)
        AdRegistry.detailNativeId = getString(R.string.Admod_detail_nativeId)
        AdRegistry.rewardedId = getString(R.string.Admod_rewardedId)

        // Loads start only in the callback, after the SDK reports that initialization is complete.
        MobileAds.initialize(this) { initializationStatus ->

            if (type.contains("inters")) {
                loadInterstitial()
            }
            if (type.contains("adapterBanner")) {
                loadBanner()
            }
            if (type.contains("rewarded")) { runOnUiThread { loadRewardedAd() } }
        }
    }

    /** Called when leaving the activity to ensure the ad is destroyed. */
    override fun onDestroy() {
        // These ads belong to AdRegistry. Only the ones this screen stored are destroyed and
        // released; a newer screen may have stored its own in their place.
        if (AdRegistry.bannerView?.context === this) {
            AdRegistry.bannerView?.destroy()
            AdRegistry.bannerView = null
        }
        if (AdRegistry.nativeAd === nativeAd) {
            AdRegistry.nativeAd?.destroy()
            AdRegistry.nativeAd = null
        }
        super.onDestroy()
    }

    /** Called when leaving the activity to ensure the ad is paused. */
    override fun onPause() {
        // Pause runs before super.onPause and resume runs after super.onResume. This mirrors the
        // lifecycle order.
        AdRegistry.bannerView?.pause()
        super.onPause()
    }

    /** Called when returning to the activity to ensure the ad is resumed. */
    override fun onResume() {
        super.onResume()
        AdRegistry.bannerView?.resume()
    }

    /**
     * The result reaches AdRegistry.interstitialAd through InterstitialLoadCallback. Nothing is shown here.
     */
    private fun loadInterstitial() {
        // Create an ad request.
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            AdRegistry.interstitialId,
            adRequest,
            InterstitialLoadCallback()
        )
    }

    private fun loadRewardedAd() {
        // Skips the load while a rewarded ad is already cached, so a ready ad is never replaced.
        if (AdRegistry.rewardedAd == null) {
            val adRequest = AdRequest.Builder().build()

            RewardedAd.load(
                this,
                AdRegistry.rewardedId,
                adRequest,
                RewardedLoadCallback()
            )
        }

    }

    /**
     * Asset views are registered before setNativeAd so the SDK can track them. Missing assets
     * become INVISIBLE and keep their space. The icon uses GONE instead, so it frees its space.
     */
    private fun bindNativeAd(nativeAd: NativeAd, binding: AdUnifiedBinding) {
        val adView: NativeAdView = binding.root
        // Set the media view.
        adView.mediaView = binding.adMedia
        // Set other ad assets.
        adView.headlineView =  binding.adHeadline
        adView.bodyView = binding.adBody
        adView.callToActionView = binding.adCallToAction
        adView.iconView = binding.adAppIcon
        adView.priceView = binding.adPrice
        adView.starRatingView =  binding.adStars
        adView.storeView =  binding.adStore
        adView.advertiserView =  binding.adAdvertiser
        binding.adHeadline.text = nativeAd.headline
        nativeAd.mediaContent?.let { binding.adMedia.setMediaContent(it) }
        // These assets aren't guaranteed to be in every native ad, so check
// before trying to display them.
        if (nativeAd.body == null) {
            binding.adBody.visibility = View.INVISIBLE
        } else {
            binding.adBody.visibility = View.VISIBLE
            binding.adBody.text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            binding.adCallToAction.visibility = View.INVISIBLE
        } else {
            binding.adCallToAction.visibility = View.VISIBLE
            binding.adCallToAction.text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            binding.adAppIcon.visibility = View.GONE
        } else {
            binding.adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
            binding.adAppIcon.visibility = View.VISIBLE
        }
        if (nativeAd.price == null) {
            binding.adPrice.visibility = View.INVISIBLE
        } else {
            binding.adPrice.visibility = View.VISIBLE
            binding.adPrice.text = nativeAd.price
        }
        if (nativeAd.store == null) {
            binding.adStore.visibility = View.INVISIBLE
        } else {
            binding.adStore.visibility = View.VISIBLE
            binding.adStore.text = nativeAd.store
        }
        if (nativeAd.starRating == null) {
            binding.adStars.visibility = View.INVISIBLE
        } else {
            // starRating is a Double that was null-checked just above.
            binding.adStars.rating = nativeAd.starRating!!.toFloat()
            binding.adStars.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            binding.adAdvertiser.visibility = View.INVISIBLE
        } else {
            binding.adAdvertiser.text = nativeAd.advertiser
            binding.adAdvertiser.visibility = View.VISIBLE
        }
// This method tells the Google Mobile Ads SDK that you have finished populating your
// native ad view with this native ad.
        adView.setNativeAd(nativeAd)
// Get the video controller for the ad, if it has media content.
        val vc = nativeAd.mediaContent?.videoController
        // Callbacks are attached only when the media actually holds video.
        vc?.let { vcNotNull ->
            if (vcNotNull.hasVideoContent()) {

                vcNotNull.videoLifecycleCallbacks = VideoCallback()
            }
        }
    }

    /**
     * Each delivered ad destroys and replaces the previous one in AdRegistry. The container is
     * cleared so that it holds only one ad view.
     */
    fun loadNativeAd(frameLayout: FrameLayout) {
        val builder: AdLoader.Builder =
            AdLoader.Builder(this, AdRegistry.nativeId)
        builder.forNativeAd { nativeAd ->
            if (isDestroyed || isFinishing || isChangingConfigurations) {
                // A screen that is going away gets no ad. The new ad is released instead of being
                // stored.
                nativeAd.destroy()
                return@forNativeAd
            }
            // You must call destroy on old ads when you are done with them,
// otherwise you will have a memory leak.
            AdRegistry.nativeAd?.destroy()
            AdRegistry.nativeAd = nativeAd
            this.nativeAd = nativeAd

            val binding = AdUnifiedBinding.inflate(layoutInflater)
            val adView = binding.root
            bindNativeAd(nativeAd, binding)
            frameLayout.removeAllViews()
            frameLayout.addView(adView)
        }
        // Video ads start muted.
        val videoOptions: VideoOptions =
            VideoOptions.Builder().setStartMuted(true).build()
        val adOptions: NativeAdOptions =
            NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        builder.withNativeAdOptions(adOptions)
        val adLoader: AdLoader = builder.withAdListener(NativeAdLoadListener()).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Adds the reward's amount to the total. For example, two rewards of 5 give 10.
     */
    private fun addReward(item: RewardItem) {
        rewardAmount += item.amount
    }

    /**
     * Sizes view to the status bar height so it can serve as a spacer under the transparent bar.
     * view must already have layout params.
     */
    fun applyStatusBarHeight(activity: Activity, view: View) {
        val h = getStatusBarHeight(activity)
        val lp = view.layoutParams
        lp.height = h
        view.layoutParams = lp
    }

    /**
     * If an ad is ready, it is shown once. Dismissing it clears the slot and loads the next ad. A
     * failure to show only clears the slot.
     */
    fun showInterstitial() {
        // Show the ad if it's ready. Otherwise keep retrying until it has loaded.
        if (AdRegistry.interstitialAd != null) {
            AdRegistry.interstitialAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // An interstitial can be shown only once, so the used ad is dropped.
                        AdRegistry.interstitialAd = null
                        loadInterstitial()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        AdRegistry.interstitialAd = null
                    }

                    override fun onAdShowedFullScreenContent() {
                    }
                }


            AdRegistry.interstitialAd?.show(this)
        } else {
            // Polling runs off the main thread, so the show call is posted back with
            // runOnUiThread. Each call counts its own attempts.
            interstitialAttempts = 0
            GlobalScope.launch {
                retryHelper.recursionRetry {
                    // Stops once the ad has been shown or after more than 20 attempts.
                    retryHelper.setListener(object : StopCondition {
                        override fun shouldStop(): Boolean {
                            if (AdRegistry.interstitialAd != null) {
                                // Shown through showInterstitial, which sets the dismiss callback.
                                this@BaseADActivity.runOnUiThread {
                                    showInterstitial()
                                }
                                // Returns true right after scheduling the show, so no further
                                // polls happen.
                                return true
                            } else {
                                interstitialAttempts++
                                return interstitialAttempts > 20
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * listener is called with 1 when the ad is dismissed. It is not tied to the reward callback,
     * which is empty. With no ad loaded, nothing happens and listener is never called.
     */
    fun showRewarded(listener: (Int) -> Unit) {
        rewardListener = listener
        // Show the ad if it's ready.


        if (AdRegistry.rewardedAd != null) {
            AdRegistry.rewardedAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        AdRegistry.rewardedAd = null
                        // The next ad is requested before the caller is notified.
                        loadRewardedAd()
                        listener(1)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        AdRegistry.rewardedAd = null
                    }

                    override fun onAdShowedFullScreenContent() {
                    }
                }

            AdRegistry.rewardedAd?.show(this) {
            }
        }




    }

    /**
     * The window's bar colours and flags are set before super.onCreate. The later colour calls
     * override the earlier ones.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.decorView.systemUiVisibility =View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        getWindow().setStatusBarColor(getColor(R.color.translucent));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.page_bg));

        super.onCreate(savedInstanceState)

    }

    companion object {
        private const val TAG = "BaseADActivity"
    }

    /**
     * A successful load fills AdRegistry.interstitialAd. A failure empties it, so showInterstitial
     * keeps polling.
     */
    private class InterstitialLoadCallback : InterstitialAdLoadCallback() {
        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            AdRegistry.interstitialAd = interstitialAd
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            AdRegistry.interstitialAd = null
        }

    }

    /**
     * A successful load fills AdRegistry.rewardedAd. A failure empties it, so showRewarded does
     * nothing.
     */
    private class RewardedLoadCallback : RewardedAdLoadCallback() {
        override fun onAdLoaded(rewardedAd: RewardedAd) {
            AdRegistry.rewardedAd = rewardedAd
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            AdRegistry.rewardedAd = null
        }

    }

    private class VideoCallback : VideoController.VideoLifecycleCallbacks() {
        override fun onVideoEnd() {

            super.onVideoEnd()
        }
    }

    private class NativeAdLoadListener : AdListener() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        }

    }
}
