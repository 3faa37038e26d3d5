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
import f3.n_2
import u2.a_2
import e2.b_2

@Suppress("DEPRECATION")
class WatchHistoryActivity : BaseADActivity() {
    private val binding by a_2(ActivityWatchHistoryBinding::class.java, this)
    private val backBtn: ImageView by lazy { binding.toolbarLayout.layoutToolbar.btnBack }
    private val titleView: TextView by lazy { binding.toolbarLayout.layoutToolbar.txtTitle }
    private val deleteBtn: ImageView by lazy { binding.toolbarLayout.layoutToolbar.btnWork }
    private val recyclerView: RecyclerView by lazy { binding.recyclerView }
    private val historyDao by lazy { AppDatabase.getInstance(this).watchHistoryDao() }

    private var historyList = mutableListOf<WatchHistory>()
    private lateinit var historyAdapter: BaseQuickAdapter<WatchHistory, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_watch_history)

        val toolbar = binding.toolbarLayout.layoutToolbar.viewStatusBar
        fitStatusBarHeight(this, toolbar)

        titleView.text = intent.getStringExtra("title")

        backBtn.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime :Long = 0
            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                val elapsed = currentTimeMillis - lastClickTime
                // The timestamp is updated even when a click is ignored, so steady tapping faster
                // than once every 1.5 s never gets through. The first tap always passes because
                // lastClickTime starts at 0.
                lastClickTime = System.currentTimeMillis()
                // Ignore clicks within 1.5 s of the previous one
                if (elapsed < 1500) return
                finish()
            }
        })

        deleteBtn.setImageResource(R.mipmap.ic_delete)
        deleteBtn.visibility = View.VISIBLE
        deleteBtn.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime :Long = 0
            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                val elapsed = currentTimeMillis - lastClickTime
                // The timestamp is reset on every tap, ignored ones included, so rapid repeated
                // taps keep blocking the clear dialog.
                lastClickTime = System.currentTimeMillis()
                // Ignore clicks within 1.5 s of the previous one
                if (elapsed < 1500) return
                InfoSheet().N1(this@WatchHistoryActivity) {
                    H(n_2.DIALOG)
                    this@WatchHistoryActivity.setTheme(R.style.BottomSheetSignNightTheme)
                    c1("清空记录")
                    p1("将清空所有观看历史记录，确定？")
                    s0(R.string.cancel) { }
                    B1(R.string.ok) {
                        HistoryRepository.clearWatchHistory(historyDao)
                        historyList.clear()
                        historyAdapter.notifyDataSetChanged()
                        // Once every record is gone, the empty view is shown again, just as on
                        // first load with no history.
                        historyAdapter.X0(R.layout.empty_view)
                    }
                    T(false)
                    h(false)
                }
            }
        })

        historyAdapter = object : BaseQuickAdapter<WatchHistory, BaseViewHolder>(
            R.layout.item_history, historyList
        ) {
            override fun C(holder: BaseViewHolder, item: WatchHistory) {
                item.let { history ->
                    b_2.j(context)
                        .q(history.vodPic)
                        .m1(holder.getView<ImageView>(R.id.img_picture))
                    holder.setText(R.id.txt_title, history.vodName)
                    holder.setText(R.id.txt_link, history.serialName)
                    holder.setText(R.id.txt_plot, history.vodBlurb.trim())
                    holder.setText(R.id.txt_site_name, history.siteName)
                    holder.getView<NumberProgressBar>(R.id.txt_progress).setVisibility(View.VISIBLE)
                    // The bar's maximum is set before its progress, so the saved seek is measured
                    // against this record's total.
                    holder.getView<NumberProgressBar>(R.id.txt_progress).max = history.total.toInt()
                    holder.getView<NumberProgressBar>(R.id.txt_progress).progress = history.seek.toInt()
                }
            }
        }.apply {
            w1 { baseQuickAdapter, view, i ->
                val dataSet = baseQuickAdapter.M()
                val itemAt = dataSet[i] as WatchHistory
                val intent = Intent(this@WatchHistoryActivity,
                    DetailActivity::class.java)
                // The detail screen receives vodId and siteCode joined by "$"; for example, vodId
                // "42" and siteCode "siteA" give "42$siteA".
                intent.putExtra("movieItem", itemAt.vodId + "$" + itemAt.siteCode)
                startActivity(intent)
            }

            y1 { baseQuickAdapter, _, i ->
                val dataSet = baseQuickAdapter.M()
                // The record is taken at press time and removed later by equality, so the first
                // matching entry is dropped.
                val history = dataSet[i] as WatchHistory
                InfoSheet().N1(this@WatchHistoryActivity) {
                    H(n_2.DIALOG)
                    this@WatchHistoryActivity.setTheme(R.style.BottomSheetSignNightTheme)
                    c1("删除记录")
                    p1("将删除此条记录数据，确定？")
                    s0(R.string.cancel) { }
                    B1(R.string.ok) {
                        HistoryRepository.updateWatchHistory(historyDao, history)
                        historyList.remove(history)
                        historyAdapter.notifyDataSetChanged()
                    }
                    T(false)
                    h(false)
                }
                // Returning false reports the long press as not consumed.
                false
            }
        }
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager

        recyclerView.adapter = historyAdapter

        // This replaces the list the adapter was built with, so the confirm handlers now remove
        // from and clear this loaded list.
        historyList = historyDao.getAll()
        if (historyList!=null && historyList.isNotEmpty()) {
            historyAdapter.q1(historyList)
        } else {
            // Without records, the empty view is shown instead of an empty list.
            historyAdapter.X0(R.layout.empty_view)
        }

        // The banner is only requested once the application reports it is ready; otherwise no ad
        // loads on this screen.
        if (VideoApplication.ready) {
            loadBannerAd("adapterBanner")
        }
    }
}
