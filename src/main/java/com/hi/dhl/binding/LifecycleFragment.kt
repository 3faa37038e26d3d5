/*
 * Platform fragment that runs the given callback once when destroyed, then drops it so it neither
 * fires again nor keeps references.
 */
package com.hi.dhl.binding

import android.annotation.SuppressLint
import android.app.Fragment

class LifecycleFragment constructor() : Fragment() {
    var destroyedCallback: (() -> Unit)? = null

    @SuppressLint("ValidFragment")
    constructor(destroyed: (() -> Unit)) : this() {
        destroyedCallback = destroyed
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyedCallback?.invoke()
        destroyedCallback = null
    }
}
