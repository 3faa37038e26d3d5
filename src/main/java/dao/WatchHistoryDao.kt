/*
 * Room accessor for the WatchHistory table: lookups by row id or by video id within one site, plus
 * insert, update and delete of a row, or of all rows.
 */
package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.teldefen.video.app.logic.model.WatchHistory

@Dao
interface WatchHistoryDao {
    /**
     * Most recently watched first.
     */
    @Query("SELECT * FROM WatchHistory ORDER BY time DESC, id DESC")
    fun getAll(): MutableList<WatchHistory>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM WatchHistory WHERE id = :id")
    fun findById(id: Long): WatchHistory?

    @Query("SELECT * FROM WatchHistory WHERE vodId = :vodId AND siteCode = :siteCode LIMIT 1")
    fun findByVodId(vodId: Long, siteCode: String): WatchHistory?

    @Insert
    fun insert(watchHistory: WatchHistory)

    @Update
    fun update(watchHistory: WatchHistory)

    @Delete
    fun delete(watchHistory: WatchHistory)

    /**
     * Removes every row in one statement.
     */
    @Query("DELETE FROM WatchHistory")
    fun clear()
}
