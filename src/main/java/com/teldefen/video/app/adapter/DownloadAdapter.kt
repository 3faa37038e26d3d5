/*
 * Binds downloadable episodes to rows that show the name and a NumberProgressBar whose prefix
 * label follows the download entity's numeric status. The bar's progress is set first, then the
 * bar is shown with a label for statuses 0 to 5 or hidden for any other status.
 */
package com.teldefen.video.app.adapter

import android.view.View
import app.util.MovieUrlModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daimajia.numberprogressbar.NumberProgressBar
import com.teldefen.video.R

class DownloadAdapter(layoutResId: Int, movieUrlList: MutableList<MovieUrlModel>?) :
    BaseQuickAdapter<MovieUrlModel, BaseViewHolder>(layoutResId, movieUrlList) {
    override fun convert(holder: BaseViewHolder, item: MovieUrlModel) {
        holder.setText(R.id.serial_num, item.name)
        // Without a download entity the bar is hidden.
        if (item.downloadEntity != null) {
            val bar = holder.getView<NumberProgressBar>(R.id.downloadProgressBar)

            // Status 4 forces a full bar whatever currentProgress holds, and every other status
            // uses currentProgress converted with toInt.
            if (item.downloadEntity?.status == 4) {
                bar.progress = 100
            } else {
                bar.progress = item.downloadEntity?.currentProgress!!.toInt()
            }
            // Each known status shows the bar with its own prefix label, while an unknown status
            // hides it even though its progress was already set above.
            when (item.downloadEntity?.status) {
                1 -> {
                    bar.visibility = View.VISIBLE
                    bar.prefix = "准备中"
                }

                2 -> {
                    bar.visibility = View.VISIBLE
                    bar.prefix = "下载中"
                }

                4 -> {
                    bar.visibility = View.VISIBLE
                    bar.prefix = "完成"
                }

                3 -> {
                    bar.visibility = View.VISIBLE
                    bar.prefix = "暂停"
                }

                0 -> {
                    bar.visibility = View.VISIBLE
                    bar.prefix = "待启动"
                }

                5 -> {
                    bar.visibility = View.VISIBLE
                    bar.prefix = "重试"
                }

                else -> {
                    bar.visibility = View.GONE
                }
            }
        } else {
            // Hides the bar so a recycled row does not keep a previous item's progress.
            holder.setGone(R.id.downloadProgressBar, true)
        }

    }
}
