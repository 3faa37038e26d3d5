/*
 * onCreateLayoutView sets up an empty grid and then, on a background coroutine, queries the sites
 * one at a time in order. Each site's results are appended on the UI thread as they arrive. When
 * every site is done it hides the progress bar and, if nothing came back and the sheet is still
 * attached, shows a no-data toast. show() stores the query and site code and runs the caller's
 * block before displaying.
 */
package com.teldefen.video.framework.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.network.OriginalMovieRepository
import app.util.MovieMapper
import com.maxkeppeler.sheets.core.Sheet
import com.teldefen.video.R
import com.teldefen.video.VideoApplication
import com.teldefen.video.app.adapter.SearchMovieAdapter
import com.teldefen.video.app.logic.model.Movie
import com.teldefen.video.databinding.SheetSearchallBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import util.ToastUtil

/**
 * Searches the query on every site in VideoApplication.sites and lists what they return. The site
 * given as siteCode is searched last, so other sources come first. A tap goes to onSelection.
 */
class SearchAllSheet : Sheet() {

    private lateinit var binding: SheetSearchallBinding
    private var query = ""
    private var siteCode: String? = null
    private var listener: ((Movie) -> Unit)? = null

    fun onSelection(listener: (Movie) -> Unit) {
        this.listener = listener
    }

    override fun onCreateLayoutView(): View {
        binding = SheetSearchallBinding.inflate(LayoutInflater.from(activity))
        val adapter = SearchMovieAdapter(ArrayList())
        adapter.setOnItemClickListener { _, _, position ->
            listener?.invoke(adapter.data[position])
        }
        binding.searchAllRecycler.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.searchAllRecycler.adapter = adapter
        // sortedBy on a Boolean puts false before true, so the matching site goes last; with a
        // null siteCode nothing matches and the stable sort keeps the map's order.
        val sites = VideoApplication.sites.values.sortedBy { it.siteCode == siteCode }
        GlobalScope.launch {
            for (site in sites) {
                try {
                    val response = OriginalMovieRepository.searchOriginalMovie(site.apiUrl, query, 1)
                    // Only code 1 with a list counts; any other reply, or a thrown request, skips
                    // that site and the loop goes on.
                    if (response.code == 1 && response.list != null) {
                        val movies = response.list.map {
                            // Tags each raw result with its site before mapping, so the Movie
                            // carries where it came from.
                            it.siteCode = site.siteCode
                            it.siteName = site.siteName
                            MovieMapper.toMovie(it)
                        }
                        activity?.runOnUiThread { adapter.addData(movies) }
                    }
                } catch (ex: Exception) {
                }
            }
            activity?.runOnUiThread {
                binding.progressBar.visibility = View.GONE
                if (isAdded && adapter.data.isEmpty()) {
                    ToastUtil.show(getString(R.string.search_no_data), requireContext())
                }
            }
        }
        return binding.root
    }

    fun show(ctx: Context, query: String, siteCode: String? = null, func: SearchAllSheet.() -> Unit): SearchAllSheet {
        this.windowContext = ctx
        this.query = query
        this.siteCode = siteCode
        this.func()
        this.show()
        return this
    }
}
