/*
 * Binds Movie items to a banner carousel, with each page showing the screenshot image with rounded
 * corners, or the placeholder when there is none. A tap opens DetailActivity with the movie's id
 * and channel joined by a dollar sign, and taps within 1.5 s of the previous one are dropped.
 */
package com.teldefen.video.app.adapter

import android.content.Context
import android.content.Intent
import com.bumptech.glide.request.RequestOptions
import com.teldefen.video.GlideApp
import com.teldefen.video.R
import com.teldefen.video.app.logic.model.Movie
import com.teldefen.video.app.ui.activity.DetailActivity
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class CommonBannerAdapter(val context: Context, var bannerList: List<Movie>) :
    BannerImageAdapter<Movie>(bannerList) {
    override fun onBindView(
        holder: BannerImageHolder?, movie: Movie?, position: Int, size: Int
    ) {
        // A null movie loads no image, but its page still gets a click listener, which then does
        // nothing.
        if (movie != null) {
            if (movie.vodPicScreenshot != null && movie.vodPicScreenshot != "") {
                GlideApp.with(holder!!.imageView).load(movie.vodPicScreenshot)
                    .placeholder(R.drawable.pic_movie_pre).apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                    .into(holder.imageView)
            } else {
                // Without a screenshot the placeholder itself is loaded as the image and rounded
                // the same way, so no earlier picture stays on a recycled page.
                GlideApp.with(holder!!.imageView).load(R.drawable.pic_movie_pre)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                    .into(holder.imageView)
            }
        }

        holder?.itemView?.let {
            // Reset on every bind, so the first tap after a bind always opens the detail screen;
            // every later tap, even an ignored one, restarts the 1.5 s window.
            var lastClick = 0L
            it.setOnClickListener {
                // Ignore clicks within 1.5 s of the previous one
                val now = System.currentTimeMillis()
                val elapsed = now - lastClick
                lastClick = System.currentTimeMillis()
                if (elapsed < 1500) return@setOnClickListener
                if (movie != null) {
                    val intent = Intent(context, DetailActivity::class.java)
                    intent.putExtra(
                        "movieItem", movie.vodId.toString() + "$" + movie.channelCode
                    )
                    context.startActivity(intent)
                }
            }
        }
    }
}
