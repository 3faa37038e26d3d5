/*
 * Builds a "mine" settings screen from two vertical lists of SettingModel entries, each backed by
 * its own mutable list and adapter. A tap in either list is passed to a companion lambda that
 * matches the entry's label text and opens another activity, runs a version check or asks before
 * clearing caches. onCreate must build the adapters in setupRecyclerViews before populateItems
 * fills them, because both adapters are lateinit. The version check runs on a background coroutine
 * and returns to the main thread for any dialog or message.
 */
package com.teldefen.video.app.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldefen.video.R
import com.teldefen.video.app.adapter.SettingRecyclerViewAdapter
import app.network.AppRepository
import com.teldefen.video.databinding.ActivitySettingBinding
import com.teldefen.video.framework.base.BaseActivity
import com.teldefen.video.framework.util.AppUtils
import com.teldefen.video.framework.util.CacheUtils
import app.util.SettingModel
import com.teldefen.video.framework.util.show
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.info.InfoSheet
import com.shuyu.gsyvideoplayer.GSYVideoManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.binding.viewbind.ActivityViewBinding

class SettingActivity: BaseActivity() {

    companion object {
        /**
         * Takes the activity as a parameter so the handler lives in the companion without holding
         * the screen. Entries are matched by label, so a label here must equal the one added in
         * populateItems exactly; an unmatched label does nothing. The cast relies on the adapter's
         * data holding only SettingModel.
         */
        private val onItemClickA = { activity: SettingActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val item = adapter.data[position] as SettingModel
            when (item.name) {
                "我的收藏" -> {
                    val intent = Intent(activity, CollectHistoryActivity::class.java)
                    // The tapped label is passed on as the "title" extra, so the opened screen
                    // shows the same text as the list entry.
                    intent.putExtra("title", item.name)
                    activity.startActivity(intent)
                }
                "观看历史" -> {
                    val intent = Intent(activity, WatchHistoryActivity::class.java)
                    intent.putExtra("title", item.name)
                    activity.startActivity(intent)
                }
                "我的下载" -> {
                    val intent = Intent(activity, DownloadManageActivity::class.java)
                    intent.putExtra("title", item.name)
                    activity.startActivity(intent)
                }
            }
        }
        
        private val onItemClickB = { activity: SettingActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val item = adapter.data[position] as SettingModel
            when (item.name) {
                "反馈" -> {
                    val intent = Intent(activity, FeedbackActivity::class.java)
                    intent.putExtra("title", item.name)
                    activity.startActivity(intent)
                }
                "关于" -> {
                    val intent = Intent(activity, AboutActivity::class.java)
                    intent.putExtra("title", item.name)
                    activity.startActivity(intent)
                }
                "版本更新" -> {
                    activity.checkVersion()
                }
                "清理缓存" -> {
                    // Nothing is cleared until the user confirms in this dialog.
                    InfoSheet().show(activity) {
                        style(SheetStyle.DIALOG)
                        activity.setTheme(R.style.BottomSheetSignNightTheme)
                        title("清理缓存")
                        content("即将清理图片和视频缓存，可能会短暂影响您的观影体验，确定清理吗？")
                        // Clears the video player's default cache first, then the app's local
                        // cache, and only then reports completion.
                        onPositive(R.string.ok) {
                            // 清理视频播放缓存
                            GSYVideoManager.instance().clearAllDefaultCache(activity)
                            // 清理本地缓存
                            CacheUtils.clearCache(activity)
                            "清理完成".show(activity)
                        }
                        onNegative(R.string.cancel) {
                        }

                        // With no close button and outside taps ignored, the dialog can only be
                        // left through its two buttons.
                        displayCloseButton(false)
                        cancelableOutside(false)
                    }
                }
                else -> {}
            }
        }
    }

    val binding: ActivitySettingBinding by ActivityViewBinding(ActivitySettingBinding::class.java, this)

    /**
     * Lazy, so the views are looked up on first use inside onCreate rather than while the activity
     * is being constructed.
     */
    private val backBtn: ImageView by lazy {  binding.toolbarLayout.layoutTitleBar.imgBack }
    private val titleView: TextView by lazy { binding.toolbarLayout.layoutTitleBar.title }

    private lateinit var recyclerViewA: RecyclerView
    private lateinit var recyclerAdapterA: BaseQuickAdapter<SettingModel, BaseViewHolder>
    /**
     * The same list instance is given to adapter A at construction and refilled by populateItems.
     */
    private val itemsA: MutableList<SettingModel> = ArrayList()

    private lateinit var recyclerViewB: RecyclerView
    private lateinit var recyclerAdapterB: BaseQuickAdapter<SettingModel, BaseViewHolder>
    private val itemsB: MutableList<SettingModel> = ArrayList()

    private fun checkVersion() {
        // The request runs off the main thread. A null result or any exception ends the check
        // without showing anything.
        GlobalScope.launch {
            try {
                val appName = AppUtils.getMetaData(this@SettingActivity, "appName")
                val response = AppRepository.getAppVersion(appName)
                if (response.result != null) {
                    val appVersionCode = response.result.versionCode
                    val currentVersionCode = AppUtils.getApkVersionCode(this@SettingActivity)
                    // For example, a server code of 12 against an installed code of 11 shows the
                    // upgrade dialog, while 11 against 11 shows the up-to-date message.
                    if (appVersionCode > currentVersionCode.toInt()) {
                        // Dialogs and messages must be shown from the main thread, not from the
                        // coroutine's worker thread.
                        runOnUiThread() {
                            InfoSheet().show(this@SettingActivity) {
                                this@SettingActivity.setTheme(R.style.BottomSheetSignNightTheme)
                                title("升级")
                                content("当前版本较低，需要升级")
                                onPositive(R.string.ok) {
                                    // Opens the store page for this package through openMarket's
                                    // default store.
                                    openMarket("com.teldefen.video")
                                }
                                onNegative(R.string.cancel) {
                                    // When the server marks the update as forced (isForce is 1),
                                    // cancelling closes this screen instead of just the dialog.
                                    if (response.result.isForce == 1) {
                                        // 强制更新时，取消即关闭页面
                                        finish()
                                    }
                                }

                                displayCloseButton(false)
                                cancelableOutside(false)
                            }
                        }
                    } else {
                        runOnUiThread() {
                            "当前是最新版本".show(this@SettingActivity)
                        }
                    }
                }
            } catch (err: Exception) {
            }
        }
    }

    private fun populateItems() {
        itemsA.clear()
        itemsA.add(SettingModel("观看历史", R.mipmap.ic_setting_history))
        itemsA.add(SettingModel("我的收藏", R.mipmap.ic_setting_collection))
        itemsA.add(SettingModel("我的下载", R.mipmap.icon_download_black))

        // Hands the freshly filled list to the adapter so the list redraws with these three
        // entries.
        recyclerAdapterA.setNewInstance(itemsA)

        itemsB.clear()
        itemsB.add(SettingModel("版本更新", R.mipmap.ic_setting_version))
        itemsB.add(SettingModel("清理缓存", R.mipmap.ic_setting_clear))
        itemsB.add(SettingModel("关于", R.mipmap.ic_setting_about))

        recyclerAdapterB.setNewInstance(itemsB)
    }

    private fun setupRecyclerViews() {
        // A
        recyclerViewA = binding.settingRecyclerViewA

        // Created with the still-empty list; entries appear only after populateItems runs.
        recyclerAdapterA = SettingRecyclerViewAdapter(R.layout.setting_item, itemsA)

        val manager = LinearLayoutManager(this)
        manager.setOrientation(LinearLayoutManager.VERTICAL)
        recyclerViewA.setLayoutManager(manager)
        recyclerViewA.setAdapter(recyclerAdapterA)

        // Setup click listener via BRVAH
        recyclerAdapterA.setOnItemClickListener() { adapter, view, position ->
            onItemClickA(this, adapter, view, position)
        }

        // B
        recyclerViewB = binding.settingRecyclerViewB

        recyclerAdapterB = SettingRecyclerViewAdapter(R.layout.setting_item, itemsB)
        recyclerAdapterB.setOnItemClickListener() { adapter, view, position ->
            onItemClickB(this, adapter, view, position)
        }

        // No orientation is set here, and LinearLayoutManager defaults to vertical, so list B lays
        // out the same way as list A.
        val managerB = LinearLayoutManager(this)
        recyclerViewB.setLayoutManager(managerB)
        recyclerViewB.setAdapter(recyclerAdapterB)
    }

    /**
     * 尝试打开谷歌商店应用市场 (如果有指定市场的包名，则直接跳转到指定市场；
     *                      如果没有指定包名，则系统会弹出市场的列表让用户选择）
     * @param appPkg 应用的包名
     * @param marketPkg 应用商店包名 ,如果为""则由系统弹出应用商店供选择 or 选择Google的市场
     */
    fun openMarket(
        appPkg: String,
        marketPkg: String = "com.android.vending"
    ) {
        try {
            // An empty package name gives no usable store link, so the method returns without
            // starting anything.
            if (TextUtils.isEmpty(appPkg)) return
            val uri: Uri = Uri.parse("market://details?id=$appPkg")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // A non-empty marketPkg limits the intent to that store app. An empty one lets the
            // system offer any app that can handle the link.
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // If no installed app can handle the intent, this throws ActivityNotFoundException,
            // which the catch below logs instead of crashing.
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)

        val statusBarView = binding.toolbarLayout.layoutTitleBar.vIncludeStatusBarHeightDynamic
        applyStatusBarHeight(this, statusBarView)
        titleView.text = "我的"
        // Captured by the click listener, so the last tap time persists between taps for as long
        // as this listener exists.
        var lastClickTime = 0L
        backBtn.setOnClickListener {
            val clickTime =  System.currentTimeMillis()
            val diff = clickTime - lastClickTime
            lastClickTime =  System.currentTimeMillis()

            // A tap within 1500 ms of the previous one is ignored. The first tap compares against
            // 0, so it always closes the screen. Each ignored tap still resets lastClickTime.
            if (diff < 1500) return@setOnClickListener
            finish()
        }

        // Must come before populateItems, which uses the lateinit adapters created here.
        setupRecyclerViews()
        populateItems()
    }
}
