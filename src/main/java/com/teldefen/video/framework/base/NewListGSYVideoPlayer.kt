/*
 * Extends the library's list player so that one class serves both the in-page and the full-screen
 * player. The full-screen flag chooses both the layout and the binding class. init wires the bound
 * views into the base class's fields and adds a play-next button. cloneParams carries the
 * play-next listener when the library copies one player's state to the other.
 */
package com.teldefen.video.framework.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer
import com.teldefen.video.R
import com.teldefen.video.databinding.VideoLayoutLandscapeBinding
import com.teldefen.video.databinding.VideoLayoutPortraitBinding

/**
 * The detail screen's player: video_layout_portrait in the page, video_layout_landscape in full
 * screen, with a play-next button. In full screen the player moves to the next episode itself,
 * because the activity then only records the new position.
 */
class NewListGSYVideoPlayer : ListGSYVideoPlayer {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * fullFlag selects full-screen mode for this instance, which getLayoutId and init both read.
     */
    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    private var playNextListener: OnClickListener? = null

    /**
     * The same flag picks the binding class in init, so the layout and its binding stay paired.
     */
    override fun getLayoutId(): Int =
        if (isIfCurrentIsFullscreen) R.layout.video_layout_landscape else R.layout.video_layout_portrait

    override fun init(context: Context) {
        super.init(context)
        // Takes the first child as the inflated layout's root. Binding it with the wrong
        // orientation's class would fail in bind.
        val root = getChildAt(0)
        if (isIfCurrentIsFullscreen) {
            with(VideoLayoutLandscapeBinding.bind(root)) {
                bindViews(start, title, back, fullscreen, current, total, progress, lockScreen, loading, playNext)
            }
        } else {
            with(VideoLayoutPortraitBinding.bind(root)) {
                bindViews(start, title, back, fullscreen, current, total, progress, lockScreen, loading, playNext)
            }
        }
    }

    private fun bindViews(
        start: View, title: TextView, back: ImageView, fullscreen: ImageView, current: TextView,
        total: TextView, progress: SeekBar, lockScreen: ImageView, loading: View, playNext: ImageView
    ) {
        // Assigning the base class's fields makes the library drive these views, such as the play
        // button, times, seek bar and loading view.
        mStartButton = start
        mTitleTextView = title
        mBackButton = back
        mFullscreenButton = fullscreen
        mCurrentTimeTextView = current
        mTotalTimeTextView = total
        mProgressBar = progress
        mLockScreen = lockScreen
        mLoadingProgressBar = loading
        playNext.setOnClickListener {
            // In full screen the player advances itself before the listener is called. In the page
            // it only calls the listener, so moving to the next episode is left to the listener
            // there.
            if (isIfCurrentIsFullscreen) playNext()
            playNextListener?.onClick(it)
        }
    }

    fun setPlayNextListener(listener: OnClickListener?) {
        playNextListener = listener
    }

    /**
     * The library copies state between the in-page and full-screen players. Copying the listener
     * lets the full-screen copy notify the same receiver.
     */
    override fun cloneParams(from: ListGSYVideoPlayer, to: ListGSYVideoPlayer) {
        super.cloneParams(from, to)
        if (from is NewListGSYVideoPlayer && to is NewListGSYVideoPlayer) {
            to.playNextListener = from.playNextListener
        }
    }
}
