/*
 * Shows video download records in a RecyclerView and responds to taps and long presses on them.
 * Callers fill the rows with showList and push progress for one row with updateItem. items is
 * given to historyAdapter as its data, and the delete and update paths edit items and then notify
 * the adapter. The type string, read back from the arguments in onCreate, picks the mode. With
 * "0", rows of the same video are grouped and a tap opens DetailActivity; with "1", rows stay
 * flat, a tap starts or stops the download, and progress updates are accepted.
 */
package com.teldefen.video.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daimajia.numberprogressbar.NumberProgressBar
import com.teldefen.m3u8downloader.AriaFileDownload
import com.teldefen.m3u8downloader.utils.Utils
import com.teldefen.video.R
import com.teldefen.video.VideoApplication
import com.teldefen.video.app.ui.activity.DetailActivity
import com.teldefen.video.databinding.FragmentDownloadManageBinding
import app.util.MovieUrlModel
import com.teldefen.video.framework.widget.DownloadManagerSheet
import com.maxkeppeler.sheets.core.IconButton
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.info.InfoSheet
import app.binding.viewbind.FragmentViewBinding

class DownloadManageFragment : Fragment() {
    private val binding by FragmentViewBinding(FragmentDownloadManageBinding::class.java, this)

    private val recyclerView: RecyclerView by lazy {
        binding.recyclerView
    }

    /**
     * Holds the inflated layout across onCreateView calls, so a recreated view hierarchy reuses
     * the same View instead of inflating it again.
     */
    private var rootView: View? = null

    private var type: String? = null

    /**
     * Given to the adapter as its initial data list; the delete handler and updateItem change it
     * directly before notifying the adapter.
     */
    private val items: ArrayList<MovieUrlModel> = ArrayList()

    /**
     * Built on first access. A full bind loads the poster with Glide and looks up the site name,
     * while a payload bind refreshes only the download fields.
     */
    private val historyAdapter by lazy {
        object : BaseQuickAdapter<MovieUrlModel, BaseViewHolder>(
            R.layout.item_download_history,
            items
        ) {
            override fun convert(holder: BaseViewHolder, item: MovieUrlModel) {
                Glide.with(context)
                    .load(item.movie?.vodPic)
                    .into(holder.getView<ImageView>(R.id.img_picture_download))
                holder.setText(R.id.txt_title_download, item.movie?.vodName)
                // A channelCode stored as the text "null" falls back to the current site's code;
                // any other value is looked up as it is, and a null result gives a null site name.
                val site = VideoApplication.sites
                    .get(
                        when (item.movie?.channelCode) {
                            "null" -> VideoApplication.currentSite.siteCode
                            else -> item.movie?.channelCode
                        }
                    )
                holder.setText(
                    R.id.site_name,
                    site?.siteName
                )
                bindDownloadItem(holder, item)
            }

            override fun convert(
                holder: BaseViewHolder,
                item: MovieUrlModel,
                payloads: List<Any>
            ) {
                // An empty payload list means a full rebind. Any payload, such as the one
                // updateItem sends, skips the image and site work and redraws only the progress
                // and status.
                if (payloads.isEmpty()) {
                    convert(holder, item)
                } else {
                    bindDownloadItem(holder, item)
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(type: String): DownloadManageFragment {
            // type is set on the instance and also stored in the arguments Bundle, because
            // arguments survive fragment recreation and onCreate reads the value back from them.
            return DownloadManageFragment().apply {
                this.type = type
                arguments = Bundle().apply {
                    putString("type", type)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            type = args.getString("type")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuse existing view if already inflated
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_download_manage, container, false)
        }
        // Remove from parent if already attached
        (rootView!!.parent as ViewGroup?)?.removeView(rootView)
        // A View can have only one parent, so detaching it from the old container lets the new
        // container attach it without throwing.
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
    }

    private fun setupList() {
        // With no item animator, the frequent notifyItemChanged calls from updateItem redraw rows
        // in place without change animations.
        recyclerView.itemAnimator = null

        historyAdapter.setOnItemClickListener { adapter, view, position ->
            var item = adapter.data[position] as MovieUrlModel
            // In type "0", a row with more than one task opens a sheet to pick one episode url. A
            // row with a null, empty or single-task list opens DetailActivity with the row's own
            // url.
            if (type == "0") {
                activity?.let { activity ->
                    val list = item.m3u8TaskList
                    if (list != null && list.size > 1) {
                        DownloadManagerSheet().setup(activity, list) {
                            title(item.movie?.vodName ?: "选集")
                            withIconButton(IconButton(R.mipmap.icon_close)) {
                                dismiss()
                            }
                            onUrlSelected {
                                it.let {
                                    val intent = Intent(activity, DetailActivity::class.java)
                                    // The movieItem extra joins vodId and channelCode with a
                                    // dollar sign, so vodId 12 and channelCode "abc" give
                                    // "12$abc".
                                    intent.putExtra("movieItem", "${item.movie?.vodId}$${item.movie?.channelCode}")
                                    intent.putExtra("movieItemURL", it)
                                    activity.startActivity(intent)
                                }
                            }
                            displayNegativeButton(false)
                            displayPositiveButton(false)
                            displayCloseButton(false)
                        }
                    } else {
                        val intent = Intent(activity, DetailActivity::class.java)
                        intent.putExtra("movieItem", "${item.movie?.vodId}$${item.movie?.channelCode}")
                        intent.putExtra("movieItemURL", item.url)
                        activity.startActivity(intent)
                    }
                }
            } else {
                // In other types a tap toggles the download. Status 3 or 5 restarts it through
                // downloadVideo, status 2 stops the task, and any other status or a null entity
                // does nothing.
                item.downloadEntity?.let { entity ->
                    when (entity.status) {
                        3, 5 -> {
                            AriaFileDownload.downloadVideo(entity)
                        }
                        2 -> {
                            AriaFileDownload.getInstance().stopTask(entity)
                        }
                    }
                }
            }
        }

        historyAdapter.setOnItemLongClickListener { adapter, view, position ->
            var item = adapter.data[position] as MovieUrlModel
            // entity is the task cancelled for a single row. For a grouped row, the confirm
            // handler works through m3u8TaskList instead.
            item.downloadEntity.let { entity ->
                activity?.let { activity ->
                    InfoSheet().show(activity) {
                        style(SheetStyle.DIALOG)
                        activity.setTheme(R.style.BottomSheetSignNightTheme)
                        title("删除记录")
                        content("将删除此条记录数据，确定？")
                        onNegative(R.string.cancel) {}
                        onPositive(R.string.ok) {
                            val list = item.m3u8TaskList
                            if (list != null && list.size > 1) {
                                // A grouped row cancels every task, and removes each item whose
                                // url equals that task's originalUrl.
                                for (task in list) {
                                    AriaFileDownload.getInstance().cancelTask(task)
                                    items.removeIf {
                                        it.url == task.originalUrl
                                    }
                                }
                                adapter.notifyDataSetChanged()
                            } else {
                                // The single-row path cancels only this row's entity and removes
                                // every item whose url matches its originalUrl, so duplicate
                                // records of that url are removed too.
                                AriaFileDownload.getInstance().cancelTask(entity)
                                items.removeIf {
                                    it.url == entity?.originalUrl
                                }
                                adapter.notifyDataSetChanged()
                            }
                        }
                        displayCloseButton(false)
                        cancelableOutside(false)
                    }
                }
            }
            // Returning true consumes the long press, so lifting the finger does not also click.
            true
        }

        val layoutManager =
            LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager

        // 设置Adapter
        recyclerView.adapter = historyAdapter
        // The empty view is set here only if no data exists at setup; showList sets it again
        // whenever it receives a null or empty list.
        if (items.isEmpty()) {
            historyAdapter.setEmptyView(R.layout.empty_view)
        }
    }

    /**
     * Called from both convert overloads: after the title and site in a full bind, and on its own
     * for payload updates from updateItem.
     */
    fun bindDownloadItem(holder: BaseViewHolder, item: MovieUrlModel) {
        // More than one task marks a collection row. It shows the task count, hides the bar, and
        // keeps the default completed label and icon.
        var isMultiple = if (item.m3u8TaskList == null) false else item.m3u8TaskList!!.size > 1;

        val progressBar = holder.getView<NumberProgressBar>(R.id.txt_progress_download)

        var status = "已完成"
        if (isMultiple) {
            holder.setText(R.id.txt_sub_title_download, "合集【" + item.m3u8TaskList!!.size + "个视频】")
            holder.setImageResource(R.id.action_pic_download, R.mipmap.icon_download_small)
            if (progressBar != null) {
                progressBar.visibility = View.INVISIBLE
            }
            holder.setText(R.id.txt_file_size_download, status)
        } else {
            // Single rows require a downloadEntity and its currentProgress; the progress value is
            // truncated to an Int for the bar.
            var entity = item.downloadEntity!!
            holder.setText(R.id.txt_sub_title_download, item.name)
            if (progressBar != null) {
                progressBar.visibility = View.VISIBLE
            }
            progressBar?.setProgress(entity?.currentProgress!!.toInt())
            var speed = ""
            // Each status sets the action icon and the status label. Only status 2 fills the speed
            // text, so every other status clears it to an empty string; a currentSpeed of 512
            // shows "512/s", and a null speed shows "0/s".
            when (entity.status) {
                3 -> {
                    holder.setImageResource(R.id.action_pic_download, R.mipmap.icon_download_small)
                    status = "暂停 | ${Utils.formatFileSize(entity.currentSize)}"
                }
                1 -> {
                    holder.setImageResource(R.id.action_pic_download, R.mipmap.icon_pause)
                    status = "准备中"
                }
                2 -> {
                    holder.setImageResource(R.id.action_pic_download, R.mipmap.icon_pause)
                    status = "正在下载 | ${Utils.formatFileSize(entity.currentSize)}"
                    speed = (entity.currentSpeed ?: 0).toString() + "/s"
                }
                0 -> {
                    holder.setImageResource(R.id.action_pic_download, R.mipmap.icon_download_small)
                    status = "待启动"
                }
                // Status 4 keeps the default completed label and icon and only hides the bar.
                4 -> {
                    holder.setImageResource(R.id.action_pic_download, R.mipmap.icon_download_small)
                    if (progressBar != null) {
                        progressBar.visibility = View.INVISIBLE
                    }
                }
                5 -> {
                    holder.setImageResource(R.id.action_pic_download, R.mipmap.icon_download_small)
                    status = "异常，请重试 | ${Utils.formatFileSize(entity.currentSize)}"
                }
                else -> {
                    holder.setImageResource(R.id.action_pic_download, R.mipmap.icon_download_small)
                    status = "错误，请重试"
                }
            }
            holder.setText(R.id.txt_file_size_download, status)
            holder.setText(R.id.txt_status_download, speed)
        }

    }

    /**
     * A null or empty list clears the rows and shows the empty view. A non-empty list is grouped
     * for type "0", shown as it is for type "1", and ignored for any other type.
     */
    fun showList(list: List<MovieUrlModel>?): Unit {
        if (list.isNullOrEmpty()) {
            historyAdapter.setList(null)
            historyAdapter.setEmptyView(R.layout.empty_view)
        } else {
            if (type == "0") {
                // Example: items A and B with channelCode "x" and vodId 1 and item C with "y" and
                // 2 give keys "x$1", "x$1" and "y$2". A becomes a row whose m3u8TaskList holds A's
                // and B's entities, and C becomes a row with one task. The linked map keeps
                // first-seen order, so the adapter gets A, then C.
                var groups = linkedMapOf<String, MovieUrlModel>()
                for (item in list) {
                    var key = item.movie?.channelCode + "$" + item.movie?.vodId.toString()
                    if (groups.containsKey(key)) {
                        item.downloadEntity?.let {
                            // A later item with the same key only adds its entity, after copying
                            // the item's name onto it; a later item with a null entity is left out
                            // of the group.
                            it.name = item.name
                            groups[key]?.m3u8TaskList?.add(it)
                        }
                    } else {
                        // The first item for a key becomes the row that is shown; it needs a
                        // non-null downloadEntity, which seeds its task list.
                        item.downloadEntity!!.name = item.name
                        item.m3u8TaskList = ArrayList()
                        item.m3u8TaskList!!.add(item.downloadEntity!!)
                        groups.put(key, item)
                    }
                }

                historyAdapter.setList(groups.values)
            } else if (type == "1") {
                historyAdapter.setList(list)
            }
        }
    }

    fun updateItem(position: Int, entity: MovieUrlModel) {
        // Only type "1" rows are patched, and only when the row at that position still holds the
        // same url. A position that went stale after a list change is ignored rather than
        // overwriting another row.
        if (type == "1" && position < items.size && items[position].url == entity.url) {
            // The new model replaces the old one in place. The non-empty payload then routes the
            // rebind through the payload overload of convert, so only bindDownloadItem runs.
            items[position] = entity
            // 刷新当前item并调用bindDownloadItem方法显示进度
            historyAdapter.notifyItemChanged(position, "0")
        }
    }
}
