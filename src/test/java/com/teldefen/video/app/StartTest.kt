package com.teldefen.video.app

import com.google.android.material.tabs.TabLayout
import com.teldefen.video.AppTest
import com.teldefen.video.R
import com.teldefen.video.VideoApplication
import com.teldefen.video.app.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class StartTest : AppTest() {
    @Test
    fun applicationAndMainActivityStartWithTheFiveTabs() {
        assertTrue(RuntimeEnvironment.getApplication() is VideoApplication)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.main_tab_layout)
        waitFor { tabs.tabCount == 5 }
        assertEquals(listOf("电影", "电视剧", "动漫", "综艺", "纪录片"), (0 until 5).map { tabs.getTabAt(it)!!.text.toString() })
    }
}
