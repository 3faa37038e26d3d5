package com.teldefen.video.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.teldefen.video.AppTest
import com.teldefen.video.R
import com.teldefen.video.VideoApplication
import com.teldefen.video.app.ui.activity.FilterActivity
import com.teldefen.video.app.ui.activity.MainActivity
import com.teldefen.video.app.ui.activity.SettingActivity
import com.teldefen.video.app.ui.fragment.MovieFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun startShowsVersionTabsAndTheFirstTabFilledFromTheServer() {
        assertTrue(RuntimeEnvironment.getApplication() is VideoApplication)
        VideoApplication.ready = false
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val binding = activity.binding
        assertEquals("1.0.0", binding.versionText.text.toString())
        val tabs = binding.mainTabLayout
        waitFor { tabs.tabCount == 5 }
        assertEquals(listOf("电影", "电视剧", "动漫", "综艺", "纪录片"), (0 until 5).map { tabs.getTabAt(it)!!.text.toString() })

        // The first tab: banner (top hits of the films), two sections of page 1 each filled by its topic.
        val movie = activity.supportFragmentManager.fragments.filterIsInstance<MovieFragment>().first()
        val sections = movie.binding.movieCategoryLayout
        val titles = { (0 until sections.childCount).map { sections.getChildAt(it).findViewById<TextView>(R.id.module_title)!!.text.toString() } }
        waitFor { "星港回声" in texts(sections) && "春日来信" in texts(sections) && binding.welcomeLayout.visibility == View.GONE }
        assertEquals(View.VISIBLE, binding.mainLayout.visibility)
        assertEquals(listOf("星港回声", "长街追风", "春日来信"), movie.viewModel.movies.map { it.vodName })
        assertEquals(listOf("热门电影", "高分佳作"), titles())

        // A load-more that fails ends its indicator and stays on its page.
        withServerDown {
            movie.binding.refreshLayout.autoLoadMore()
            waitFor { movie.viewModel.categoryList.value?.isFailure == true }
            waitFor { movie.binding.refreshLayout.state == RefreshState.None }
            assertEquals(1, movie.viewModel.currentPage)
        }

        // Load more asks for page 2 (one more section); pull to refresh starts again from page 1.
        movie.binding.refreshLayout.autoLoadMore()
        waitFor { titles() == listOf("热门电影", "高分佳作", "最新上映") }
        assertEquals(2, movie.viewModel.currentPage)
        waitFor { movie.binding.refreshLayout.state == RefreshState.None }
        movie.binding.refreshLayout.autoRefresh()
        waitFor { titles() == listOf("热门电影", "高分佳作") }
        assertEquals(1, movie.viewModel.currentPage)
        assertEquals(2, movie.childFragmentManager.fragments.size)

        // A new view of the same fragment (detached, then attached again) still shows what it loads.
        waitFor { movie.binding.refreshLayout.state == RefreshState.None }
        activity.supportFragmentManager.beginTransaction().detach(movie).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(movie).commitNow()
        movie.binding.refreshLayout.autoLoadMore()
        waitFor { titles() == listOf("热门电影", "高分佳作", "最新上映") }

        // Bottom bar: filter and me open their screens, home returns the pager to the first tab.
        binding.bottomNav.selectedItemId = R.id.bottom_nav_filter
        assertEquals(FilterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        binding.bottomNav.selectedItemId = R.id.bottom_nav_me
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        binding.contentPage.currentItem = 3
        binding.bottomNav.selectedItemId = R.id.bottom_nav_home
        assertEquals(0, binding.contentPage.currentItem)

        // Recreated (a rotation): the first tab the pager restores fades the welcome out and pages on.
        controller.recreate()
        val restored = controller.get().supportFragmentManager.findFragmentByTag("f0") as MovieFragment
        waitFor { controller.get().binding.welcomeLayout.visibility == View.GONE && restored.childFragmentManager.fragments.size == 2 }
        restored.binding.refreshLayout.autoLoadMore()
        waitFor { restored.childFragmentManager.fragments.size == 3 }
    }
}
