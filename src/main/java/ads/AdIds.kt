/*
 * Returns the native ad unit id exactly as AdRegistry holds it.
 */
package ads

object AdIds {
    fun nativeAdId(): String = AdRegistry.nativeId
}
