package com.teldefen.video.app.logic.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * seek and total are in milliseconds, serial is the episode index. id 0 marks a record that has
 * not been stored yet.
 */
@Entity
data class WatchHistory(
    var vodId: Long,
    var vodName: String?,
    var vodPic: String?,
    var vodBlurb: String,
    var seek: Long,
    var serial: Int,
    var total: Long,
    var serialName: String?,
    var itemType: Int?,
    var siteCode: String,
    var siteName: String?,
    var time: Long = System.currentTimeMillis(),
    @PrimaryKey(autoGenerate = true) var id: Long = 0
)
