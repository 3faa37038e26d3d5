// Stands in for GSYVideoPlayer's ListGSYVideoPlayer (with its standard-player parents): an episode-list player view over the shared GSYVideoManager, no decoding
package com.shuyu.gsyvideoplayer.video

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import com.shuyu.gsyvideoplayer.listener.LockClickListener
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.model.GSYVideoModel
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

abstract class ListGSYVideoPlayer(context: Context, attrs: AttributeSet?, fullFlag: Boolean) :
    FrameLayout(context, attrs), GSYMediaPlayerListener {

    constructor(context: Context) : this(context, null, false)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, false)
    constructor(context: Context, fullFlag: Boolean?) : this(context, null, fullFlag == true)

    var isIfCurrentIsFullscreen = fullFlag
    protected var mUriList: List<GSYVideoModel> = ArrayList()
    protected var mPlayPosition = 0
    protected var mCache = false
    protected var mSeekOnStart = -1L
    protected var mCurrentState = CURRENT_STATE_NORMAL
    protected var mNeedLockFull = false
    protected var mLockCurScreen = false
    protected var mVideoAllCallBack: VideoAllCallBack? = null
    protected var mGSYVideoProgressListener: GSYVideoProgressListener? = null
    protected var mLockClickListener: LockClickListener? = null
    private var fullPlayer: ListGSYVideoPlayer? = null
    private var smallPlayer: ListGSYVideoPlayer? = null
    private var hidActionBar = false
    private var hidStatusBar = false
    private val handler = Handler(Looper.getMainLooper())
    private val progressTick: Runnable = object : Runnable {
        override fun run() {
            if (GSYVideoManager.instance().listener() !== this@ListGSYVideoPlayer) return
            updateProgress()
            handler.postDelayed(this, 1000)
        }
    }

    // Set by the subclass's init from its layout.
    protected lateinit var mStartButton: View
    protected lateinit var mTitleTextView: TextView
    protected lateinit var mBackButton: ImageView
    protected lateinit var mFullscreenButton: ImageView
    protected lateinit var mCurrentTimeTextView: TextView
    protected lateinit var mTotalTimeTextView: TextView
    protected lateinit var mProgressBar: SeekBar
    protected lateinit var mLockScreen: ImageView
    protected lateinit var mLoadingProgressBar: View

    /** The full-screen player while there is one, else this one. */
    val currentPlayer: ListGSYVideoPlayer
        get() = fullPlayer ?: this

    private val url get() = mUriList.getOrNull(mPlayPosition)?.url
    private val title get() = mUriList.getOrNull(mPlayPosition)?.title

    init {
        init(context)
        mStartButton.setOnClickListener { clickStartIcon() }
        mFullscreenButton.setOnClickListener {
            if (isIfCurrentIsFullscreen) clearFullscreenLayout() else startWindowFullscreen(context, true, true)
        }
        if (isIfCurrentIsFullscreen) mBackButton.setOnClickListener { clearFullscreenLayout() }
        // Locking flips the flag and the icon and tells the listener; the library's lock also
        // hides the controls and blocks touch gestures.
        mLockScreen.setOnClickListener {
            mLockCurScreen = !mLockCurScreen
            mLockScreen.isSelected = mLockCurScreen
            mLockClickListener?.onClick(it, mLockCurScreen)
        }
        setNeedLockFull(false)
        setStateAndUi(CURRENT_STATE_NORMAL)
    }

    abstract fun getLayoutId(): Int

    /** Inflates getLayoutId() into this view; a subclass then assigns the m… views from it. */
    protected open fun init(context: Context) {
        // Only the layout is inflated; no render surface is added, so no picture is ever drawn,
        // where the library adds one for the decoded video.
        View.inflate(context, getLayoutId(), this)
    }

    fun getTitleTextView() = mTitleTextView

    fun getBackButton() = mBackButton

    fun getFullscreenButton() = mFullscreenButton

    fun setSeekOnStart(seekOnStart: Long) {
        mSeekOnStart = seekOnStart
    }

    fun setVideoAllCallBack(videoAllCallBack: VideoAllCallBack?) {
        mVideoAllCallBack = videoAllCallBack
    }

    fun setGSYVideoProgressListener(listener: GSYVideoProgressListener?) {
        mGSYVideoProgressListener = listener
    }

    fun setLockClickListener(lockClickListener: LockClickListener?) {
        mLockClickListener = lockClickListener
    }

    fun setNeedLockFull(needLockFull: Boolean) {
        mNeedLockFull = needLockFull
        mLockScreen.visibility = if (isIfCurrentIsFullscreen && needLockFull) VISIBLE else GONE
    }

    open fun setUp(url: List<GSYVideoModel>, cacheWithPlay: Boolean, position: Int): Boolean {
        if (position !in url.indices) return false
        mUriList = url
        mPlayPosition = position
        mCache = cacheWithPlay
        mTitleTextView.text = url[position].title
        return true
    }

    open fun startPlayLogic() {
        prepareVideo()
    }

    /** Takes the shared player over; the player it had before is completed first. */
    protected open fun prepareVideo() {
        val model = mUriList.getOrNull(mPlayPosition) ?: return
        val manager = GSYVideoManager.instance()
        manager.listener()?.onCompletion()
        manager.setListener(this)
        setStateAndUi(CURRENT_STATE_PREPAREING)
        mVideoAllCallBack?.onStartPrepared(url, title, this)
        manager.prepare(context, model.url, mSeekOnStart)
        mSeekOnStart = -1
    }

    protected open fun clickStartIcon() {
        when (mCurrentState) {
            CURRENT_STATE_PLAYING -> onVideoPause()
            CURRENT_STATE_PAUSE -> onVideoResume()
            CURRENT_STATE_PREPAREING -> Unit
            else -> {
                mVideoAllCallBack?.onClickStartIcon(url, title, this)
                prepareVideo()
            }
        }
    }

    open fun playNext(): Boolean {
        if (mPlayPosition >= mUriList.size - 1) return false
        setUp(mUriList, mCache, mPlayPosition + 1)
        startPlayLogic()
        return true
    }

    override fun onPrepared() {
        setStateAndUi(CURRENT_STATE_PLAYING)
        mVideoAllCallBack?.onPrepared(url, title, this)
    }

    override fun onAutoCompletion() {
        if (playNext()) return
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE)
        mVideoAllCallBack?.onAutoComplete(url, title, this)
    }

    override fun onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL)
        mVideoAllCallBack?.onComplete(url, title, this)
    }

    override fun onError(what: Int, extra: Int) {
        setStateAndUi(CURRENT_STATE_ERROR)
        mVideoAllCallBack?.onPlayError(url, title, this)
    }

    open fun onVideoPause() {
        val manager = GSYVideoManager.instance()
        // A pause asked for while preparing is dropped and playback starts once prepared, where
        // the library remembers it and stays paused.
        if (!manager.isPlaying) return
        manager.pause()
        (manager.listener() as? ListGSYVideoPlayer)?.setStateAndUi(CURRENT_STATE_PAUSE)
    }

    /**
     * seek is ignored, as the shared manager keeps the paused position itself; the library seeks
     * back to the saved position when it is true.
     */
    open fun onVideoResume(seek: Boolean = true) {
        val manager = GSYVideoManager.instance()
        val player = manager.listener() as? ListGSYVideoPlayer ?: return
        if (player.mCurrentState != CURRENT_STATE_PAUSE) return
        manager.start()
        player.setStateAndUi(CURRENT_STATE_PLAYING)
    }

    open fun release() {
        if (GSYVideoManager.instance().listener() === this) GSYVideoManager.releaseAllVideos()
    }

    fun getCurrentPositionWhenPlaying(): Long {
        val state = currentPlayer.mCurrentState
        val playing = state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE
        return if (playing) GSYVideoManager.instance().currentPosition else 0
    }

    fun getDuration() = GSYVideoManager.instance().duration

    /** Opens a full-screen copy of this player (built from getLayoutId() in full-screen mode) over the activity's content. */
    open fun startWindowFullscreen(context: Context, actionBar: Boolean, statusBar: Boolean): ListGSYVideoPlayer {
        fullPlayer?.let { return it }
        val activity = scanForActivity(context)
        val full = javaClass.getConstructor(Context::class.java, Boolean::class.javaObjectType).newInstance(activity, true)
        activity.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)
            .addView(full, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        if (statusBar) activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (actionBar) (activity as? AppCompatActivity)?.supportActionBar?.hide()
        full.hidStatusBar = statusBar
        full.hidActionBar = actionBar
        full.smallPlayer = this
        fullPlayer = full
        cloneParams(this, full)
        val manager = GSYVideoManager.instance()
        if (manager.listener() === this) manager.setListener(full)
        full.setStateAndUi(mCurrentState)
        mVideoAllCallBack?.onEnterFullscreen(url, title, full)
        return full
    }

    protected open fun clearFullscreenLayout() {
        val small = smallPlayer ?: return
        val activity = scanForActivity(context)
        (parent as? ViewGroup)?.removeView(this)
        if (hidStatusBar) activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (hidActionBar) (activity as? AppCompatActivity)?.supportActionBar?.show()
        cloneParams(this, small)
        small.fullPlayer = null
        smallPlayer = null
        val manager = GSYVideoManager.instance()
        if (manager.listener() === this) manager.setListener(small)
        small.setStateAndUi(mCurrentState)
        mVideoAllCallBack?.onQuitFullscreen(url, title, small)
    }

    /** Copies the list, callbacks and options between the small and the full-screen player. */
    protected open fun cloneParams(from: ListGSYVideoPlayer, to: ListGSYVideoPlayer) {
        to.mUriList = from.mUriList
        to.mPlayPosition = from.mPlayPosition
        to.mCache = from.mCache
        to.mVideoAllCallBack = from.mVideoAllCallBack
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener
        to.mLockClickListener = from.mLockClickListener
        to.setNeedLockFull(from.mNeedLockFull)
        to.mTitleTextView.text = from.mTitleTextView.text
    }

    fun onConfigurationChanged(
        activity: Activity,
        newConfig: Configuration,
        orientationUtils: OrientationUtils?,
        hideActionBar: Boolean,
        hideStatusBar: Boolean
    ) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!isIfCurrentIsFullscreen) startWindowFullscreen(activity, hideActionBar, hideStatusBar)
        } else {
            fullPlayer?.clearFullscreenLayout()
            orientationUtils?.setEnable(true)
        }
    }

    protected open fun setStateAndUi(state: Int) {
        mCurrentState = state
        mLoadingProgressBar.visibility = if (state == CURRENT_STATE_PREPAREING) VISIBLE else GONE
        mStartButton.isSelected = state == CURRENT_STATE_PLAYING
        handler.removeCallbacks(progressTick)
        if (state == CURRENT_STATE_PLAYING) handler.post(progressTick)
    }

    private fun updateProgress() {
        val manager = GSYVideoManager.instance()
        val position = manager.currentPosition
        val duration = manager.duration
        val progress = if (duration > 0) position * 100 / duration else 0
        mProgressBar.progress = progress.toInt()
        mCurrentTimeTextView.text = stringForTime(position)
        mTotalTimeTextView.text = stringForTime(duration)
        // The second progress is always 0, as nothing buffers; the library passes the buffered
        // percent.
        mGSYVideoProgressListener?.onProgress(progress, 0, position, duration)
    }

    companion object {
        const val CURRENT_STATE_NORMAL = 0
        const val CURRENT_STATE_PREPAREING = 1
        const val CURRENT_STATE_PLAYING = 2
        const val CURRENT_STATE_PAUSE = 5
        const val CURRENT_STATE_AUTO_COMPLETE = 6
        const val CURRENT_STATE_ERROR = 7

        private fun scanForActivity(context: Context): Activity =
            context as? Activity ?: scanForActivity((context as ContextWrapper).baseContext)

        private fun stringForTime(ms: Long): String {
            val seconds = ms / 1000
            return if (seconds >= 3600) "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
            else "%02d:%02d".format(seconds / 60, seconds % 60)
        }
    }
}
