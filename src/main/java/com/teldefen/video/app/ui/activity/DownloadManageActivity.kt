/*
 * Shows a user's video downloads in two pager tabs: finished ones and ones still in progress. Each
 * tab is a DownloadManageFragment fed from its own MovieUrlModel list. onCreate builds the
 * fragments, then the pager, then loads both history lists on background threads. Each model is
 * rebuilt from the JSON stored in its task's extend field. Live callbacks are then matched by
 * original url against the in-progress list: status -1 drops an entry, status 4 moves it to the
 * finished list, and any other status updates it in place or adds it. Callbacks are ignored until
 * the in-progress list has loaded.
 */
package com.teldefen.video.app.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.teldefen.m3u8downloader.AriaFileDownload
import com.teldefen.m3u8downloader.entity.VideoDownloadEntity
import com.teldefen.video.R
import com.teldefen.video.VideoApplication
import com.teldefen.video.app.adapter.FragmentViewPagerAdapter
import com.teldefen.video.app.ui.fragment.DownloadManageFragment
import com.teldefen.video.databinding.ActivityDownloadManageBinding
import com.teldefen.video.framework.base.BaseADActivity
import app.binding.viewbind.ActivityViewBinding
import app.util.MovieUrlModel
import kotlin.concurrent.thread

class DownloadManageActivity : BaseADActivity() {

    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    private lateinit var fragmentAdapter: FragmentStateAdapter

    // 下载中列表加载完成后置为 1，之后才处理下载回调
    private var loadedTab = 0

    // 两个独立列表：对应两个 Fragment
    private val completeList = mutableListOf<MovieUrlModel>()   // 已下载完成
    /**
     * Positions in this list are the indexes passed to downloadingFragment.updateItem, so the list
     * and the fragment's rows must stay in the same order.
     */
    private val downloadingList = mutableListOf<MovieUrlModel>() // 下载中

    // 两个页面 Fragment
    private lateinit var completeFragment: DownloadManageFragment  // "0" 已下载
    private lateinit var downloadingFragment: DownloadManageFragment // "1" 下载中
    /**
     * Order matters: index 0 is the finished page and index 1 the in-progress page, matching
     * tabTitles.
     */
    private lateinit var fragments: MutableList<Fragment>

    // ViewBinding 懒加载（Activity 专用委托）
    private val binding by ActivityViewBinding(ActivityDownloadManageBinding::class.java, this)

    // 返回、标题与删除按钮的懒加载 View 访问器
    private val backButton: ImageView by lazy { binding.toolbarLayout.layoutTitleBar.imgBack }
    private val titleView: TextView by lazy { binding.toolbarLayout.layoutTitleBar.title }
    private val deleteButton: ImageView by lazy { binding.toolbarLayout.layoutTitleBar.imgDoWork }

    // TabLayout 的标题列表
    private val tabTitles = listOf(
        "已下载",
        "下载中"
    )

    /**
     * Unread in this class.
     */
    private val downloadTitle = "Download"

    /**
     * Activity 初始化入口
     * - 状态栏、设置标题
     * - 搭建 Tab + ViewPager2
     * - 注册下载监听
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download_manage)

        applyStatusBarHeight(this, binding.toolbarLayout.layoutTitleBar.vIncludeStatusBarHeightDynamic)
        // Takes the title from the launching intent's "title" extra; if the extra is absent, the
        // title shows empty.
        titleView.text = intent.getStringExtra("title")
        // 1500ms 内的重复点击被忽略，每次点击都会重新计时
        var lastClickTime = 0L
        backButton.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val interval = currentTime - lastClickTime
            // The first tap always finishes, because lastClickTime starts at 0 and the interval is
            // then the whole current epoch time.
            lastClickTime = System.currentTimeMillis()
            if (interval < 1500) {
                return@setOnClickListener
            }
            finish()
        }

        // 顶部右侧按钮设置为删除图标
        deleteButton.setImageResource(R.mipmap.ic_delete)

        // Order is required: the pager adapter takes the fragments list, and the loader threads
        // post to both fragments, so they must exist first.
        setupFragments()
        setupViewPager()
        // Loading starts before the callback observer is attached, but updates still wait for
        // loadedTab.
        registerAndLoadHistory()
        observeDownloadCallback()

        // The banner ad is set up only once VideoApplication.ready is true.
        if (VideoApplication.ready) {
            initAds("adapterBanner")
        }

    }

    // region Init（初始化分解）

    /**
     * 初始化两个 Fragment：
     * - “0”：已下载列表
     * - “1”：下载中列表
     */
    private fun setupFragments() {
        fragments = ArrayList()
        // After a recreation the pager shows the fragments it restored (tags "f0", "f1"), so those
        // are the ones kept and given the lists.
        completeFragment = supportFragmentManager.findFragmentByTag("f0") as? DownloadManageFragment ?: DownloadManageFragment.newInstance("0")
        downloadingFragment = supportFragmentManager.findFragmentByTag("f1") as? DownloadManageFragment ?: DownloadManageFragment.newInstance("1")
        fragments.add(completeFragment)
        fragments.add(downloadingFragment)
    }

    /**
     * 搭建 ViewPager2 与 TabLayout
     * - 设置 Off-Screen Limit 为 1
     * - 绑定 TabLayout 标题与 ViewPager2
     */
    private fun setupViewPager() {
        tabLayout = binding.downloadTabLayout
        viewPager = binding.downloadPager
        // With only two pages, a limit of 1 keeps the hidden page created, so both fragments can
        // receive showList at any time.
        viewPager.offscreenPageLimit = 1
        fragmentAdapter = FragmentViewPagerAdapter(supportFragmentManager, fragments, lifecycle)
        viewPager.adapter = fragmentAdapter
        // Tab text is looked up by pager position, so tabTitles must follow the order of
        // fragments.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    /**
     * 注册下载监听并在后台线程加载历史数据
     * - 加载已下载与下载中
     * - 下载中列表加载完成后 loadedTab = 1
     */
    private fun registerAndLoadHistory() {
        AriaFileDownload.getInstance().register(this)
        // The two loader threads run independently, so either list may appear first.
        thread {
            val completedEntities = AriaFileDownload.getInstance().selectCompleteHistoryList()
            // Clearing first means a repeated load replaces the entries instead of adding
            // duplicates.
            completeList.clear()
            appendExtendedEntities(completedEntities, completeList)
            // The fragment's views are only touched on the main thread, so the result is posted
            // there.
            runOnUiThread { completeFragment.showList(completeList) }
        }
        thread {
            val downloadingEntities = AriaFileDownload.getInstance().selectDownloadingHistoryList()
            downloadingList.clear()
            appendExtendedEntities(downloadingEntities, downloadingList)
            runOnUiThread { downloadingFragment.showList(downloadingList) }
            // This is set only after the in-progress list is filled. Callbacks that arrive earlier
            // are dropped rather than matched against a partial list.
            loadedTab = 1
        }
    }

    /**
     * 订阅全局下载进度，根据状态分发到对应列表
     */
    private fun observeDownloadCallback() {
        // The observer is tied to this activity's lifecycle and forwards each VideoDownloadEntity
        // to onDownloadUpdate.
        AriaFileDownload.downloadCallback.observe(this) { entity ->
            onDownloadUpdate(entity)
        }
    }

    // endregion

    // region Data Loading Helpers（数据加载助手）

    /**
     * 将下载任务的实体附加到 MovieUrlModel 并写回目标列表
     */
    private fun appendExtendedEntities(
        entities: List<VideoDownloadEntity>?,
        targetList: MutableList<MovieUrlModel>
    ) {
        // A null or empty result leaves targetList unchanged.
        if (entities == null || entities.isEmpty()) return
        for (entity in entities) {
            // The model is stored as JSON under the task id. A task with no stored JSON is skipped
            // and shows in neither list.
            val json = AriaFileDownload.getInstance().getExtendField(entity.getTaskId())
            if (!TextUtils.isEmpty(json)) {
                try {
                    // If parsing fails, the exception is swallowed and only that entity is
                    // skipped.
                    val movieUrlModel = Gson().fromJson(json, MovieUrlModel::class.java)
                    movieUrlModel.downloadEntity = entity
                    targetList.add(movieUrlModel)
                } catch (e: Exception) {
                }
            }
        }
    }

    // endregion

    // region Callbacks

    /**
     * 下载进度回调入口
     * - 根据状态更新“下载中列表”，或将条目移到“已下载完成列表”
     */
    private fun onDownloadUpdate(entity: VideoDownloadEntity) {
        // 仅在下载中列表加载完成后处理动态更新
        if (loadedTab == 1) {
            // 先在 Downloading 列表中按原始 url 过滤
            val filteredDownloading = mutableListOf<MovieUrlModel>()
            // This only decides which branch runs; the update loop below finds the index again.
            for (model in downloadingList) {
                if (entity.getOriginalUrl() == model.url) {
                    filteredDownloading.add(model)
                }
            }
            // An entity is treated as known if any in-progress entry has the same url.
            if (!filteredDownloading.isEmpty()) {
                // Downloading 列表中存在该条目：更新或根据状态移动
                for ((index, movieUrlModel) in downloadingList.withIndex()) {
                    // Only the first entry with this url is handled; every branch returns, so
                    // later duplicates are left untouched.
                    if (movieUrlModel.url == entity.getOriginalUrl()) {
                        // Only -1 and 4 are special; every other status falls through to the
                        // in-place update.
                        when (entity.getStatus()) {
                            -1 -> {
                                // 移出下载列表
                                downloadingList.removeAt(index)
                                runOnUiThread { downloadingFragment.showList(downloadingList) }
                                // Returning right after removeAt also stops the loop from going on
                                // over the list it just changed.
                                return
                            }

                            4 -> {
                                // 完成：从 Downloading 挪到 Complete
                                downloadingList.removeAt(index)
                                // The fresh entity carries status 4 into the finished list.
                                movieUrlModel.downloadEntity = entity
                                // Finished items are appended, so the newest completion appears
                                // last.
                                completeList.add(movieUrlModel)
                                // 刷新两个列表
                                runOnUiThread {
                                    completeFragment.showList(completeList)
                                    downloadingFragment.showList(downloadingList)
                                }
                                return
                            }
                        }
                        // 其他状态：更新 Downloading 中对应条目的进度/状态
                        downloadingList[index].downloadEntity = entity
                        // Only the changed row is refreshed; the index stays valid because nothing
                        // was removed on this path.
                        runOnUiThread { downloadingFragment.updateItem(index, downloadingList[index]) }
                        return
                    }
                }
            } else {
                // Downloading 列表中不存在：仅当状态不为 -1、4 时才新增，-1 时移出已下载列表
                when (entity.getStatus()) {
                    -1 -> completeList.removeAll { it.url == entity.getOriginalUrl() }
                    // A completion whose url is not in the in-progress list adds nothing to either
                    // list.
                    4 -> {}
                    else -> {
                        // 尝试通过 extend 字段恢复模型并插入到 Downloading 列表
                        val json =
                            AriaFileDownload.getInstance().getExtendField(entity.getTaskId())
                        // If no model JSON is stored for the task, the unknown download is not
                        // shown.
                        if (!TextUtils.isEmpty(json)) {
                            try {
                                val movieUrlModel =
                                    Gson().fromJson(json, MovieUrlModel::class.java)
                                movieUrlModel.downloadEntity = entity
                                // New downloads go at the end, so indexes of existing rows do not
                                // shift.
                                downloadingList.add(movieUrlModel)
                                runOnUiThread { downloadingFragment.showList(downloadingList) }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
        }
    }

    // endregion
}
