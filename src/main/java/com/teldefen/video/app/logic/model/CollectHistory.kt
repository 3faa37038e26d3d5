package com.teldefen.video.app.logic.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id 0 marks a record that has not been stored yet.
 */
@Entity
data class CollectHistory(
    var vodName: String?,
    var vodId: Long?,
    var vodPic: String?,
    var vodBlurb: String?,
    var vodDesc: String?,
    var siteCode: String?,
    var siteName: String?,
    var itemType: Int? = null,
    @PrimaryKey(autoGenerate = true) var id: Long = 0
)
