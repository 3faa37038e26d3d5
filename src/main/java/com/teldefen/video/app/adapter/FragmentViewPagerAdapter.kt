/*
 * Feeds a ViewPager2 from a caller-owned list of ready-made fragments and returns the stored
 * instance for each position. addFragment appends to that list without notifying the adapter, so
 * the caller must do that.
 */
package com.teldefen.video.app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentViewPagerAdapter(
    frgManager: FragmentManager,
    private val fragments: MutableList<Fragment>,
    lifecycle: Lifecycle
) : FragmentStateAdapter(frgManager, lifecycle) {

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    override fun getItemCount(): Int = fragments.size
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
