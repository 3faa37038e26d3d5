/*
 * Named HandlerThread whose handler is created by a() after start(). Until then, posted tasks are
 * silently dropped.
 */
package com.ironsource.environment.e

import android.os.Handler
import android.os.HandlerThread

internal class b_2(threadName: String) : HandlerThread(threadName) {

    var b: Handler? = null

    fun a() {
        b = Handler(looper)
    }

    fun a(task: Runnable, delay: Long = 0) {
        b?.postDelayed(task, delay)
    }
}
