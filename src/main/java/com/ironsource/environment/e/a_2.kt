/*
 * Owns one main-thread handler and two started background HandlerThreads. a posts to the main
 * thread, b to the first thread and c to the second.
 */
package com.ironsource.environment.e

import android.os.Handler
import android.os.Looper

object a_2 {

    private val b = Handler(Looper.getMainLooper())
    private val c = b_2("isadplayer-background").apply {
        start()
        // a() must follow start(), because the looper exists only once the thread runs.
        a()
    }
    private val d = b_2("isadplayer-publisher-callbacks").apply {
        start()
        a()
    }

    fun a() = c.looper

    fun a(r: Runnable) { b.postDelayed(r, 0) }
    fun b(r: Runnable) = c.a(r)

    fun c(r: Runnable) = d.a(r)

}
