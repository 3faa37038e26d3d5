/*
 * Shows the favourites stored in Room in a RecyclerView and lets the user open, delete or clear
 * them. onCreate sets up the toolbar, builds the adapter, then reads all rows from collectDao and
 * hands that list to the adapter. collectList and the adapter share one list object, so each
 * delete path first changes the table through HistoryRepository and then edits collectList and
 * redraws, keeping the screen and the table in step.
 */
package com.teldefen.video.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.viewbind.ActivityViewBinding
import app.util.HistoryRepository
import app.util.setThrottledClickListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.info.InfoSheet
import com.teldefen.video.R
import com.teldefen.video.VideoApplication
import com.teldefen.video.app.logic.AppDatabase
import com.teldefen.video.app.logic.model.CollectHistory
import com.teldefen.video.databinding.ActivityCollectHistoryBinding
import com.teldefen.video.framework.base.BaseADActivity

/**
 * Favourites, in the same shape as WatchHistoryActivity: tap opens the detail, long press deletes
 * one, the toolbar button clears all.
 */
@Suppress("DEPRECATION")
class CollectHistoryActivity : BaseADActivity() {
    private val binding by ActivityViewBinding(ActivityCollectHistoryBinding::class.java, this)
    /**
     * Opened lazily; the first DAO call in onCreate, getAll, is what creates it.
     */
    private val collectDao by lazy { AppDatabase.getDatabase(this).collectHistoryDao() }

    private var collectList = mutableListOf<CollectHistory>()
    /**
     * lateinit because the dialog callbacks refer to it before it is assigned below; they only run
     * after onCreate has set it.
     */
    private lateinit var collectAdapter: BaseQuickAdapter<CollectHistory, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collect_history)

        val titleBar = binding.toolbarLayout.layoutTitleBar
        applyStatusBarHeight(this, titleBar.vIncludeStatusBarHeightDynamic)
        titleBar.title.text = intent.getStringExtra("title")
        titleBar.imgBack.setThrottledClickListener { finish() }

        titleBar.imgDoWork.setImageResource(R.mipmap.ic_delete)
        titleBar.imgDoWork.visibility = View.VISIBLE
        titleBar.imgDoWork.setThrottledClickListener {
            InfoSheet().show(this) {
                style(SheetStyle.DIALOG)
                this@CollectHistoryActivity.setTheme(R.style.BottomSheetSignNightTheme)
                title("清空记录")
                content("将清空所有收藏记录，确定？")
                onNegative(R.string.cancel) { }
                onPositive(R.string.ok) {
                    HistoryRepository.clearCollectHistory(collectDao)
                    collectList.clear()
                    // A full redraw is needed because the list was emptied in place, leaving no
                    // single item change to report.
                    collectAdapter.notifyDataSetChanged()
                }
                displayCloseButton(false)
                cancelableOutside(false)
            }
        }

        collectAdapter = object : BaseQuickAdapter<CollectHistory, BaseViewHolder>(
            R.layout.item_history, collectList
        ) {
            override fun convert(holder: BaseViewHolder, item: CollectHistory) {
                Glide.with(context)
                    .load(item.vodPic)
                    .into(holder.getView<ImageView>(R.id.img_picture))
                holder.setText(R.id.txt_title, item.vodName)
                holder.setText(R.id.txt_link, item.vodDesc)
                holder.setText(R.id.txt_plot, item.vodBlurb?.trim())
                holder.setText(R.id.txt_site_name, item.siteName)
                // A favourite has no playback progress.
                holder.setGone(R.id.txt_progress, true)
            }
        }.apply {
            setOnItemClickListener { adapter, _, i ->
                val item = adapter.data[i] as CollectHistory
                val intent = Intent(this@CollectHistoryActivity, DetailActivity::class.java)
                // DetailActivity gets the id and site code joined by a dollar sign, for example
                // vodId 42 with site code s1 gives 42$s1.
                intent.putExtra("movieItem", "${item.vodId}\$${item.siteCode}")
                startActivity(intent)
            }

            setOnItemLongClickListener { adapter, _, i ->
                val collect = adapter.data[i] as CollectHistory
                InfoSheet().show(this@CollectHistoryActivity) {
                    style(SheetStyle.DIALOG)
                    this@CollectHistoryActivity.setTheme(R.style.BottomSheetSignNightTheme)
                    title("删除记录")
                    content("将删除此条收藏记录，确定？")
                    onNegative(R.string.cancel) { }
                    onPositive(R.string.ok) {
                        HistoryRepository.updateCollectHistory(collectDao, collect)
                        // Removes the first element equal to collect from the shared list, so the
                        // row disappears once notifyDataSetChanged runs.
                        collectList.remove(collect)
                        collectAdapter.notifyDataSetChanged()
                    }
                    displayCloseButton(false)
                    cancelableOutside(false)
                }
                // Returning true consumes the long press so it does not also count as a click.
                true
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = collectAdapter

        // The adapter shows the empty view whenever its list is empty.
        collectAdapter.setEmptyView(R.layout.empty_view)
        // Replaces the empty list the adapter was created with; the rows are read directly on the
        // calling thread inside onCreate.
        collectList = collectDao.getAll()
        // setNewInstance makes this same list the adapter's data, which the clear and remove calls
        // above rely on; assigning collectList alone would leave the adapter on the old empty
        // list.
        collectAdapter.setNewInstance(collectList)

        if (VideoApplication.ready) {
            initAds("adapterBanner")
        }
    }
}
