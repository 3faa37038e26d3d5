package com.teldefen.video.app.logic.model

/**
 * The site API's envelope; code 1 means success.
 */
class OriginalBaseResponse<T>(
    val code: Int,
    val msg: String?,
    val page: Int,
    val pagecount: Int,
    val limit: Int,
    val total: Int,
    val list: T?
)
