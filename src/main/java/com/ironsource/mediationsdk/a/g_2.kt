/*
 * Sets inherited fields I, H and J, then calls e(). Each overridden hook ignores its argument and
 * returns a fixed value.
 */
package com.ironsource.mediationsdk.a

internal object g_2 : b_2() {
    init {
        I = "outcome"
        H = 0
        J = "PXL"
        // e() runs only after the three fields above are assigned, so it sees these values.
        e()
    }

    override fun p(event: c_2?): Boolean = false
    override fun u(event: c_2?): Int = 1
    override fun s(event: c_2?): Boolean = true
    override fun v(event: c_2?): Boolean = false
    override fun w(event: c_2?): Boolean = false
    override fun i(events: ArrayList<c_2>?) = Unit
    override fun n() = Unit
    override fun q(index: Int) = ""
}
