/*
 * Exercises HistoryRepository against the watch history DAO of the database opened for
 * Robolectric's application, and MovieMapper against one OriginalMovie. The first test saves,
 * re-saves and updates entries of one film under two site codes, reading the table back as (site,
 * seek, serial) triples. The second checks which OriginalMovie fields reach the Movie.
 */
package com.teldefen.video.detail

import app.util.HistoryRepository
import app.util.MovieMapper
import com.teldefen.video.AppTest
import com.teldefen.video.app.logic.AppDatabase
import com.teldefen.video.app.logic.model.OriginalMovie
import com.teldefen.video.app.logic.model.WatchHistory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class HistoryAndMapperTest : AppTest() {
    @Test
    fun watchHistoryIsSavedOncePerFilmAndSiteAndKeepsItsProgress() {
        val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).watchHistoryDao()
        // Every call uses the same film; only seek, serial and site code vary.
        fun entry(seek: Long, serial: Int, site: String = "lzi") = WatchHistory(7, "长街", null, "", seek, serial, 0, null, null, site, null)
        fun stored() = dao.getAll().map { Triple(it.siteCode, it.seek, it.serial) }

        HistoryRepository.saveWatchHistory(dao, entry(0, 0))
        // This has the same film and site as the first save, so the single row now holds seek 4000
        // and serial 2.
        HistoryRepository.saveWatchHistory(dao, entry(4000, 2))
        assertEquals(listOf(Triple("lzi", 4000L, 2)), stored())
        // No progress given: the stored progress is taken over, not reset.
        val again = entry(0, 0).also { HistoryRepository.saveWatchHistory(dao, it) }
        assertEquals(Triple("lzi", 4000L, 2), Triple(again.siteCode, again.seek, again.serial))
        // A stored row is not updated with seek 0.
        HistoryRepository.saveWatchHistory(dao, again.copy(seek = 0, serial = 1))
        HistoryRepository.saveWatchHistory(dao, entry(1000, 0, "bk"))
        assertEquals(setOf(Triple("lzi", 4000L, 2), Triple("bk", 1000L, 0)), stored().toSet())

        // A fresh entry with the same values leaves both rows. The object that the earlier save
        // filled in removes the lzi row.
        HistoryRepository.updateWatchHistory(dao, entry(4000, 2))
        assertEquals(2, stored().size)
        HistoryRepository.updateWatchHistory(dao, again)
        assertEquals(listOf(Triple("bk", 1000L, 0)), stored())
    }

    @Test
    fun movieTakesItsChannelCodeFromTheSourceSite() {
        val movie = MovieMapper.toMovie(OriginalMovie().apply { vodId = 2002; vodName = "首尔夜话"; siteCode = "bk" })
        assertEquals(listOf<Any?>("bk", 2002L, "首尔夜话"), listOf(movie.channelCode, movie.vodId, movie.vodName))
    }
}
