/*
 * Exercises DetailActivity opened with a movieItem extra made of vodId and site code joined by a
 * dollar sign. The large test seeds a watch-history row so playback resumes from it. It then walks
 * through episode switching, the episode, director, download and change-source sheets, favourite
 * toggling, help and share, checking the history and favourite daos after each step. The second
 * test calls the private parseSerials by reflection to check how a play-url string becomes episode
 * models.
 */
package com.teldefen.video.detail

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.MovieUrlModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.teldefen.video.AppTest
import com.teldefen.video.R
import com.teldefen.video.VideoApplication
import com.teldefen.video.app.logic.AppDatabase
import com.teldefen.video.app.logic.model.Movie
import com.teldefen.video.app.logic.model.WatchHistory
import com.teldefen.video.app.ui.activity.DetailActivity
import com.teldefen.video.framework.base.NewListGSYVideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class DetailActivityTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(movieItem: String?) =
        Robolectric.buildActivity(DetailActivity::class.java, Intent(app, DetailActivity::class.java).putExtra("movieItem", movieItem)).setup()

    /** The view with [id] in a sheet the activity shows, once there is one. */
    private fun DetailActivity.sheet(id: Int): View {
        var view: View? = null
        // Sheets appear asynchronously, so fragments are polled; also keeps the latest result, so
        // the view found by the successful poll is returned.
        waitFor { supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<View>(id) }.also { view = it } != null }
        return view!!
    }

    private fun DetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun DetailActivity.moduleTitle(id: Int) = findViewById<View>(id).findViewById<TextView>(R.id.module_title).text.toString()

    /**
     * data is the adapter's backing list, so items are read as loaded, not from laid-out rows.
     */
    private fun RecyclerView.items() = (adapter as BaseQuickAdapter<*, *>).data

    private fun RecyclerView.names() = items().map { (it as MovieUrlModel).name }

    @Test
    fun detailPlaysFromHistoryAndHandlesEpisodesFavouriteShareAndChangeSource() {
        VideoApplication.ready = false
        val history = AppDatabase.getDatabase(app).watchHistoryDao()
        val collect = AppDatabase.getDatabase(app).collectHistoryDao()
        // Saved at seek 5000 of 12000 on episode index 1, so the player opens the second episode
        // and resumes there.
        history.insert(WatchHistory(2002, "首尔夜话", null, "", 5000, 1, 12000, "首尔夜话 第2集", null, "lzi", "本站"))
        val controller = open("2002\$lzi")
        val activity = controller.get()
        val player = activity.findViewById<NewListGSYVideoPlayer>(R.id.detail_player)
        // The position passing 5000 ms shows the player seeked to the saved history.
        waitFor { activity.text(R.id.detail_movie_name) == "首尔夜话" && player.getCurrentPositionWhenPlaying() >= 5000 }
        assertEquals("韩国/韩剧/2022/全3集", activity.text(R.id.detail_movie_plot))
        assertEquals(listOf("金智妍,朴成浩", "本站", "演员", "选集"), listOf(activity.text(R.id.detail_star_text), activity.text(R.id.site_name),
            activity.moduleTitle(R.id.detail_star_title), activity.moduleTitle(R.id.detail_serial_title)))
        assertEquals(listOf("第1集", "第2集", "第3集"), activity.findViewById<RecyclerView>(R.id.detail_serial_recycler).names())
        assertEquals("首尔夜话 第2集", player.getTitleTextView().text.toString())
        // The episode started by itself, untapped, and its progress is saved every 3 s.
        waitFor { history.findByVodId(2002, "lzi")!!.seek > 6000 }

        activity.findViewById<View>(R.id.play_next).performClick()
        // Play next moves from index 1 to 2, so the saved serial and the title change together.
        waitFor { history.findByVodId(2002, "lzi")!!.serial == 2 && player.getTitleTextView().text == "首尔夜话 第3集" }
        activity.findViewById<View>(R.id.moduleRightLayout).performClick()
        val episodes = activity.sheet(R.id.largeRecyclerView) as RecyclerView
        assertEquals(listOf("第1集", "第2集", "第3集"), episodes.names())
        // The sheet's list may not be laid out when it first appears, so its first holder is
        // waited for.
        waitFor { episodes.findViewHolderForAdapterPosition(0) != null }
        episodes.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { history.findByVodId(2002, "lzi")!!.serial == 0 && player.getTitleTextView().text == "首尔夜话 第1集" }

        activity.findViewById<View>(R.id.detail_movie_name).performClick()
        assertEquals("导演：崔允", (activity.sheet(R.id.detailDerictor) as TextView).text.toString())

        activity.findViewById<View>(R.id.collectBtn).performClick()
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast())
        assertNotNull(collect.findByVodId(2002, "lzi"))
        // The 1.5 s sleep spaces the two clicks; the second click removes the favourite again.
        Thread.sleep(1500)
        activity.findViewById<View>(R.id.collectBtn).performClick()
        assertNull(collect.findByVodId(2002, "lzi"))
        activity.findViewById<View>(R.id.helpBtn).performClick()
        assertEquals("播放出现问题可以尝试切换资源", ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.shareLayout).performClick()
        // Share starts a chooser whose wrapped intent in EXTRA_INTENT carries the text.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("我正在看《首尔夜话》，一起来看吧！", share.getStringExtra(Intent.EXTRA_TEXT))

        activity.findViewById<View>(R.id.downloadLayout).performClick()
        // One download row per episode, 3 here.
        assertEquals(3, (activity.sheet(R.id.downloadRecycler) as RecyclerView).adapter!!.itemCount)

        activity.findViewById<View>(R.id.changeLayout).performClick()
        val found = activity.sheet(R.id.search_all_recycler) as RecyclerView
        waitFor { found.adapter!!.itemCount == 2 && found.findViewHolderForAdapterPosition(0) != null }
        // bk is listed first, and choosing it moves the history row from lzi to bk.
        assertEquals(listOf("bk", "lzi"), found.items().map { (it as Movie).channelCode })
        found.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { activity.text(R.id.site_name) == "备用站" && history.findByVodId(2002, "bk") != null }
        // The old lzi row is removed, not kept beside the new one.
        assertNull(history.findByVodId(2002, "lzi"))
        controller.pause().stop().destroy()
    }

    @Test
    fun episodesAreParsedFromThePlayUrl() {
        val activity = open(null).get()
        // parseSerials is private, so it is fetched by reflection and made accessible. In the
        // first case below, sources split on triple dollar signs. The first source holds only an
        // mp4 and is dropped. The second splits on # into three entries: the nameless m3u8 becomes
        // HD at sort 0, the mp4 trailer at sort 1 is dropped, and 第3集 keeps sort 2.
        val parse = DetailActivity::class.java.getDeclaredMethod("parseSerials", Movie::class.java).apply { isAccessible = true }
        fun episodes(playUrl: String?) = parse.invoke(activity, Movie().apply { vodPlayUrl = playUrl }) as List<*>
        // Sources without m3u8 are left out; in a "#" list a nameless one is "HD", the sort counts every entry.
        assertEquals(listOf(MovieUrlModel("HD", "http://a/1.m3u8", 0), MovieUrlModel("第3集", "http://a/3.m3u8", 2)),
            episodes("第1集\$http://b/1.mp4\$\$\$http://a/1.m3u8#预告\$http://a/x.mp4#第3集\$http://a/3.m3u8"))
        // A source of one episode takes the source's number as its sort; without a name it is "HD".
        assertEquals(listOf(MovieUrlModel("正片", "http://a/f.m3u8", 0), MovieUrlModel("正片", "http://c/f.m3u8", 1)),
            episodes("正片\$http://a/f.m3u8\$\$\$正片\$http://c/f.m3u8"))
        // A bare URL with no dollar sign is one nameless entry, named HD at sort 0.
        assertEquals(listOf(MovieUrlModel("HD", "http://a/f.m3u8", 0)), episodes("http://a/f.m3u8"))
        // A null play url gives an empty list.
        assertEquals(emptyList<Any>(), episodes(null))
    }
}
