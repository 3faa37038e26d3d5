// Stands in for GSYVideoPlayer's GSYVideoOptionBuilder: holds the options it is given and applies the callbacks and lock setting to a player
package com.shuyu.gsyvideoplayer.builder

import com.shuyu.gsyvideoplayer.listener.LockClickListener
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer

open class GSYVideoOptionBuilder {
    protected var mSeekRatio = 1f
    protected var mIsTouchWiget = true
    protected var mRotateViewAuto = true
    protected var mLockLand = false
    protected var mAutoFullWithSize = false
    protected var mShowFullAnimation = true
    protected var mNeedLockFull = false
    protected var mCacheWithPlay = false
    protected var mReleaseWhenLossAudio = true
    protected var mVideoAllCallBack: VideoAllCallBack? = null
    protected var mLockClickListener: LockClickListener? = null

    fun setSeekRatio(seekRatio: Float) = apply { mSeekRatio = seekRatio }
    fun setIsTouchWiget(isTouchWiget: Boolean) = apply { mIsTouchWiget = isTouchWiget }
    fun setRotateViewAuto(rotateViewAuto: Boolean) = apply { mRotateViewAuto = rotateViewAuto }
    fun setLockLand(lockLand: Boolean) = apply { mLockLand = lockLand }
    fun setAutoFullWithSize(autoFullWithSize: Boolean) = apply { mAutoFullWithSize = autoFullWithSize }
    fun setShowFullAnimation(showFullAnimation: Boolean) = apply { mShowFullAnimation = showFullAnimation }
    fun setNeedLockFull(needLockFull: Boolean) = apply { mNeedLockFull = needLockFull }
    fun setCacheWithPlay(cacheWithPlay: Boolean) = apply { mCacheWithPlay = cacheWithPlay }
    fun setReleaseWhenLossAudio(releaseWhenLossAudio: Boolean) = apply { mReleaseWhenLossAudio = releaseWhenLossAudio }
    fun setVideoAllCallBack(videoAllCallBack: VideoAllCallBack?) = apply { mVideoAllCallBack = videoAllCallBack }
    fun setLockClickListener(lockClickListener: LockClickListener?) = apply { mLockClickListener = lockClickListener }

    /**
     * Applies only the callback, lock listener and lock flag; seek ratio, rotation, cache and the
     * other options are stored but never reach the player, while the library's build sets them
     * all.
     */
    fun build(videoPlayer: ListGSYVideoPlayer) {
        videoPlayer.setVideoAllCallBack(mVideoAllCallBack)
        videoPlayer.setLockClickListener(mLockClickListener)
        videoPlayer.setNeedLockFull(mNeedLockFull)
    }
}
