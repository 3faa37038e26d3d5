package com.teldefen.video.app.logic.model

/**
 * content holds the entry names joined by "$".
 */
class Ranking(val rankingName: String, val content: String)
