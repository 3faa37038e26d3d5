package com.teldefen.video.app.logic.model

/**
 * id is the topic id whose movies the category shows.
 */
class Category(val id: String, val topicName: String, val columnNum: Int)
