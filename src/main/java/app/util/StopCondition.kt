package app.util

/**
 * RetryHelper checks it before each attempt and stops once it returns true.
 */
fun interface StopCondition {
    fun shouldStop(): Boolean
}
