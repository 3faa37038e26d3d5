/*
 * Binds search results to the fixed item_category_movie layout with load-more support. Each cell
 * may get a fixed size, then shows name, score, remark and the poster loaded by Glide, and no
 * click listener is set.
 */
package com.teldefen.video.app.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldefen.video.GlideApp
import com.teldefen.video.R
import com.teldefen.video.app.logic.model.Movie

class SearchMovieAdapter(
    resultList: MutableList<Movie>,
    private val picWidth: Int = 0,
    private val picHeight: Int = 0
) : BaseQuickAdapter<Movie, BaseViewHolder>(R.layout.item_category_movie, resultList),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Movie) {
        // Applies only when both sizes are non-zero, e.g. 0 and 400 keep the layout's own size.
        if (picWidth != 0 && picHeight != 0) {
            holder.getView<RelativeLayout>(R.id.item_relativeLayout).also {
                val layoutParams = it.layoutParams
                layoutParams.width = picWidth
                layoutParams.height = picHeight
                it.layoutParams = layoutParams
            }
        }
        holder.setText(R.id.movie_name, item.vodName)
        // "0" and "0.0" count as unrated, so the score text is emptied.
        if (item.vodScore != "0" && item.vodScore != "0.0") {
            holder.setText(R.id.movie_score, item.vodScore)
        } else {
            holder.setText(R.id.movie_score, "")
        }
        holder.setText(R.id.movie_remark, item.vodRemarks)
        // The error drawable differs from the placeholder, so a failed load looks different from
        // one still in progress.
        GlideApp.with(context).load(item.vodPic).placeholder(R.drawable.pic_movie_pre)
            .error(R.drawable.pic_movie_pre_background).into(holder.getView<ImageView>(R.id.movie_img))
    }
}
