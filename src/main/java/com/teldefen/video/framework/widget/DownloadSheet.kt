/*
 * show() stores the layout, episodes and current index and runs the caller's block before
 * displaying the sheet. onCreateLayoutView copies each episode, attaching the movie when setMovie
 * was called and the downloader's entity for its url, and gives the copies to the adapter. It then
 * observes the downloader's callback for as long as the sheet's lifecycle lasts. Each update
 * refreshes the matching row in place while the sheet is open.
 */
package com.teldefen.video.framework.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import app.util.MovieUrlModel
import com.maxkeppeler.sheets.core.Sheet
import com.teldefen.m3u8downloader.AriaFileDownload
import com.teldefen.video.R
import com.teldefen.video.app.adapter.DownloadAdapter
import com.teldefen.video.app.logic.model.Movie
import com.teldefen.video.databinding.SheetDownloadBinding

/**
 * Lists the episodes with their download state. A tap hands the episode, with the movie attached,
 * to the click listener, which starts the download.
 */
class DownloadSheet : Sheet() {

    private lateinit var binding: SheetDownloadBinding
    /**
     * Default layout; show() replaces it.
     */
    private var layout: Int = R.layout.sheet_download
    private var serials: List<MovieUrlModel> = ArrayList()
    private var current = 0
    private var movie: Movie? = null
    private var clickListener: ((MovieUrlModel) -> Unit)? = null

    fun setMovie(movie: Movie) {
        this.movie = movie
    }

    fun setClickListener(listener: (MovieUrlModel) -> Unit) {
        this.clickListener = listener
    }

    override fun onCreateLayoutView(): View {
        binding = SheetDownloadBinding.bind(LayoutInflater.from(activity).inflate(layout, null, false))
        val items = serials.map { s ->
            val model = movie?.let { MovieUrlModel(s.name, s.url, s.sort, it) } ?: MovieUrlModel(s.name, s.url, s.sort)
            model.downloadEntity = AriaFileDownload.getInstance().getDownloadVideo(s.url)
            model
        }.toMutableList()
        val adapter = DownloadAdapter(R.layout.item_download_serial, items)
        adapter.setOnItemClickListener { _, _, position ->
            clickListener?.invoke(items[position])
        }
        binding.downloadRecycler.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.downloadRecycler.adapter = adapter
        binding.downloadRecycler.scrollToPosition(current)
        AriaFileDownload.downloadCallback.observe(this) { entity ->
            val index = items.indexOfFirst { it.url == entity.originalUrl }
            if (index >= 0) {
                items[index].downloadEntity = entity
                adapter.notifyItemChanged(index)
            }
        }
        return binding.root
    }

    fun show(
        ctx: Context,
        @LayoutRes layout: Int,
        serials: List<MovieUrlModel>,
        current: Int = 0,
        func: DownloadSheet.() -> Unit
    ): DownloadSheet {
        this.windowContext = ctx
        this.layout = layout
        this.serials = serials
        this.current = current
        this.func()
        this.show()
        return this
    }
}
