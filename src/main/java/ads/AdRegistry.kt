package ads

import androidx.annotation.StringRes
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.teldefen.video.R
import com.teldefen.video.VideoApplication

/**
 * The ad unit ids and the loaded ads shared by all screens. An id that was never set is read from
 * its Admod_* string.
 */
object AdRegistry {
    var interstitialId = ""
        get() = field.ifEmpty { idOf(R.string.Admod_InterstitialId) }
    var bannerId = ""
        get() = field.ifEmpty { idOf(R.string.Admod_bannerId) }
    var nativeId = ""
        get() = field.ifEmpty { idOf(R.string.Admod_nativeId) }
    var detailNativeId = ""
        get() = field.ifEmpty { idOf(R.string.Admod_detail_nativeId) }
    var rewardedId = ""
        get() = field.ifEmpty { idOf(R.string.Admod_rewardedId) }

    var bannerView: AdView? = null
    var interstitialAd: InterstitialAd? = null
    var rewardedAd: RewardedAd? = null
    var nativeAd: NativeAd? = null

    private fun idOf(@StringRes resId: Int): String = VideoApplication.appContext.getString(resId)
}
