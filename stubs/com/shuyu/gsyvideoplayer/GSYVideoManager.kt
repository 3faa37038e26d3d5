// Stands in for GSYVideoPlayer's GSYVideoManager: the one shared playback (state, position, length) timed on the main looper, with no decoding
package com.shuyu.gsyvideoplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import tv.danmaku.ijk.media.exo2.ExoSourceManager
import kotlin.concurrent.thread

class GSYVideoManager private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: GSYMediaPlayerListener? = null
    private var optionModelList: List<VideoOptionModel> = emptyList()
    private var generation = 0
    private var basePosition = 0L
    private var startedAt = 0L
    var isPlaying = false
        private set
    var duration = 0L
        private set
    val currentPosition: Long
        get() {
            if (!isPlaying) return basePosition
            // The position is counted on uptime rather than read from a decoder: resumed from 4000
            // ms with 2500 ms since start gives 6500, capped at a known duration.
            val position = basePosition + SystemClock.uptimeMillis() - startedAt
            return if (duration > 0) minOf(position, duration) else position
        }
    private val completion = Runnable {
        basePosition = duration
        isPlaying = false
        listener?.onAutoCompletion()
    }

    fun listener() = listener

    fun setListener(listener: GSYMediaPlayerListener?) {
        this.listener = listener
    }

    fun setOptionModelList(optionModelList: List<VideoOptionModel>) {
        this.optionModelList = optionModelList
    }

    /**
     * Reads the stream's length off the main thread, then starts at seekOnStart. A source that
     * cannot be read reports onError; a later prepare or release discards an answer still pending.
     */
    fun prepare(context: Context, url: String, seekOnStart: Long) {
        releaseMediaPlayer()
        val token = generation
        val appContext = context.applicationContext
        thread {
            val length = try {
                ExoSourceManager.playlistDuration(appContext, url)
            } catch (e: Exception) {
                -1L
            }
            handler.post {
                if (token != generation) return@post
                if (length < 0) {
                    listener?.onError(-1, 0)
                } else {
                    duration = length
                    basePosition = seekOnStart.coerceAtLeast(0).let { if (length > 0) minOf(it, length) else it }
                    listener?.onPrepared()
                    start()
                }
            }
        }
    }

    fun start() {
        if (isPlaying) return
        isPlaying = true
        startedAt = SystemClock.uptimeMillis()
        // Completion is a timer for what is left, 60000 − 6500 = 53500 ms for a 60000 ms length; a
        // length of 0 never completes.
        if (duration > 0) handler.postDelayed(completion, duration - basePosition)
    }

    fun pause() {
        if (!isPlaying) return
        basePosition = currentPosition
        isPlaying = false
        handler.removeCallbacks(completion)
    }

    fun releaseMediaPlayer() {
        generation++
        pause()
        basePosition = 0
        duration = 0
    }

    fun clearAllDefaultCache(context: Context) {
        CacheFactory.getCacheManager().clearCache(context, null, null)
    }

    companion object {
        private val manager = GSYVideoManager()

        @JvmStatic
        fun instance() = manager

        @JvmStatic
        fun releaseAllVideos() {
            manager.listener?.onCompletion()
            manager.listener = null
            manager.releaseMediaPlayer()
        }
    }
}
