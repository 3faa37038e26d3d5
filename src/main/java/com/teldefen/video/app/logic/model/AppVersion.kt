package com.teldefen.video.app.logic.model

/**
 * isForce is 1 for an upgrade that may not be declined.
 */
class AppVersion(val versionCode: Int, val isForce: Int)
