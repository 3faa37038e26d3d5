package com.teldefen.video.app.logic.model

/**
 * Filled by Gson from the remote_sites config, so the property names are the JSON keys.
 */
class Site(var siteName: String, var siteCode: String, var apiUrl: String)
