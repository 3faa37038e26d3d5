/*
 * Binds one holder of each adapter first to a full item and then to one lacking a field, and
 * checks that the old values are gone. A score of "0" must show empty. A movie with no name and no
 * score must leave all three texts empty and start no activity when clicked. An episode without a
 * download entity must hide the progress bar that the earlier row showed.
 */
package com.teldefen.video.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.MovieUrlModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldefen.m3u8downloader.entity.VideoDownloadEntity
import com.teldefen.video.AppTest
import com.teldefen.video.R
import com.teldefen.video.app.adapter.CategoryRecyclerAdapter
import com.teldefen.video.app.adapter.DownloadAdapter
import com.teldefen.video.app.adapter.LoadMoreAdapter
import com.teldefen.video.app.adapter.SearchMovieAdapter
import com.teldefen.video.app.logic.model.Movie
import com.teldefen.video.app.ui.activity.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A row the list recycles shows only what its new item has, as a new row would. */
class RecycledRowsTest : AppTest() {
    /**
     * Built on first use, and serves as the context for the lists and as the activity whose
     * started intents the click check reads.
     */
    private val activity by lazy { Robolectric.buildActivity(AboutActivity::class.java).setup().get() }

    /** One holder bound to each position in turn, as scrolling rebinds a recycled row. */
    private fun BaseQuickAdapter<*, BaseViewHolder>.rebind(vararg positions: Int): View {
        val list = RecyclerView(activity).also { it.layoutManager = LinearLayoutManager(activity); it.adapter = this }
        // The view type comes from the first position; every later bind reuses this one holder, as
        // a recycled row would.
        val holder = createViewHolder(list, getItemViewType(positions[0]))
        positions.forEach { bindViewHolder(holder, it) }
        return holder.itemView
    }

    private fun movie(name: String?, score: String?) = Movie().apply { vodId = 1001; vodName = name; vodScore = score; vodRemarks = "HD" }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun unratedPlaceholderAndEntityLessRowsDropWhatTheRowShowedBefore() {
        val films = mutableListOf(movie("长街追风", "8.1"), movie("春日来信", "0"), movie(null, null))
        for (adapter in listOf(CategoryRecyclerAdapter(R.layout.item_category_movie, films), SearchMovieAdapter(films), LoadMoreAdapter(films))) {
            // Position 1 has score "0", which must clear the 8.1 shown for position 0.
            assertEquals("", adapter.rebind(0, 1).text(R.id.movie_score))
        }
        val placeholder = CategoryRecyclerAdapter(R.layout.item_category_movie, films).rebind(0, 2)
        assertEquals(listOf("", "", ""), listOf(R.id.movie_name, R.id.movie_score, R.id.movie_remark).map { placeholder.text(it) })
        placeholder.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)

        // The first episode carries an entity with status 4; the second has none, and its row must
        // hide the bar after rebinding.
        val done = VideoDownloadEntity("http://a/1.m3u8", "第1集", "").apply { status = 4 }
        val episodes = mutableListOf(MovieUrlModel("第1集", "http://a/1.m3u8", 0, done), MovieUrlModel("第2集", "http://a/2.m3u8", 1))
        assertEquals(View.GONE, DownloadAdapter(R.layout.item_download_serial, episodes).rebind(0, 1).findViewById<View>(R.id.downloadProgressBar).visibility)
    }
}
