/*
 * Runs a block repeatedly, waiting RETRY_DELAY before each run, until the StopCondition says stop
 * or MAX_RETRIES runs are done. With the defaults, the fifth run starts after 25 seconds.
 */
package app.util

import kotlinx.coroutines.delay

class RetryHelper {
    private var retryCount = 0
    var MAX_RETRIES = 5
    var RETRY_DELAY = 5000L
    private var listener: StopCondition? = null

    suspend fun recursionRetry(block:() -> Unit) {
        while (listener?.shouldStop() != true && retryCount < MAX_RETRIES) {
            delay(RETRY_DELAY)
            retryCount++
            block()
        }
        retryCount = 0
    }

    fun setListener(lis: StopCondition) {
        listener = lis
    }
}
