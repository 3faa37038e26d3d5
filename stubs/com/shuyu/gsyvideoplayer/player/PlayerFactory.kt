// Stands in for GSYVideoPlayer's PlayerFactory and IPlayerManager: keeps the chosen player core class
package com.shuyu.gsyvideoplayer.player

interface IPlayerManager

object PlayerFactory {
    private var playManager: Class<out IPlayerManager>? = null

    @JvmStatic
    fun setPlayManager(playManager: Class<out IPlayerManager>) {
        this.playManager = playManager
    }
}
