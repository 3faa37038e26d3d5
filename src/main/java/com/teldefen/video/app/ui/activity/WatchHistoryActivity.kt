/*
 * Shows the saved watch history as a vertical list loaded from the database DAO when the screen is
 * created. Tapping a row opens DetailActivity for that entry. A long press asks for confirmation
 * before passing one entry to HistoryRepository and dropping it from the list, and the toolbar
 * delete button does the same for the whole history. Both confirmation actions change historyList
 * and then call notifyDataSetChanged, so they rely on historyList being the list the adapter
 * currently shows.
 */
package com.teldefen.video.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daimajia.numberprogressbar.NumberProgressBar
import com.teldefen.video.R
import com.teldefen.video.VideoApplication
import com.teldefen.video.app.logic.AppDatabase
import com.teldefen.video.app.logic.model.WatchHistory
import com.teldefen.video.databinding.ActivityWatchHistoryBinding
import com.teldefen.video.framework.base.BaseADActivity
import com.maxkeppeler.sheets.info.InfoSheet
import app.util.HistoryRepository
import com.maxkeppeler.sheets.core.SheetStyle
import app.binding.viewbind.ActivityViewBinding
import com.bumptech.glide.Glide

@Suppress("DEPRECATION")
class WatchHistoryActivity : BaseADActivity() {
    private val binding by ActivityViewBinding(ActivityWatchHistoryBinding::class.java, this)
    private val backBtn: ImageView by lazy { binding.toolbarLayout.layoutTitleBar.imgBack }
    private val titleView: TextView by lazy { binding.toolbarLayout.layoutTitleBar.title }
    private val deleteBtn: ImageView by lazy { binding.toolbarLayout.layoutTitleBar.imgDoWork }
    private val recyclerView: RecyclerView by lazy { binding.recyclerView }
    /**
     * Built lazily because it needs the activity as a context; the first use is the load near the
     * end of onCreate.
     */
    private val historyDao by lazy { AppDatabase.getDatabase(this).watchHistoryDao() }

    /**
     * Reassigned to the DAO result in onCreate, so the list given to the adapter constructor is
     * only used until that load.
     */
    private var historyList = mutableListOf<WatchHistory>()
    /**
     * Assigned in onCreate before any click listener can run, so the dialog callbacks never see it
     * uninitialised.
     */
    private lateinit var historyAdapter: BaseQuickAdapter<WatchHistory, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_watch_history)

        val statusBarView = binding.toolbarLayout.layoutTitleBar.vIncludeStatusBarHeightDynamic
        // Sizes the toolbar's status-bar spacer view so the title bar sits below the system status
        // bar.
        applyStatusBarHeight(this, statusBarView)

        // Null when the launching intent has no "title" extra, which leaves the title empty.
        titleView.text = intent.getStringExtra("title")

        backBtn.setOnClickListener(object : View.OnClickListener {
            // Starting at 0 makes the first click's elapsed time the full epoch milliseconds, far
            // above 1500, so the first tap always goes through.
            private var lastClickTime :Long = 0
            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                val elapsed = currentTimeMillis - lastClickTime
                // Updated even when the click is then ignored, so taps at t, t+800 and t+1600 all
                // pass the check only once: each gap is 800 ms, measured from the last tap.
                lastClickTime = System.currentTimeMillis()
                // Ignore clicks within 1.5 s of the previous one
                if (elapsed < 1500) return
                finish()
            }
        })

        deleteBtn.setImageResource(R.mipmap.ic_delete)
        deleteBtn.visibility = View.VISIBLE
        deleteBtn.setOnClickListener(object : View.OnClickListener {
            // A separate debounce counter, so taps on the back button do not block the delete
            // button.
            private var lastClickTime :Long = 0
            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                val elapsed = currentTimeMillis - lastClickTime
                lastClickTime = System.currentTimeMillis()
                // Ignore clicks within 1.5 s of the previous one
                if (elapsed < 1500) return
                InfoSheet().show(this@WatchHistoryActivity) {
                    style(SheetStyle.DIALOG)
                    this@WatchHistoryActivity.setTheme(R.style.BottomSheetSignNightTheme)
                    title("清空记录")
                    content("将清空所有观看历史记录，确定？")
                    onNegative(R.string.cancel) { }
                    onPositive(R.string.ok) {
                        HistoryRepository.clearWatchHistory(historyDao)
                        // After the stored history is cleared, the in-memory list is emptied and
                        // the empty-state layout is shown, without reloading from the DAO.
                        historyList.clear()
                        historyAdapter.notifyDataSetChanged()
                        historyAdapter.setEmptyView(R.layout.empty_view)
                    }
                    displayCloseButton(false)
                    cancelableOutside(false)
                }
            }
        })

        historyAdapter = object : BaseQuickAdapter<WatchHistory, BaseViewHolder>(
            R.layout.item_history, historyList
        ) {
            // Called for each visible row to fill the item layout from one WatchHistory.
            override fun convert(holder: BaseViewHolder, item: WatchHistory) {
                item.let { history ->
                    Glide.with(context)
                        .load(history.vodPic)
                        .into(holder.getView<ImageView>(R.id.img_picture))
                    holder.setText(R.id.txt_title, history.vodName)
                    holder.setText(R.id.txt_link, history.serialName)
                    // trim removes leading and trailing whitespace from the blurb before it is
                    // shown.
                    holder.setText(R.id.txt_plot, history.vodBlurb.trim())
                    holder.setText(R.id.txt_site_name, history.siteName)
                    holder.getView<NumberProgressBar>(R.id.txt_progress).setVisibility(View.VISIBLE)
                    // The bar fills in the ratio seek/total, e.g. seek 300 of total 1200 fills a
                    // quarter of it.
                    holder.getView<NumberProgressBar>(R.id.txt_progress).max = history.total.toInt()
                    holder.getView<NumberProgressBar>(R.id.txt_progress).progress = history.seek.toInt()
                }
            }
        }.apply {
            setOnItemClickListener { baseQuickAdapter, view, i ->
                val dataSet = baseQuickAdapter.data
                val itemAt = dataSet[i] as WatchHistory
                val intent = Intent(this@WatchHistoryActivity,
                    DetailActivity::class.java)
                // The escaped dollar sign joins the two values literally, e.g. vodId 42 and
                // siteCode "abc" give "42$abc".
                intent.putExtra("movieItem", "${itemAt.vodId}\$${itemAt.siteCode}")
                startActivity(intent)
            }

            setOnItemLongClickListener { baseQuickAdapter, _, i ->
                val dataSet = baseQuickAdapter.data
                val history = dataSet[i] as WatchHistory
                InfoSheet().show(this@WatchHistoryActivity) {
                    style(SheetStyle.DIALOG)
                    this@WatchHistoryActivity.setTheme(R.style.BottomSheetSignNightTheme)
                    title("删除记录")
                    content("将删除此条记录数据，确定？")
                    onNegative(R.string.cancel) { }
                    onPositive(R.string.ok) {
                        // The repository receives the chosen entry, and the matching row is then
                        // removed from the displayed list.
                        HistoryRepository.updateWatchHistory(historyDao, history)
                        // remove drops the first element equal to this entry and does nothing if
                        // there is none.
                        historyList.remove(history)
                        historyAdapter.notifyDataSetChanged()
                    }
                    displayCloseButton(false)
                    cancelableOutside(false)
                }
                // Returning true consumes the long press, so lifting the finger does not also click.
                true
            }
        }
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager

        recyclerView.adapter = historyAdapter

        // Replaces the list the adapter was built with, so setNewInstance is needed for the
        // adapter to show the loaded rows.
        historyList = historyDao.getAll()
        if (historyList!=null && historyList.isNotEmpty()) {
            historyAdapter.setNewInstance(historyList)
        } else {
            historyAdapter.setEmptyView(R.layout.empty_view)
        }

        // Banner ads are set up only after the application reports it is ready.
        if (VideoApplication.ready) {
            initAds("adapterBanner")
        }
    }
}
