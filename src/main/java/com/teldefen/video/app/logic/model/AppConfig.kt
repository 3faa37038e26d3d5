/*
 * Holds one configuration entry as a key string and a value string.
 */
package com.teldefen.video.app.logic.model

class AppConfig(val configKey: String, val configValue: String)
