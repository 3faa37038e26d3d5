/*
 * Base for ViewBinding property delegates on a fragment, which expose a nullable binding that can
 * be cleared. The block passed to observeWhenCreated registers a fragment-manager callback, which
 * nulls binding each time this fragment's view is destroyed. The callback is removed when the
 * fragment itself is destroyed.
 */
package com.hi.dhl.binding.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.binding.observeWhenCreated
import kotlin.properties.ReadWriteProperty

abstract class FragmentDelegate<T : ViewBinding>(fragment: Fragment) : ReadWriteProperty<Fragment, T> {

    init {
        // Release the binding once this fragment's view is destroyed
        fragment.lifecycle.observeWhenCreated {
            // This throws if the fragment is not yet attached, so it must run only after the
            // fragment has been added.
            val fragmentManager = fragment.requireFragmentManager()
            fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentViewDestroyed(fm, f)
                    // The manager reports events for every fragment it holds, so only this
                    // fragment's events clear the binding.
                    if (f == fragment) {
                        clearBinding()
                    }
                }

                // Kept until the fragment is destroyed, so each of its later views is released too.
                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    if (f == fragment) fragmentManager.unregisterFragmentLifecycleCallbacks(this)
                }
            }, false)
        }
    }

    var binding: T? = null

    fun clearBinding() {
        binding = null
    }
}
