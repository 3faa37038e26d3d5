/*
 * Binds Movie items into cells for one of three layouts, picked by the layout resource given at
 * construction. convert may force a fixed cell size, then fills texts per layout and loads the
 * poster with Glide. It also sets a tap that opens DetailActivity with the movie's id and channel,
 * while nameless items reset the recycled cell instead.
 */
package com.teldefen.video.app.adapter

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldefen.video.GlideApp
import com.teldefen.video.R
import com.teldefen.video.app.logic.model.Movie
import com.teldefen.video.app.ui.activity.DetailActivity

/**
 * A picWidth or picHeight of 0 leaves the cell at its layout size.
 */
class CategoryRecyclerAdapter(

    layoutId: Int, movieList: MutableList<Movie>, column: Int = 3,
    private var picWidth: Int = 0, private var picHeight: Int = 0
) : BaseQuickAdapter<Movie, BaseViewHolder>(layoutId, movieList) {
    var layoutRes: Int = layoutId

    override fun convert(holder: BaseViewHolder, item: Movie) {
        if (picWidth != 0 && picHeight != 0) {
            holder.getView<RelativeLayout>(R.id.item_relativeLayout).also {
                val layoutParams = it.layoutParams
                layoutParams.width = picWidth
                layoutParams.height = picHeight
                it.layoutParams = layoutParams
            }
        }
        // Items with a null or empty vodName get only the placeholder image, no texts and no click
        // handling, also in a holder that showed a movie before.
        if (item.vodName != null && item.vodName != "") {
            holder.setText(R.id.movie_name, item.vodName)
            // The else branch covers every other layout and expects movie_actor and movie_desc
            // views in it.
            when (layoutRes) {
                R.layout.item_category_movie -> {
                    holder.setVisible(R.id.movie_score_layout, true)
                    // A score of "0" or "0.0" counts as unrated, so the score text is emptied.
                    if (item.vodScore != "0" && item.vodScore != "0.0") {
                        holder.setText(R.id.movie_score, item.vodScore)
                    } else {
                        holder.setText(R.id.movie_score, "")
                    }
                }

                R.layout.item_category_movie_long -> {
                    // Removes the entity fragments outright, e.g. "A&amp;B nbsp;C" becomes "AB C".
                    val desc = item.vodBlurb?.replace("&amp;", "")?.replace("nbsp;", "")?.trim()
                    holder.setText(R.id.movie_desc, desc)
                }

                else -> {
                    holder.setText(R.id.movie_actor, item.vodActor)
                    // A null field prints as "null" here, e.g. area "US", null type, year "2020"
                    // and remarks "HD" give "US/null/2020/HD".
                    holder.setText(
                        R.id.movie_desc,
                        "${item.vodArea}/${item.typeName}/${item.vodYear}/${item.vodRemarks}"
                    )
                }
            }
            holder.setText(R.id.movie_remark, item.vodRemarks)
            GlideApp.with(context).load(item.vodPic).placeholder(R.drawable.pic_movie_pre)
                .error(R.drawable.pic_movie_pre_background).into(holder.getView<ImageView>(R.id.movie_img))

            // lastClick belongs to this bind, so the first tap after a bind always passes. Every
            // tap, even an ignored one, updates it, so taps at 0, 1.0 and 2.0 s open the screen
            // once, since each gap is under 1.5 s.
            var lastClick = 0L
            holder.itemView.setOnClickListener {
                // Ignore clicks within 1.5 s of the previous one
                val now = System.currentTimeMillis()
                val elapsed = now - lastClick
                lastClick = System.currentTimeMillis()
                if (elapsed < 1500) return@setOnClickListener
                if (item.vodName != null && item.vodName != "") {
                    val intent = Intent(context, DetailActivity::class.java)
                    // E.g. id 42 and channel "c" give the extra "42$c".
                    intent.putExtra("movieItem", item.vodId.toString() + "$" + item.channelCode)
                    context.startActivity(intent)
                }
            }
        } else {
            holder.setImageResource(R.id.movie_img, R.drawable.pic_movie_pre)
            // getViewOrNull skips ids that the current layout lacks, so one list clears all three
            // layouts.
            for (id in listOf(R.id.movie_name, R.id.movie_remark, R.id.movie_score, R.id.movie_desc, R.id.movie_actor)) {
                holder.getViewOrNull<TextView>(id)?.text = null
            }
            holder.getViewOrNull<View>(R.id.movie_score_layout)?.visibility = View.GONE
            // Drops a listener from an earlier bind, so a recycled cell stops opening the previous
            // movie.
            holder.itemView.setOnClickListener(null)
        }
    }
}
