// Stands in for GSYVideoPlayer's exo2 ExoSourceManager and ExoMediaSourceInterceptListener: reads a playlist's length through ExoPlayer data sources
package tv.danmaku.ijk.media.exo2

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSourceInputStream
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.util.UriUtil
import java.io.File

interface ExoMediaSourceInterceptListener {
    fun getMediaSource(dataSource: String?, preview: Boolean, cacheEnable: Boolean, isLooping: Boolean, cacheDir: File?): MediaSource?

    fun getHttpDataSourceFactory(
        userAgent: String?,
        listener: TransferListener?,
        connectTimeoutMillis: Int,
        readTimeoutMillis: Int,
        mapHeadData: Map<String, String>?,
        allowCrossProtocolRedirects: Boolean
    ): DataSource.Factory?
}

object ExoSourceManager {
    private var interceptListener: ExoMediaSourceInterceptListener? = null

    @JvmStatic
    fun setExoMediaSourceInterceptListener(listener: ExoMediaSourceInterceptListener?) {
        interceptListener = listener
    }

    @JvmStatic
    fun clearCache(context: Context, cacheDir: File?, url: String?) {
        // A non-empty url leaves the cache untouched in this stub, unlike GSYVideoPlayer, which
        // removes that url's cached data; only an empty or null url does anything here, deleting
        // the whole cache directory.
        if (url.isNullOrEmpty()) (cacheDir ?: File(context.cacheDir, "exo")).deleteRecursively()
    }

    /**
     * Sums the #EXTINF lengths of an HLS playlist in milliseconds, following the first variant of
     * a master playlist. Anything that is not a playlist gives 0 (length unknown).
     */
    fun playlistDuration(context: Context, url: String): Long {
        val http = interceptListener?.getHttpDataSourceFactory(null, null, 8000, 8000, null, true)
            ?: DefaultHttpDataSource.Factory()
        val source = DefaultDataSourceFactory(context, http).createDataSource()
        DataSourceInputStream(source, DataSpec(Uri.parse(url))).bufferedReader().use { reader ->
            if (reader.readLine()?.trim() != "#EXTM3U") return 0L
            var seconds = 0.0
            var variant: String? = null
            var streamInf = false
            for (line in reader.lineSequence().map { it.trim() }) {
                when {
                    line.startsWith("#EXTINF:") ->
                        seconds += line.substring(8).substringBefore(',').toDoubleOrNull() ?: 0.0
                    line.startsWith("#EXT-X-STREAM-INF") -> streamInf = true
                    streamInf && line.isNotEmpty() && !line.startsWith("#") -> {
                        if (variant == null) variant = line
                        streamInf = false
                    }
                }
            }
            if (seconds == 0.0 && variant != null) return playlistDuration(context, UriUtil.resolve(url, variant))
            return (seconds * 1000).toLong()
        }
    }
}
