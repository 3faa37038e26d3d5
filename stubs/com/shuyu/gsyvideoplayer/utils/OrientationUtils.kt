// Stands in for GSYVideoPlayer's OrientationUtils: turns the activity between portrait and landscape on click (no sensor)
package com.shuyu.gsyvideoplayer.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer

class OrientationUtils(private val activity: Activity, videoPlayer: ListGSYVideoPlayer?) {
    private var enable = true
    private var isLand = false

    /**
     * Only stored; with no sensor listener the flag changes nothing.
     */
    fun setEnable(enable: Boolean) {
        this.enable = enable
    }

    fun resolveByClick() {
        isLand = !isLand
        activity.requestedOrientation =
            if (isLand) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun backToProtVideo(): Int {
        if (isLand) {
            isLand = false
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        return 0
    }

    fun releaseListener() {
        enable = false
    }
}
