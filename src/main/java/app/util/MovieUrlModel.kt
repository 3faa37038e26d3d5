/*
 * Pairs a name, a URL and a sort value with at most one payload: a list of download tasks, a
 * single download entity or a Movie. Which payload is set depends on the secondary constructor
 * used.
 */
package app.util

import com.teldefen.m3u8downloader.entity.VideoDownloadEntity
import com.teldefen.video.app.logic.model.Movie

data class MovieUrlModel(
    val name: String,
    val url: String,
    val sort: Int
) {
    /**
     * These body properties sit outside the primary constructor, so the data-class equals,
     * hashCode, toString and copy ignore them, and copy leaves them at their defaults.
     */
    var m3u8TaskList: MutableList<VideoDownloadEntity> = mutableListOf()
    var downloadEntity: VideoDownloadEntity? = null
    var movie: Movie? = null

    constructor(name: String, url: String, sort: Int, m3u8TaskList: MutableList<VideoDownloadEntity>) : this(
        name,
        url,
        sort
    ) {
        this.m3u8TaskList=m3u8TaskList
    }
    constructor(name: String, url: String, sort: Int, entity:VideoDownloadEntity) : this(
        name,
        url,
        sort
    ) {
        this.downloadEntity=entity
    }
    constructor(name: String, url: String, sort: Int, movie: Movie) : this(
        name,
        url,
        sort
    ) {
        this.movie=movie
    }
}
