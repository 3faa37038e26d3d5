/*
 * Declares the Room database over search, watch and collect history tables at schema version 2,
 * exposing one DAO per table. The companion lazily builds a single process-wide instance on first
 * call and reuses it afterwards, upgrading a version 1 file through the migration below.
 */
package com.teldefen.video.app.logic

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.teldefen.video.app.logic.model.CollectHistory
import com.teldefen.video.app.logic.model.SearchHistory
import com.teldefen.video.app.logic.model.WatchHistory
import dao.CollectHistoryDao
import dao.Converters
import dao.SearchHistoryDao
import dao.WatchHistoryDao

@Database(
    entities = [SearchHistory::class, WatchHistory::class, CollectHistory::class],
    version = 2,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun collectHistoryDao(): CollectHistoryDao
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun watchHistoryDao(): WatchHistoryDao
    companion object{
        /**
         * Holds the only built instance; it stays null until getDatabase first runs.
         */
        private var INSTANCE:AppDatabase?=null

        /**
         * Upgrades version 1 files in place so existing history rows survive the schema change.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // 添加 itemType 字段的迁移逻辑
                database.execSQL("ALTER TABLE WatchHistory ADD COLUMN `itemType` INTEGER" )
                // The new nullable column leaves itemType null in rows written before the upgrade.
                database.execSQL("ALTER TABLE CollectHistory ADD COLUMN `itemType` INTEGER")
            }
        }

        // Synchronized, so that threads calling it together on first use share one instance.
        @Synchronized
        fun getDatabase(context: Context): AppDatabase{
           val existing= INSTANCE
           if(existing!=null){
               return existing
           }
            // The application context keeps the database from holding an activity.
            // allowMainThreadQueries lets DAO calls run on the UI thread.
            val instance= Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "app_database"
            )
                .allowMainThreadQueries()
                .addMigrations(MIGRATION_1_2)
                .build()
            // Cached so every later call returns this same instance.
            INSTANCE=instance
            return instance
        }
    }
}
