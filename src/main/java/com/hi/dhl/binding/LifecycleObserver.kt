/*
 * Forwards lifecycle create and destroy events to optional callbacks; on destroy it detaches
 * itself and nulls every reference, so later events invoke nothing.
 */
package com.hi.dhl.binding

import androidx.lifecycle.BindingLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class LifecycleObserver constructor(
        var lifecycle: Lifecycle?,
        var destroyCallback: (() -> Unit)? = null,
        var createCallback: (() -> Unit)? = null
) : BindingLifecycleObserver() {
    override fun onCreate(owner: LifecycleOwner) {
        createCallback?.invoke()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        destroyCallback?.invoke()
        // Removal happens only if a lifecycle was supplied, and nulling it makes a repeated
        // onDestroy skip this step.
        lifecycle?.let {
            it.removeObserver(this)
            lifecycle = null
        }

        createCallback = null
        destroyCallback = null
    }
}
