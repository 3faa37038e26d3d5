package com.teldefen.video.framework.util

import android.content.Context

object CacheUtils {

    /**
     * Deletes everything under the internal and external cache dirs; the dirs themselves stay.
     */
    fun clearCache(context: Context) {
        listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}
