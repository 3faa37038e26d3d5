// Stands in for GSYVideoPlayer's exo2 module: the ExoPlayer core (Exo2PlayerManager) and cache manager (ExoPlayerCacheManager)
package tv.danmaku.ijk.media.exo2

import android.content.Context
import com.shuyu.gsyvideoplayer.cache.ICacheManager
import com.shuyu.gsyvideoplayer.player.IPlayerManager
import java.io.File

class Exo2PlayerManager : IPlayerManager

class ExoPlayerCacheManager : ICacheManager {
    override fun clearCache(context: Context, cachePath: File?, url: String?) {
        ExoSourceManager.clearCache(context, cachePath, url)
    }
}
