/*
 * Room row for one past search; the default id 0 lets Room assign keys.
 */
package com.teldefen.video.app.logic.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class SearchHistory(
    var vodName: String,
    var time: Date,
    @PrimaryKey(autoGenerate = true) var id: Long = 0
)
