/*
 * Shows the top bar with a search entry and three shortcut buttons, each of which starts another
 * activity when tapped. The classify value goes from newInstance into the arguments bundle and is
 * read back in onCreate. Once the layout is inflated, onViewCreated wires the three buttons and
 * calls setupSearch for the search area. Each handler keeps its own last-click time in a local
 * captured by its lambda, so the throttle windows are independent and start over each time the
 * view is created again.
 */
package com.teldefen.video.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.teldefen.video.R
import com.teldefen.video.app.ui.activity.CollectHistoryActivity
import com.teldefen.video.app.ui.activity.DownloadManageActivity
import com.teldefen.video.app.ui.activity.LocalSearchActivity
import com.teldefen.video.app.ui.activity.WatchHistoryActivity
import com.teldefen.video.databinding.FragmentTopbarBinding
import app.binding.viewbind.FragmentViewBinding

/**
 * 顶部栏
 * 包含搜索框和快捷操作按钮
 */
class TopbarFragment : Fragment() {

    /**
     * The binding is backed by FragmentTopbarBinding through FragmentViewBinding; every use
     * below happens from onViewCreated on, after the layout has been inflated.
     */
    private val bindingDelegate = FragmentViewBinding(FragmentTopbarBinding::class.java, this)
    val binding: FragmentTopbarBinding get() = bindingDelegate.getValue(this, this::binding)

    var classify: String? = null

    companion object {
        @JvmStatic
        fun newInstance(classify: String) = TopbarFragment().apply {
            arguments = Bundle().apply {
                putString("classify", classify)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, as when the fragment is built with the plain constructor, classify
        // stays null.
        arguments?.let {
            classify = it.getString("classify")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_topbar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置搜索框点击事件
        setupSearch()

        // 观看历史
        var lastHistoryClickTime = 0L
        binding.topBtnHistory.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // The first tap always passes because the stored time starts at 0, so the interval is
            // the whole current epoch time. The time is saved before the check, so ignored taps
            // also restart the window: taps 1000 and 2000 ms after an accepted one are both
            // dropped, since each is under 1500 ms from the tap before it.
            val interval = currentTime - lastHistoryClickTime
            lastHistoryClickTime = System.currentTimeMillis()
            // 1500 毫秒内的重复点击忽略
            if (interval < 1500L) {
                return@setOnClickListener
            }
            // requireActivity throws if the fragment is no longer attached, unlike the search
            // handler, which skips the launch when activity is null.
            val context = requireActivity()
            val intent = Intent(context, WatchHistoryActivity::class.java)
            intent.putExtra("title", "观看历史")
            context.startActivity(intent)
        }

        // 我的下载
        var lastDownloadClickTime = 0L
        binding.topBtnDownload.setOnClickListener {
            // Same accept-or-drop rule as the history button, using its own timestamp.
            val currentTime = System.currentTimeMillis()
            val interval = currentTime - lastDownloadClickTime
            lastDownloadClickTime = System.currentTimeMillis()
            if (interval < 1500L) {
                return@setOnClickListener
            }
            val context = requireActivity()
            val intent = Intent(context, DownloadManageActivity::class.java)
            intent.putExtra("title", "我的下载")
            context.startActivity(intent)
        }

        // 我的收藏
        var lastCollectionClickTime = 0L
        binding.topBtnCollection.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val interval = currentTime - lastCollectionClickTime
            lastCollectionClickTime = System.currentTimeMillis()
            if (interval < 1500L) {
                return@setOnClickListener
            }
            val context = requireActivity()
            val intent = Intent(context, CollectHistoryActivity::class.java)
            intent.putExtra("title", "我的收藏")
            context.startActivity(intent)
        }
    }

    /**
     * 初始化搜索功能
     */
    fun setupSearch() {
        // Forces the search area visible whatever the layout sets, then installs the click
        // handler; calling this again replaces the listener and starts from a fresh zero
        // timestamp.
        binding.searchLayout.visibility = View.VISIBLE
        var lastSearchClickTime = 0L
        binding.searchLayout.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val interval = currentTime - lastSearchClickTime
            lastSearchClickTime = System.currentTimeMillis()
            if (interval < 1500L) {
                return@setOnClickListener
            }
            activity?.let {
                val intent = Intent(it, LocalSearchActivity::class.java)
                // A fixed "keywords" extra is passed, the same string on every tap.
                intent.putExtra("keywords", "神探")
                it.startActivity(intent)
            }
        }
    }

}
