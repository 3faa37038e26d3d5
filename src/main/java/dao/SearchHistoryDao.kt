/*
 * Room accessor for search labels: list them, count rows by name, insert one, delete all.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.teldefen.video.app.logic.model.SearchHistory

@Dao
interface SearchHistoryDao {
    /**
     * Oldest first, the order in which the labels were added.
     */
    @Query("SELECT * FROM SearchHistory ORDER BY time, id")
    fun getAll(): List<SearchHistory>?

    @Query("SELECT COUNT(*) FROM SearchHistory WHERE vodName = :vodName")
    fun countByVodName(vodName: String): Int

    /**
     * Uses the default conflict strategy, which aborts on a primary-key clash.
     */
    @Insert
    fun insert(searchHistory: SearchHistory)

    @Query("DELETE FROM SearchHistory")
    fun deleteAll()
}
