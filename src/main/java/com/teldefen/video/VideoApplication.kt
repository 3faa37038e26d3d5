/*
 * Sets up the process and holds shared settings. onCreate stores the application context in the
 * companion and starts Flurry analytics, and the class gives WorkManager a default configuration.
 * The companion holds mutable globals read elsewhere: the active site, the site map, the retry
 * limit, and the logging and ready flags.
 */
package com.teldefen.video

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.work.Configuration
import com.flurry.android.FlurryAgent
import com.flurry.android.FlurryPerformance
import com.teldefen.video.app.logic.model.Site

class VideoApplication : Application(), Configuration.Provider {

    companion object {
        const val baseUrl = "https://api.example/app/video/"
        var currentSite = Site(
            "本站",
            "lzi", "https://cj.lziapi.com/api.php/provide/vod/",
        )
        /**
         * Built from currentSite when the companion initializes, so later assigning a new Site to
         * currentSite does not change this map.
         */
        var sites = mapOf("lzi" to currentSite)
        var logEnabled = BuildConfig.DEBUG
        var ready = false
        var maxRetries = 5
        var ethicsEnabled = false

        fun isEthicsEnabled(): Boolean = ethicsEnabled

        /**
         * Set in onCreate, so reading it before then throws UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var appContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext;

        // Flurry logging follows logEnabled as it stands at this point, and that flag starts from
        // the debug build flag.
        FlurryAgent.Builder()
            .withDataSaleOptOut(false) //CCPA 未选择退出
            .withCaptureUncaughtExceptions(true) // 如果设置为 true 则捕获 crash
            .withIncludeBackgroundSessionsInMetrics(true) //是否启动后台数据统计
            .withLogLevel(Log.VERBOSE) // 用于调试的日志
            .withLogEnabled(logEnabled) // 用于调试的日志
            .withPerformanceMetrics(FlurryPerformance.ALL) // 统计http链接分析
            .build(this, "YOUR_FLURRY_API_KEY")
    }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
