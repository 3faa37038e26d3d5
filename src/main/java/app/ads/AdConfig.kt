/*
 * Gives the native ad unit id, read straight from AdRegistry.
 */
package app.ads

import ads.AdRegistry

object AdConfig {
    fun nativeAdUnitId(): String = AdRegistry.nativeId
}
