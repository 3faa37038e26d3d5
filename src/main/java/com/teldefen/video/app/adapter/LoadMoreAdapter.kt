/*
 * Binds a load-more list that mixes movie cells and native ad cells, with the cell type coming
 * from each Movie's item type. Movie cells get an optional fixed size, name, score, remark and
 * poster. Each bind of an ad cell builds a new AdLoader for the configured native unit and fills
 * the template view once an ad arrives.
 */
package com.teldefen.video.app.adapter

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.RelativeLayout
import app.ads.AdConfig
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.teldefen.video.GlideApp
import com.teldefen.video.R
import com.teldefen.video.app.logic.model.Movie

class LoadMoreAdapter(
    resultList: MutableList<Movie>, private var picWidth: Int = 0, private var picHeight: Int = 0
) : BaseMultiItemQuickAdapter<Movie, BaseViewHolder>(resultList), LoadMoreModule {

    /**
     * Maps each item type to its layout, and convert handles only these two types.
     */
    init {
        addItemType(Movie.type_movie, R.layout.item_category_movie)
        addItemType(Movie.type_ad, R.layout.item_ad_native)
    }

    override fun convert(holder: BaseViewHolder, item: Movie) {
        when (holder.itemViewType) {
            Movie.type_movie -> {
                // Both sizes must be non-zero to override the cell size set by the layout.
                if (picWidth != 0 && picHeight != 0) {
                    holder.getView<RelativeLayout>(R.id.item_relativeLayout).also {
                        val layoutParams = it.layoutParams
                        layoutParams.width = picWidth
                        layoutParams.height = picHeight
                        it.layoutParams = layoutParams
                    }
                }
                holder.setVisible(R.id.movie_score_layout, true)
                holder.setText(R.id.movie_name, item.vodName)
                // "0" and "0.0" count as unrated, so the score text is emptied.
                if (item.vodScore != "0" && item.vodScore != "0.0") {
                    holder.setText(R.id.movie_score, item.vodScore)
                } else {
                    holder.setText(R.id.movie_score, "")
                }
                holder.setText(R.id.movie_remark, item.vodRemarks)
                GlideApp.with(context).load(item.vodPic).placeholder(R.drawable.pic_movie_pre)
                    .error(R.drawable.pic_movie_pre_background).into(holder.getView<ImageView>(R.id.movie_img))
            }

            Movie.type_ad -> {
                val builder = AdLoader.Builder(context, AdConfig.nativeAdUnitId())
                // The callback runs after the ad loads, not during convert, and only then makes
                // the template visible and hands it the ad.
                builder.forNativeAd { nativeAd ->
                    holder.setVisible(R.id.ad_template, true)
                    val styles = NativeTemplateStyle.Builder()
                        .withMainBackgroundColor(ColorDrawable()).build()
                    val template = holder.getView<TemplateView>(R.id.ad_template)
                    template.setStyles(styles)
                    template.setNativeAd(nativeAd)
                }
                // A failed load is ignored, so the ad cell keeps whatever visibility its layout or
                // an earlier bind gave it.
                val adLoader = builder.withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    }
                }).build()
                // Every bind starts a new request, so scrolling an ad cell back into view loads a
                // fresh ad.
                adLoader.loadAd(AdRequest.Builder().build())

            }
        }
    }
}
