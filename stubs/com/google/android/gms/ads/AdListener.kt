// Stands in for the Google Mobile Ads SDK's AdListener, AdLoadCallback, FullScreenContentCallback and OnUserEarnedRewardListener
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

/**
 * Lacks the SDK's other callbacks, such as onAdLoaded and onAdClicked.
 */
abstract class AdListener {
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdShowedFullScreenContent() {}
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: RewardItem)
}
