package com.teldefen.video.app.logic.model

/**
 * The app server's envelope; status 200 means success.
 */
class BaseResponse<T>(val status: Int, val msg: String?, val result: T?)
