/*
 * Holds small view-tree helpers, used by other tests in the package, and uses them to exercise
 * FilterActivity and LocalSearchActivity. all flattens a view and its descendants; shown and tap
 * build on it to read or click visible TextViews across every window, so dialogs and sheets count.
 * row fetches a laid-out RecyclerView item, and idle spins waitFor for a fixed time. The filter
 * tests check results, paging with ad rows, and category resets. The search test covers saved
 * history, rankings, the search sheet, and clearing.
 */
package com.teldefen.video.app.ui

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.teldefen.video.AppTest
import com.teldefen.video.R
import com.teldefen.video.VideoApplication
import com.teldefen.video.app.logic.AppDatabase
import com.teldefen.video.app.logic.model.Movie
import com.teldefen.video.app.logic.model.SearchHistory
import com.teldefen.video.app.ui.activity.DetailActivity
import com.teldefen.video.app.ui.activity.FilterActivity
import com.teldefen.video.app.ui.activity.LocalSearchActivity
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Pre-order: the view comes before its children, and children follow in index order, so later
 * windows and later children come last in the list.
 */
internal fun all(v: View): List<View> =
    listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

/** The texts shown in every window, or under [root]. */
internal fun shown(root: View? = null) = (root?.let { listOf(it) } ?: WindowManagerGlobal.getInstance().windowViews)
    .flatMap { all(it) }.filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

/** Clicks the last shown view with [text] (a label, a sheet button, a row's title). */
internal fun tap(text: String) = WindowManagerGlobal.getInstance().windowViews.flatMap { all(it) }
    .last { it is TextView && it.isShown && it.text.toString() == text }.performClick()

/**
 * findViewHolderForAdapterPosition gives null for a position that is not laid out, so callers
 * scroll or wait first; the !! turns a miss into a failure.
 */
internal fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

/** Lets the app work for [ms] when what a test checks is that nothing more happens. */
internal fun AppTest.idle(ms: Long) = System.currentTimeMillis().let { start -> waitFor { System.currentTimeMillis() > start + ms } }

class FilterSearchTest : AppTest() {
    @Test
    fun filterShowsResultsOpensDetailAndSearch() {
        // With ready false the list is read plainly; the paging test sets it true and sees
        // itemType 2 rows.
        VideoApplication.ready = false
        val a = Robolectric.buildActivity(FilterActivity::class.java).setup().get()
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { shown(list).contains("长街追风") }
        // The year option checked is the current year minus 15, so the year list must reach at
        // least that far back.
        assertTrue(shown().containsAll(listOf("筛选影片", "纪录片", "动作片", "印度", "${Calendar.getInstance().get(Calendar.YEAR) - 15}")))
        list.row(0).performClick()
        // The extra joins vodId and site code with a dollar sign, here 1001 and lzi.
        assertEquals("1001\$lzi", shadowOf(a).nextStartedActivity.getStringExtra("movieItem"))
        a.findViewById<View>(R.id.img_doWork).performClick()
        assertEquals(LocalSearchActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun filterPagesWithAdRowsResetsToFirstPageAndShowsEmpty() {
        VideoApplication.ready = true
        val a = Robolectric.buildActivity(FilterActivity::class.java).setup().get()
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        val data = { (list.adapter as BaseQuickAdapter<*, *>).data.map { it as Movie } }
        // 7 is the first page of 6 movies plus one ad row of itemType 2.
        waitFor { data().size == 7 }
        // 6 a page (the stand-in's size), an ad row after every 3 loaded
        for (size in listOf(14, 16)) {
            // Scrolling to the last row triggers load-more, and each page is waited for before
            // scrolling again: 14 is 12 movies plus 2 ads, and 16 adds a third page of 2 movies.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            waitFor { data().size == size }
        }
        assertEquals(listOf(1, 1, 1, 1, 1, 1, 2, 1, 1, 1, 1, 1, 1, 2, 1, 1), data().map { it.itemType })
        // 14 distinct vodIds show that no page was appended twice.
        assertEquals(14, data().filter { it.itemType == 1 }.map { it.vodId }.distinct().size)

        // a new classify starts again at page 1 with its own sub-classify (the first, or its only one)
        tap("电影")
        // Choosing a classify and then a sub-classify replaces the list with that query's single
        // result rather than appending.
        tap("动作片")
        waitFor { data().map { it.vodName } == listOf("长街追风") }
        // No sub-classify is tapped here, and two results replace the earlier one.
        tap("纪录片")
        waitFor { data().size == 2 }
        assertEquals(listOf("江河之源", "深海一日"), data().map { it.vodName })
        tap("印度")
        // An empty result shows the empty-state text and clears the adapter data instead of
        // keeping the previous results.
        waitFor { shown(list).contains("暂无数据") }
        assertTrue(data().isEmpty())
    }

    @Test
    fun searchHistoryRankingsSheetAndClear() {
        // Inserted before the activity starts, so the labels are filled from the database on
        // launch.
        val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).searchHistoryDao()
        dao.insert(SearchHistory("雾屋", Date()))
        val a = Robolectric.buildActivity(LocalSearchActivity::class.java).setup().get()
        val ranks = a.findViewById<RecyclerView>(R.id.ranking_recyclerview)
        waitFor { shown(ranks).contains("山海人家") }
        assertTrue(shown(a.findViewById<View>(R.id.search_history_labels)).contains("雾屋"))
        // each ranking's "$"-separated content is one numbered entry a row
        val hot = all(ranks).filterIsInstance<RecyclerView>().first { it !== ranks }
        assertEquals(10, hot.adapter!!.itemCount)
        assertTrue(shown(hot).containsAll(listOf("1", "山海人家", "10")))
        hot.row(0).performClick()
        // Clicking an entry runs a search for its title, shown as the sheet's header.
        waitFor { shown().contains("全网搜> 山海人家") }

        val sv = a.findViewById<SearchView>(R.id.search_searchview)
        // An empty submitted query must not open another search sheet, so exactly one header
        // remains after 300 ms.
        sv.setQuery("", true)
        idle(300)
        assertEquals(1, shown().count { it.startsWith("全网搜") })
        sv.setQuery("春日", true)
        val sheet = { WindowManagerGlobal.getInstance().windowViews.flatMap { all(it) }.last { it.id == R.id.search_all_recycler } as RecyclerView }
        // Waits until the query is saved as a history label and the sheet lists two hits with that
        // title.
        waitFor { shown(a.findViewById<View>(R.id.search_history_labels)).contains("春日") && shown(sheet()).count { it == "春日来信" } == 2 }
        assertTrue(shown().contains("全网搜> 春日"))
        // Submitting the same query again must not add a duplicate history row, which the next
        // assertions check after 500 ms.
        sv.setQuery("春日", true)
        idle(500)
        assertEquals(listOf("雾屋", "春日"), dao.getAll()!!.map { it.vodName })
        assertEquals(listOf("雾屋", "春日"), shown(a.findViewById<View>(R.id.search_history_labels)))
        waitFor { sheet().adapter!!.itemCount == 2 }
        sheet().row(1).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, next.component!!.className)
        // The second hit opens the detail screen with id 1002 on site bk.
        assertEquals("1002\$bk", next.getStringExtra("movieItem"))

        a.findViewById<View>(R.id.deleteHistory).performClick()
        // Clearing first asks for confirmation in a dialog; only after 确定 are the dao and the
        // labels emptied.
        waitFor(2) { shown().contains("将清空搜索记录，确定？") }
        tap("确定")
        waitFor(2) { dao.getAll()!!.isEmpty() }
        assertTrue(shown(a.findViewById<View>(R.id.search_history_labels)).isEmpty())
    }
}
