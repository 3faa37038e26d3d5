/*
 * Room accessor for the CollectHistory table: lookups by row id or by video id within one site,
 * plus insert, update and delete of a row, or of all rows.
 */
package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.teldefen.video.app.logic.model.CollectHistory

@Dao
interface CollectHistoryDao {
    /**
     * Newest first.
     */
    @Query("SELECT * FROM CollectHistory ORDER BY id DESC")
    fun getAll(): MutableList<CollectHistory>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM CollectHistory WHERE id = :id")
    fun findById(id: Long): CollectHistory?

    @Query("SELECT * FROM CollectHistory WHERE vodId = :vodId AND siteCode = :siteCode LIMIT 1")
    fun findByVodId(vodId: Long, siteCode: String): CollectHistory?

    @Insert
    fun insert(collectHistory: CollectHistory)

    @Update
    fun update(collectHistory: CollectHistory)

    @Delete
    fun delete(collectHistory: CollectHistory)

    /**
     * Removes every row in one statement.
     */
    @Query("DELETE FROM CollectHistory")
    fun clear()
}
