/*
 * Main-thread and single background-thread posting with optional delay. a(r, delay) and b(r) post
 * to the main thread, b(r, delay) and c(r) to the background, and a(r) cancels pending main-thread
 * posts of r.
 */
package com.ironsource.environment.e

import android.os.Handler
import android.os.Looper

object c_2 {

    private val b = Handler(Looper.getMainLooper())

    private val c = b_2("background").apply {
        start()
        a()
    }

    fun a(r: Runnable, delay: Long) { b.postDelayed(r, delay) }
    fun b(r: Runnable, delay: Long) = c.a(r, delay)

    fun b(r: Runnable) = a(r, 0)
    fun c(r: Runnable) = b(r, 0)

    fun a(r: Runnable) = b.removeCallbacks(r)
}
