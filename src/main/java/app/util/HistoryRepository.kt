/*
 * Stateless helpers read and write collect and watch history through the DAOs passed in, treating
 * id 0 as not yet stored. Lookups prefer a nonzero id and fall back to the vodId plus siteCode
 * pair. Saves reuse a matching row before inserting a new one.
 */
package app.util

import com.teldefen.video.app.logic.model.CollectHistory
import com.teldefen.video.app.logic.model.WatchHistory

import dao.CollectHistoryDao
import dao.WatchHistoryDao

object HistoryRepository {
    fun saveCollectHistory(collectHistoryDao: CollectHistoryDao, collectHistory: CollectHistory) {
        if (collectHistory.id != 0L) {
            // 有主键 ID，直接更新
            collectHistoryDao.update(collectHistory)
        } else {
            // 尝试查找已有记录（vodId + siteCode）
            val existing = collectHistoryDao.findByVodId(collectHistory.vodId!!, collectHistory.siteCode!!)

            if (existing != null) {
                // 更新已有记录
                existing.vodDesc = collectHistory.vodDesc
                existing.siteName = collectHistory.siteName
                existing.vodName = collectHistory.vodName
                existing.vodBlurb = collectHistory.vodBlurb
                existing.vodPic = collectHistory.vodPic
                collectHistoryDao.update(existing)
            } else {
                // 新插入记录
                collectHistoryDao.insert(collectHistory)
            }
        }
    }

    fun updateCollectHistory(collectHistoryDao: CollectHistoryDao, collectHistory: CollectHistory) {
        // Deletes the record through the DAO; a record with id 0 is skipped.
        if (collectHistory.id != 0L) {
            collectHistoryDao.delete(collectHistory)
        }
    }

    fun findCollectHistory(collectHistoryDao: CollectHistoryDao, id: Long?, vodId: Long?, siteCode: String?): CollectHistory? {
        return when {
            // A nonzero id wins even when vodId and siteCode are also given.
            id != null && id != 0L -> collectHistoryDao.findById(id)
            vodId != null && siteCode != null -> collectHistoryDao.findByVodId(vodId, siteCode)
            else -> null
        }
    }

    fun saveWatchHistory(watchHistoryDao: WatchHistoryDao, watchHistory: WatchHistory) {
        if (watchHistory.id == 0L && watchHistory.vodId != null && watchHistory.siteCode != null) {
            val existing = watchHistoryDao.findByVodId(watchHistory.vodId, watchHistory.siteCode)
            if (existing != null) {
                // Taking the stored id turns the insert below into an update of that row.
                watchHistory.id = existing.id

                // Example: incoming seek 0 and serial 0, stored seek 90000 and serial 3; the
                // stored position is carried over, so the update rewrites it instead of zeroing
                // it.
                if (watchHistory.seek == 0L && watchHistory.serial == 0) {
                    watchHistory.seek = existing.seek
                    watchHistory.serial = existing.serial
                }
            }
        }

        if (watchHistory.id != 0L) {
            // An existing row is written only when seek is nonzero; if both incoming and stored
            // seek are 0, nothing is saved.
            if (watchHistory.seek != 0L) {
                watchHistoryDao.update(watchHistory)
            }
        } else {
            watchHistoryDao.insert(watchHistory)
        }
    }

    fun updateWatchHistory(watchHistoryDao: WatchHistoryDao, watchHistory: WatchHistory) {
        if (watchHistory.id != 0L) {
            watchHistoryDao.delete(watchHistory)
        }
    }

    fun findWatchHistory(watchHistoryDao: WatchHistoryDao, id: Long?, vodId: Long?, siteCode: String?): WatchHistory? {
        return when {
            id != null && id != 0L -> watchHistoryDao.findById(id)
            vodId != null && siteCode != null -> watchHistoryDao.findByVodId(vodId, siteCode)
            else -> null
        }
    }
    fun clearCollectHistory(collectHistoryDao: CollectHistoryDao){
        collectHistoryDao.clear()
    }
    fun clearWatchHistory(watchHistoryDao: WatchHistoryDao){
        watchHistoryDao.clear()
    }
}
