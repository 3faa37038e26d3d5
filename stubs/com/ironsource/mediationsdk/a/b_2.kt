// Stands in for IronSource's obfuscated events-manager base b_2 and event c_2 (com.ironsource.mediationsdk.a), as g_2 uses them
package com.ironsource.mediationsdk.a

class c_2

abstract class b_2 {
    /** Event type. */
    var I: String? = null
    /** Ad unit. */
    var H = 0
    /** Formatter type. */
    var J: String? = null
    /** Events kept until they are sent; e() starts it empty. */
    var events: ArrayList<c_2>? = null

    fun e() {
        events = ArrayList()
    }

    abstract fun p(event: c_2?): Boolean
    abstract fun u(event: c_2?): Int
    abstract fun s(event: c_2?): Boolean
    abstract fun v(event: c_2?): Boolean
    abstract fun w(event: c_2?): Boolean
    abstract fun i(events: ArrayList<c_2>?)
    abstract fun n()
    abstract fun q(index: Int): String
}
