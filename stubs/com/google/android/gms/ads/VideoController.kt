// Stands in for the Google Mobile Ads SDK's VideoController, VideoOptions and MediaContent
package com.google.android.gms.ads

class VideoController {
    var videoLifecycleCallbacks: VideoLifecycleCallbacks? = null

    /**
     * Fixed false; the SDK tells whether the ad has video.
     */
    fun hasVideoContent() = false

    abstract class VideoLifecycleCallbacks {
        open fun onVideoEnd() {}
    }
}

class VideoOptions private constructor(val startMuted: Boolean) {
    class Builder {
        private var startMuted = true

        fun setStartMuted(startMuted: Boolean) = apply { this.startMuted = startMuted }

        fun build() = VideoOptions(startMuted)
    }
}

interface MediaContent {
    val videoController: VideoController
}
