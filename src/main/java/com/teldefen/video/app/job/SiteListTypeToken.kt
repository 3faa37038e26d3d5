/*
 * Captures List<Site> at runtime so Gson builds Site objects rather than maps.
 */
package com.teldefen.video.app.job

import com.google.gson.reflect.TypeToken
import com.teldefen.video.app.logic.model.Site

class SiteListTypeToken : TypeToken<List<Site>>() {
}
