/*
 * The list is built in onCreateLayoutView from the tasks stored by setup(). setup() also runs the
 * caller's block, where onUrlSelected is registered, before it shows the sheet. The adapter holds
 * a copy of the tasks while taps index the stored list, and both keep the same order.
 */
package com.teldefen.video.framework.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.maxkeppeler.sheets.core.Sheet
import com.teldefen.m3u8downloader.entity.VideoDownloadEntity
import com.teldefen.video.R
import com.teldefen.video.databinding.SheetDownloadBinding

/**
 * Lists the download tasks of one video. A tap hands the task's url to the onUrlSelected
 * listener and closes the sheet.
 */
class DownloadManagerSheet : Sheet() {

    private var tasks: List<VideoDownloadEntity> = ArrayList()
    private var urlListener: ((String) -> Unit)? = null

    fun onUrlSelected(listener: (String) -> Unit) {
        this.urlListener = listener
    }

    override fun onCreateLayoutView(): View {
        val binding = SheetDownloadBinding.inflate(LayoutInflater.from(activity))
        val adapter = object : BaseQuickAdapter<VideoDownloadEntity, BaseViewHolder>(
            R.layout.item_download_serial,
            tasks.toMutableList()
        ) {
            override fun convert(holder: BaseViewHolder, item: VideoDownloadEntity) {
                holder.setText(R.id.serial_num, item.name)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            urlListener?.invoke(tasks[position].originalUrl)
            dismiss()
        }
        binding.downloadRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.downloadRecycler.adapter = adapter
        return binding.root
    }

    fun setup(
        ctx: Context,
        tasks: List<VideoDownloadEntity>,
        func: DownloadManagerSheet.() -> Unit
    ): DownloadManagerSheet {
        this.windowContext = ctx
        // Must be set before show(), since the view is built from this list.
        this.tasks = tasks
        this.func()
        this.show()
        return this
    }
}
