/*
 * Drives downloads end to end in Robolectric: the detail screen's download sheet, the download
 * manager screen and AriaFileDownload, fetching media from the base class's server, plus the size
 * formatter. The helpers read what the lists show: row waits for a bound item view, texts joins
 * the visible texts under a view, and sheetList finds a sheet fragment's list. The manager test
 * puts a second local server in front of the first to keep one download unfinished.
 */
package com.teldefen.video.download

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.util.MovieUrlModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.daimajia.numberprogressbar.NumberProgressBar
import com.google.gson.Gson
import com.maxkeppeler.sheets.info.InfoSheet
import com.sun.net.httpserver.HttpServer
import com.teldefen.m3u8downloader.AriaFileDownload
import com.teldefen.m3u8downloader.entity.VideoDownloadEntity
import com.teldefen.m3u8downloader.utils.Utils
import com.teldefen.video.AppTest
import com.teldefen.video.R
import com.teldefen.video.app.logic.model.Movie
import com.teldefen.video.app.ui.activity.DetailActivity
import com.teldefen.video.app.ui.activity.DownloadManageActivity
import com.teldefen.video.app.ui.hold
import com.teldefen.video.framework.widget.DownloadManagerSheet
import com.teldefen.video.framework.widget.DownloadSheet
import java.io.File
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.Executors
import org.junit.After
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

class DownloadTest : AppTest() {
    private val aria get() = AriaFileDownload.getInstance()

    /**
     * Walks the views depth first and skips any that give no text, so a manager row reads like
     * "v2001 第1集 本站 暂停 | 0B". isShown also drops TextViews that have a hidden ancestor.
     */
    private fun texts(v: View): String =
        if (v is ViewGroup) (0 until v.childCount).map { texts(v.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString(" ")
        else if (v is TextView && v.isShown) v.text.toString() else ""

    /**
     * findViewHolderForAdapterPosition gives null until the position is bound and laid out, hence
     * the wait before the non-null assertion.
     */
    private fun row(list: RecyclerView, position: Int): View {
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private inline fun <reified T> sheetList(activity: FragmentActivity): RecyclerView {
        waitFor { activity.supportFragmentManager.fragments.any { it is T && it.view != null } }
        return activity.supportFragmentManager.fragments.last { it is T }.requireView().findViewById(R.id.downloadRecycler)
    }

    // Aria's tasks and records outlive a test in the sandbox.
    @Before
    @After
    fun removeDownloads() {
        // Registers the application, then cancels every completed and downloading record and waits
        // until both lists are empty.
        aria.register(RuntimeEnvironment.getApplication())
        (aria.selectCompleteHistoryList() + aria.selectDownloadingHistoryList()).forEach { aria.cancelTask(it) }
        waitFor { aria.selectCompleteHistoryList().isEmpty() && aria.selectDownloadingHistoryList().isEmpty() }
    }

    @Test
    fun downloadsAnEpisodeFromTheDetailAndPlaysTheLocalCopy() {
        // The extra joins the film id and site code with an escaped dollar sign, the form the
        // manager test expects back.
        val detail = Robolectric.buildActivity(DetailActivity::class.java, Intent().putExtra("movieItem", "2002\$lzi")).setup().get()
        val serials = detail.findViewById<RecyclerView>(R.id.detail_serial_recycler)
        waitFor { serials.adapter?.itemCount == 3 }
        detail.findViewById<View>(R.id.downloadLayout).performClick()
        val sheet = sheetList<DownloadSheet>(detail)
        // Row 1 is the second episode, matching the episode 2 playlist URL below.
        row(sheet, 1).performClick()
        val url = server.baseUrl() + "media/2002/2/index.m3u8"
        waitFor(30) { aria.getDownloadVideo(url)?.status == 4 }
        // Looked up each time: the completion rebinds the row into a new view holder.
        val bar = { row(sheet, 1).findViewById<NumberProgressBar>(R.id.downloadProgressBar) }
        waitFor { bar().prefix == "完成" }
        assertEquals(100, bar().progress)
        val segment = URL(server.baseUrl() + "media/2002/2/0.ts").readBytes()
        // This holds only if the playlist lists three segments, each as long as 0.ts.
        assertEquals(3 * segment.size.toLong(), File(aria.getDownloadVideo(url)!!.redirectUrl).length())
        row(serials, 1).performClick()
        assertEquals("正在使用离线下载资源为您播放", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun managerGroupsMovesPausesOpensAndDeletes() {
        // Passes the stand-in's media through, holding the segments while hold is set.
        var hold = true
        // Port 0 takes any free port. The cached pool gives each request its own thread, so held
        // segment requests don't stall the playlist requests.
        val slow = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            executor = Executors.newCachedThreadPool()
            createContext("/") { ex ->
                while (hold && ex.requestURI.path.endsWith(".ts")) Thread.sleep(50)
                val body = URL(server.baseUrl() + ex.requestURI.path.substring(1)).readBytes()
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
        // Started as the detail's download sheet starts them.
        fun download(base: String, vodId: Long, episode: Int): String {
            val url = "${base}media/$vodId/$episode/index.m3u8"
            val movie = Movie().apply { this.vodId = vodId; vodName = "v$vodId" }
            val model = MovieUrlModel("第${episode}集", url, episode - 1, movie)
            AriaFileDownload.downloadVideo(VideoDownloadEntity(url, "v$vodId 第${episode}集", Gson().toJson(model)))
            return url
        }
        val controller = Robolectric.buildActivity(DownloadManageActivity::class.java).setup()
        val manager = controller.get()
        // The pager has made both tabs once two fragments have views. f0 holds completed downloads
        // and f1 running ones, as the destructuring below names them.
        waitFor { manager.supportFragmentManager.fragments.count { it.view != null } == 2 }
        val (done, running) = listOf("f0", "f1").map {
            manager.supportFragmentManager.findFragmentByTag(it)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        }
        fun rows(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data.indices.map { texts(row(list, it)) }

        val paused = download("http://127.0.0.1:${slow.address.port}/", 2001, 1)
        waitFor(30) { rows(running).singleOrNull()?.contains("正在下载") == true }
        // Tapping a running row pauses it; with its segments held, it has received 0B.
        row(running, 0).performClick()
        waitFor { rows(running).singleOrNull()?.startsWith("v2001 第1集 本站 暂停 | 0B") == true }

        // One after another, as a user taps them: Aria's start commands race when tasks are created together.
        val urls = listOf(2002L to 1, 2002L to 3, 2001L to 2).map { (id, episode) ->
            download(server.baseUrl(), id, episode).also { url -> waitFor(30) { aria.getDownloadVideo(url)?.status == 4 } }
        }
        // The two 2002 episodes fold into one row of the completed list, while the paused 2001
        // episode stays alone in the running list.
        waitFor { rows(done).size == 2 && rows(running).size == 1 }
        assertEquals(setOf("v2002 合集【2个视频】 本站 已完成", "v2001 第2集 本站 已完成"), rows(done).toSet())

        val group = rows(done).indexOfFirst { it.startsWith("v2002") }
        row(done, group).performClick()
        // Tapping the group opens a sheet of its episodes. Its row 1 opens the detail with one of
        // the two 2002 URLs, and either order is accepted.
        row(sheetList<DownloadManagerSheet>(manager), 1).performClick()
        val episode = shadowOf(manager).nextStartedActivity
        assertEquals("2002\$lzi", episode.getStringExtra("movieItem"))
        assertTrue(episode.getStringExtra("movieItemURL") in urls.take(2))
        // With two rows, 1 - group is the other row; a single episode opens the detail at once.
        row(done, 1 - group).performClick()
        assertEquals(urls[2], shadowOf(manager).nextStartedActivity.getStringExtra("movieItemURL"))

        // The path is taken now, since the record is gone after the delete.
        val file = File(aria.getDownloadVideo(urls[2])!!.redirectUrl)
        hold(row(done, 1 - group))
        waitFor { manager.supportFragmentManager.fragments.any { it is InfoSheet && it.view != null } }
        // The long press is not also a tap that opens the detail.
        assertNull(shadowOf(manager).nextStartedActivity)
        val ask = manager.supportFragmentManager.fragments.first { it is InfoSheet }.requireView()
        assertTrue(texts(ask).contains("将删除此条记录数据，确定？"))
        (ask.findViewById<ViewGroup>(com.maxkeppeler.sheets.core.R.id.btnPositiveContainer)).getChildAt(0).performClick()
        waitFor { rows(done).size == 1 && aria.getDownloadVideo(urls[2]) == null }
        assertFalse(file.exists())

        hold = false
        row(running, 0).performClick()
        // Once released, the resumed download completes. The 2001 row now shows episode 1, as
        // episode 2 was deleted.
        waitFor(30) { rows(running).isEmpty() && rows(done).size == 2 }
        assertEquals(setOf("v2002 合集【2个视频】 本站 已完成", "v2001 第1集 本站 已完成"), rows(done).toSet())
        assertEquals(4, aria.getDownloadVideo(paused)!!.status)
        slow.stop(0)

        // Recreated (a rotation): the lists go to the tabs the pager restored and shows.
        controller.recreate()
        val restored = controller.get().supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows(restored).size == 2 }
    }

    @Test
    fun formatsFileSizes() {
        // 1023 stays in bytes, and 1536 is 1.5 x 1024. 2 shl 20 is exactly 2 MiB, printed without
        // decimals, and 5 shl 28 is 1.25 x 2^30.
        assertEquals(listOf("0B", "1023B", "1.5KB", "2MB", "1.25GB"),
            listOf(0L, 1023L, 1536L, 2L shl 20, 5L shl 28).map { Utils.formatFileSize(it) })
    }
}
