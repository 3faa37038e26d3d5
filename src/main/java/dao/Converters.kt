/*
 * Room type converters mapping Date to a nullable Long and back, passing null through.
 */
package dao

import androidx.room.TypeConverter
import java.util.Date

/**
 * Dates are stored as epoch milliseconds.
 */
class Converters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
