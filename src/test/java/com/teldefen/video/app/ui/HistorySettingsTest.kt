/*
 * Covers the watch-history, favourites, settings, about, feedback and error screens, plus
 * HistoryRepository lookups. hold fakes a long press: a down event at a row's centre, the main
 * looper advanced past the long-press timeout, then an up event. confirm runs an action and clicks
 * 确定 in the dialog, waiting for the dialog to appear and then to close. Each test seeds the Room
 * daos directly and starts its activity fully set up, with an optional title extra. It then checks
 * the rows, the started intents, and the database.
 */
package com.teldefen.video.app.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import app.util.HistoryRepository
import com.daimajia.numberprogressbar.NumberProgressBar
import com.teldefen.video.AppTest
import com.teldefen.video.R
import com.teldefen.video.VideoApplication
import com.teldefen.video.app.logic.AppDatabase
import com.teldefen.video.app.logic.model.CollectHistory
import com.teldefen.video.app.logic.model.WatchHistory
import com.teldefen.video.app.ui.activity.AboutActivity
import com.teldefen.video.app.ui.activity.CollectHistoryActivity
import com.teldefen.video.app.ui.activity.DownloadManageActivity
import com.teldefen.video.app.ui.activity.ErrorActivity
import com.teldefen.video.app.ui.activity.FeedbackActivity
import com.teldefen.video.app.ui.activity.MainActivity
import com.teldefen.video.app.ui.activity.SettingActivity
import com.teldefen.video.app.ui.activity.WatchHistoryActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A finger held on [row] past the long-press time, then lifted. */
internal fun hold(row: View) {
    // Window coordinates are used because the events go to the root view, which routes them to the
    // row by position.
    val at = IntArray(2).also { row.getLocationInWindow(it) }
    val (x, y) = at[0] + row.width / 2f to at[1] + row.height / 2f
    val down = SystemClock.uptimeMillis()
    row.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
    // Advancing the paused main looper by the timeout plus 100 ms runs the posted long-press
    // callback before the finger lifts.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
    row.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    // Runs anything the long press or the up event posted before the caller checks.
    shadowOf(Looper.getMainLooper()).idle()
}

class HistorySettingsTest : AppTest() {
    /**
     * Getters, so each use reads the current application and database.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = AppDatabase.getDatabase(app)

    @Before
    fun noAds() {
        VideoApplication.ready = false
    }

    /**
     * A null title still adds the extra, so screens that read it get null.
     */
    private fun <T : Activity> start(cls: Class<T>, title: String? = null): T =
        Robolectric.buildActivity(cls, Intent(app, cls).putExtra("title", title)).setup().get()

    private fun Activity.list() = findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Waiting until 确定 is gone means the caller's assertions run after the dialog has closed.
     */
    private fun confirm(action: () -> Unit) {
        action()
        waitFor(2) { shown().contains("确定") }
        tap("确定")
        waitFor(2) { !shown().contains("确定") }
    }

    @Test
    fun watchHistoryListsOpensDeletesOneAndClears() {
        val dao = db.watchHistoryDao()
        // Rows with time 2 and 1: the higher time is listed first, and the description's
        // surrounding spaces are trimmed on screen.
        dao.insert(WatchHistory(1002, "春日来信", "", " 一封信 ", 30_000, 0, 120_000, "第1集", 1, "lzi", "本站", time = 2))
        dao.insert(WatchHistory(2001, "山海人家", "", "渔村", 10_000, 1, 100_000, "第2集", 1, "bk", "备用站", time = 1))
        val a = start(WatchHistoryActivity::class.java, "观看历史")
        assertTrue(shown().containsAll(listOf("观看历史", "春日来信", "第1集", "一封信", "本站", "山海人家", "备用站")))
        val bar = a.list().row(0).findViewById<NumberProgressBar>(R.id.txt_progress)
        // The first row's bar takes 120000 as its max and 30000 as its progress.
        assertEquals(listOf(120_000, 30_000), listOf(bar.max, bar.progress))

        a.list().row(1).performClick()
        assertEquals("2001\$bk", shadowOf(a).nextStartedActivity.getStringExtra("movieItem"))
        // A long press asks to delete that row and must not also count as a click, so no detail
        // screen starts.
        confirm { hold(a.list().row(0)) }
        assertNull(shadowOf(a).nextStartedActivity)
        assertEquals(listOf("山海人家"), dao.getAll().map { it.vodName })
        assertEquals(1, a.list().adapter!!.itemCount)
        confirm { a.findViewById<View>(R.id.img_doWork).performClick() }
        assertTrue(dao.getAll().isEmpty())
        waitFor(2) { shown(a.list()).contains("暂无数据") }
    }

    @Test
    fun favouritesListOpensDeletesOneAndClears() {
        val dao = db.collectHistoryDao()
        // The later-inserted row shows first, as the row 0 click below opens 1005 on bk.
        dao.insert(CollectHistory("星港回声", 1003, "", "信号", "美国/科幻片/2024", "lzi", "本站"))
        dao.insert(CollectHistory("雾屋", 1005, "", "老屋", "日本/恐怖片/2016", "bk", "备用站"))
        val a = start(CollectHistoryActivity::class.java, "我的收藏")
        assertTrue(shown().containsAll(listOf("我的收藏", "雾屋", "日本/恐怖片/2016", "老屋", "备用站", "星港回声")))
        a.list().row(0).performClick()
        assertEquals("1005\$bk", shadowOf(a).nextStartedActivity.getStringExtra("movieItem"))
        confirm { hold(a.list().row(0)) }
        assertNull(shadowOf(a).nextStartedActivity)
        assertEquals(listOf("星港回声"), dao.getAll().map { it.vodName })
        confirm { a.findViewById<View>(R.id.img_doWork).performClick() }
        assertTrue(dao.getAll().isEmpty())
        waitFor(2) { shown(a.list()).contains("暂无数据") }
    }

    @Test
    fun historyRepositoryFindsByIdFirstThenByVodAndSite() {
        val watch = db.watchHistoryDao()
        watch.insert(WatchHistory(1001, "长街追风", "", "", 5, 0, 10, "第1集", 1, "lzi", "本站"))
        watch.insert(WatchHistory(1001, "长街追风", "", "", 7, 0, 10, "第1集", 1, "bk", "备用站"))
        // With a null id the lookup falls back to vodId and site code, giving the bk row with seek
        // 7.
        val bk = HistoryRepository.findWatchHistory(watch, null, 1001, "bk")!!
        assertEquals(7L, bk.seek)
        // bk.id - 1 is the lzi row inserted just before, and it wins over the bk site code because
        // the id is tried first.
        assertEquals("lzi", HistoryRepository.findWatchHistory(watch, bk.id - 1, 1001, "bk")!!.siteCode)
        // Id 0 matches no row and there is no site code to fall back on, so the result is null.
        assertNull(HistoryRepository.findWatchHistory(watch, 0, 1001, null))
        // Updating a copy with id 0 does not add a third row.
        HistoryRepository.updateWatchHistory(watch, bk.copy(id = 0))
        assertEquals(2, watch.getAll().size)
    }

    @Test
    fun settingsRowsOpenTheirScreensByName() {
        val a = start(SettingActivity::class.java)
        assertTrue(shown().containsAll(listOf("我的", "观看历史", "我的收藏", "我的下载", "版本更新", "清理缓存", "关于")))
        val rows = a.findViewById<RecyclerView>(R.id.settingRecyclerViewA)
        // The first three rows of the first list and the third row of the second list each start
        // one activity, read in click order.
        val opened = (0..2).map { rows.row(it).performClick(); shadowOf(a).nextStartedActivity } +
            a.findViewById<RecyclerView>(R.id.settingRecyclerViewB).row(2).also { it.performClick() }.let { shadowOf(a).nextStartedActivity }
        assertEquals(
            listOf(WatchHistoryActivity::class.java, CollectHistoryActivity::class.java, DownloadManageActivity::class.java, AboutActivity::class.java).map { it.name },
            opened.map { it.component!!.className })
        assertEquals(listOf("观看历史", "我的收藏", "我的下载", "关于"), opened.map { it.getStringExtra("title") })
    }

    @Test
    fun settingsChecksVersionAndClearsCacheAfterConfirm() {
        val a = start(SettingActivity::class.java)
        val rows = a.findViewById<RecyclerView>(R.id.settingRecyclerViewB)
        rows.row(0).performClick()
        // The first row of the second list reports the current version when nothing newer is
        // offered.
        waitFor { ShadowToast.getTextOfLatestToast() == "当前是最新版本" }

        // A file in a subfolder checks that clearing reaches nested files.
        val junk = File(a.cacheDir, "img/junk.bin").apply { parentFile!!.mkdirs(); writeText("x") }
        rows.row(1).performClick()
        waitFor(2) { shown().contains("确定") }
        // Cancel must leave the cache untouched.
        tap("取消")
        assertTrue(junk.exists())
        confirm { rows.row(1).performClick() }
        assertFalse(junk.exists())
        // The cache directory itself survives; only its contents are deleted.
        assertTrue(a.cacheDir.exists())
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aboutAndFeedbackShowTheirScreens() {
        val about = start(AboutActivity::class.java, "关于")
        assertTrue(shown().contains("关于"))
        about.findViewById<View>(R.id.img_back).performClick()
        assertTrue(about.isFinishing)
        val feedback = start(FeedbackActivity::class.java)
        assertTrue(shown(feedback.window.decorView).contains("提交"))
    }

    @Test
    fun errorScreenBlocksBackAndGoesHomeFromTheImage() {
        val a = start(ErrorActivity::class.java)
        // Back is swallowed, so the screen can only be left by tapping the image.
        a.onBackPressed()
        assertFalse(a.isFinishing)
        assertTrue(shown().contains("网络异常，点击图片返回首页"))
        a.findViewById<View>(R.id.errImgBt).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // Going home also finishes the error screen.
        assertTrue(a.isFinishing)
    }
}
