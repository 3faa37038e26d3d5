/*
 * Configured through show(), which stores the layout, episode list and current index, runs the
 * caller's block so setMovie and onSelection can fill the remaining fields, and then displays the
 * sheet. When the view exists, onViewCreated fills the detail text fields if a movie was set. It
 * builds a three-column episode grid if episodes were passed. Each lookup is null-safe, so ids the
 * inflated layout lacks are skipped.
 */
package com.teldefen.video.framework.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.MovieUrlModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.maxkeppeler.sheets.core.Sheet
import com.teldefen.video.R
import com.teldefen.video.app.logic.model.Movie

/**
 * One sheet for two layouts: bottom_detail_info shows the movie set by setMovie, sheet_bottom lists
 * the episodes and reports the tapped position to onSelection.
 */
class BottomSheet : Sheet() {

    /**
     * Set only by show() and inflated in onCreateLayoutView, so show() must run before the view is
     * created.
     */
    private var layout: Int = 0
    private var movie: Movie? = null
    private var serials: List<MovieUrlModel>? = null
    private var current = 0
    private var listener: ((Int) -> Unit)? = null

    fun setMovie(movie: Movie) {
        this.movie = movie
    }

    fun onSelection(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreateLayoutView(): View {
        return LayoutInflater.from(activity).inflate(layout, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        movie?.let {
            // A null field prints as the label alone, e.g. "地区：" when vodArea is null.
            view.findViewById<TextView>(R.id.detailType)?.text = "类型：${it.typeName ?: ""}"
            view.findViewById<TextView>(R.id.detailArea)?.text = "地区：${it.vodArea ?: ""}"
            view.findViewById<TextView>(R.id.detailTime)?.text = "年份：${it.vodYear ?: ""}"
            view.findViewById<TextView>(R.id.detailDerictor)?.text = "导演：${it.vodDirector ?: ""}"
            view.findViewById<TextView>(R.id.detailActors)?.text = "主演：${it.vodActor ?: ""}"
            // Content wins; the blurb is used only when content is null, and an empty string when
            // both are.
            view.findViewById<TextView>(R.id.movie_plot_content)?.text =
                HtmlCompat.fromHtml(it.vodContent ?: it.vodBlurb ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        serials?.let {
            val adapter = object : BaseQuickAdapter<MovieUrlModel, BaseViewHolder>(
                R.layout.item_detail_serial,
                it.toMutableList()
            ) {
                override fun convert(holder: BaseViewHolder, item: MovieUrlModel) {
                    holder.setText(R.id.serial_num, item.name)
                    // Compares against the holder's position, so only the row at index current
                    // gets the accent colour and the playing marker, and every other row is black
                    // with the marker hidden.
                    val playing = current == holder.absoluteAdapterPosition
                    holder.setTextColorRes(R.id.serial_num, if (playing) R.color.colorAccent else R.color.black)
                    holder.setVisible(R.id.serial_playing, playing)
                }
            }
            // Reports the position in the episode list and closes the sheet; with no listener the
            // tap only closes it.
            adapter.setOnItemClickListener { _, _, position ->
                listener?.invoke(position)
                dismiss()
            }
            val recycler = view.findViewById<RecyclerView>(R.id.largeRecyclerView)
            recycler.layoutManager = GridLayoutManager(requireContext(), 3)
            recycler.adapter = adapter
            recycler.scrollToPosition(current)
        }
    }

    fun show(
        ctx: Context,
        @LayoutRes layout: Int,
        serials: List<MovieUrlModel>? = null,
        current: Int = 0,
        func: BottomSheet.() -> Unit
    ): BottomSheet {
        this.windowContext = ctx
        this.layout = layout
        this.serials = serials
        this.current = current
        // Runs after the fields are set and before show(), so whatever the block sets is in place
        // when the view is built.
        this.func()
        this.show()
        return this
    }
}
