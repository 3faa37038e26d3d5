// Stands in for GSYVideoPlayer's CacheFactory and ICacheManager: keeps the chosen cache manager class
package com.shuyu.gsyvideoplayer.cache

import android.content.Context
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager
import java.io.File

interface ICacheManager {
    fun clearCache(context: Context, cachePath: File?, url: String?)
}

object CacheFactory {
    // The app plays through ExoPlayer, so its cache manager is the default.
    private var cacheManager: Class<out ICacheManager> = ExoPlayerCacheManager::class.java

    @JvmStatic
    fun setCacheManager(cacheManager: Class<out ICacheManager>) {
        this.cacheManager = cacheManager
    }

    @JvmStatic
    fun getCacheManager(): ICacheManager = cacheManager.getDeclaredConstructor().newInstance()
}
