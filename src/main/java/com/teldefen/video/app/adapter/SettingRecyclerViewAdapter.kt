package com.teldefen.video.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldefen.video.R
import app.util.SettingModel

class SettingRecyclerViewAdapter(layoutResId: Int, data: MutableList<SettingModel>) :
    BaseQuickAdapter<SettingModel, BaseViewHolder>(layoutResId, data) {
    /**
     * Binds name as text and icon as an image resource, so the layout needs both ids.
     */
    override fun convert(holder: BaseViewHolder, item: SettingModel) {
        holder.setText(R.id.textView, item.name)
        holder.setImageResource(R.id.imageView, item.icon)
    }
}
