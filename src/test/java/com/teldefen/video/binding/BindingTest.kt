/*
 * Checks the view-binding delegates on an activity, a fragment and a custom ViewGroup.
 * SettingActivity's binding must be its content view and be dropped on destroy, so that a later
 * read inflates a new one. TopbarFragment's binding must follow each new view that a detach and
 * attach creates. TitleBox shows viewGroupViewBinding inflating module_title into the FrameLayout
 * itself and running its block on the new binding.
 */
package com.teldefen.video.binding

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.viewGroupViewBinding
import com.teldefen.video.AppTest
import com.teldefen.video.R
import com.teldefen.video.app.ui.activity.MainActivity
import com.teldefen.video.app.ui.activity.SettingActivity
import com.teldefen.video.app.ui.fragment.TopbarFragment
import com.teldefen.video.databinding.ModuleTitleBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Robolectric

class BindingTest : AppTest() {
    class TitleBox(context: Context) : FrameLayout(context) {
        /**
         * The block runs with the binding as receiver, so it sets the title text the test reads
         * back.
         */
        val title by viewGroupViewBinding<ModuleTitleBinding>(R.layout.module_title) { moduleTitle.text = "推荐" }
    }

    @Test
    fun delegatesBindScreensAndLetGoWhenTheirViewsAreDestroyed() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val binding = setting.get().binding
        assertSame(binding.root, setting.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // Dropped on destroy, so reading it again inflates a new one.
        setting.pause().stop().destroy()
        assertNotSame(binding, setting.get().binding)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val topbar = main.supportFragmentManager.fragments.filterIsInstance<TopbarFragment>().single()
        // Every new view of the fragment is bound again, not only the first one after a destroy.
        for (round in 1..2) {
            // Each round compares against the view the latest attach created, so a binding kept
            // from an earlier view fails here.
            assertSame(topbar.requireView(), topbar.binding.root)
            main.supportFragmentManager.beginTransaction().detach(topbar).commitNow()
            main.supportFragmentManager.beginTransaction().attach(topbar).commitNow()
        }
        assertSame(topbar.requireView(), topbar.binding.root)

        val box = TitleBox(main)
        assertEquals("推荐", box.title.moduleTitle.text)
        // The inflated root is attached to the box itself.
        assertSame(box, box.title.root.parent)
    }
}
