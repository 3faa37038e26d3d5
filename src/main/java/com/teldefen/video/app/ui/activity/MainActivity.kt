/*
 * Hosts the home screen: a welcome layout with a background image and version text covers the
 * content until the first category page reports that it has loaded, then fades out. onCreate
 * builds the top bar, five category pages in a ViewPager2 joined to a tab layout, and the
 * listeners, then enqueues a one-time background job and asks the repository for the newest app
 * version. Paging recolours the status-bar strip, tab layout and avatar layout with one gradient
 * per page. The filter and me bottom-nav items open other activities, and onResume moves the
 * selection back to the item saved in selectedNavId.
 */
package com.teldefen.video.app.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.viewpager2.widget.ViewPager2
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.android.material.tabs.TabLayoutMediator
import com.teldefen.video.R
import com.teldefen.video.VideoApplication
import com.teldefen.video.app.adapter.FragmentViewPagerAdapter
import com.teldefen.video.app.job.AppWorker
import com.teldefen.video.app.logic.model.AppVersion
import com.teldefen.video.app.ui.fragment.MovieFragment
import com.teldefen.video.app.ui.fragment.TopbarFragment
import com.teldefen.video.databinding.ActivityMainBinding
import com.teldefen.video.framework.base.BaseADActivity
import com.maxkeppeler.sheets.info.InfoSheet

import app.binding.viewbind.ActivityViewBinding

import com.bumptech.glide.Glide

import com.bumptech.glide.load.engine.DiskCacheStrategy

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import manager.ActivityStackManager

import app.network.AppRepository

import tab.TabStyler

import com.teldefen.video.framework.util.AppUtils

class MainActivity : BaseADActivity() {
    val tag = "MainActivity"
    private val bindingDelegate = ActivityViewBinding(ActivityMainBinding::class.java, this)
    val binding by bindingDelegate
    /**
     * Remembers the last bottom-nav item that keeps this screen in front. Only home writes it, so
     * onResume can restore it after filter or me has opened another activity.
     */
    private var selectedNavId: Int = R.id.bottom_nav_home

    private fun setupTopbarFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.home_search_layout, TopbarFragment.newInstance(resources.getString(R.string.nav_home)))
            .commit()
    }

    /**
     * Home switches the pager to page 0 without animation. Filter and me only start another
     * activity but still return true, so the bar marks them selected until onResume resets it. Any
     * other id returns false and leaves the selection unchanged.
     */
    private fun onBottomNavItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.bottom_nav_home -> {
                selectedNavId = R.id.bottom_nav_home
                binding.contentPage.setCurrentItem(0, false)
                return true
            }
            R.id.bottom_nav_filter -> {
                startActivity(Intent(this@MainActivity, FilterActivity::class.java))
                return true
            }
            R.id.bottom_nav_me -> {
                startActivity(Intent(this@MainActivity, SettingActivity::class.java))
                return true
            }
        }
        return false
    }

    /**
     * Maps pager positions 0 to 4 to gradient_color_1 to gradient_color_5, and any other position
     * falls back to the first one. For example, position 2 puts gradient_color_3 on the status-bar
     * strip, the tab layout and avater_layout, so the three read as one band.
     */
    private fun applyGradientForPage(position: Int) {
        val res =
            when (position) {
                0 -> R.drawable.gradient_color_1
                1 -> R.drawable.gradient_color_2
                2 -> R.drawable.gradient_color_3
                3 -> R.drawable.gradient_color_4
                4 -> R.drawable.gradient_color_5
                else -> R.drawable.gradient_color_1
            }
        binding.vIncludeStatusBarHeightDynamic.setBackgroundResource(res)
        binding.mainTabLayout.setBackgroundResource(res)
        // avater_layout is looked up by id on every call and assigned to a non-null type, so it
        // must be present in the current layout.
        val avaterLayout = findViewById<LinearLayout>(R.id.avater_layout)
        avaterLayout.setBackgroundResource(res)
    }

    private fun setupListeners() {
        // The listener returns the result of onBottomNavItemSelected, which decides whether the
        // tapped item is shown as selected.
        binding.bottomNav.setOnItemSelectedListener { item -> onBottomNavItemSelected(item) }

        binding.contentPage.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                }

                // During a drag, position is the leftmost visible page, so the gradient follows
                // the page being left until the swipe settles; onPageSelected then applies the
                // gradient of the final page.
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    applyGradientForPage(position)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    applyGradientForPage(position)
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it is in effect before any views are
        // inflated.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val statusBarView: View = binding.vIncludeStatusBarHeightDynamic
        applyStatusBarHeight(this, statusBarView)
        ActivityStackManager.addActivity(this)
        val welcomeBg = getSharedPreferences("search_video", Context.MODE_PRIVATE).getString("welcome_bg", "")
        // If loading the stored welcome_bg value fails, Glide shows the bundled welcome_bg
        // drawable instead; DATA caching keeps the downloaded original on disk.
        Glide.with(this).load(welcomeBg).diskCacheStrategy(DiskCacheStrategy.DATA).error(R.drawable.welcome_bg).into(binding.welcomeBg)
        val versionName = AppUtils.getApkVersionName(this)
        binding.versionText.text = versionName
        // This fade length in milliseconds is read later, when the first page reports that it has
        // loaded.
        animDuration = 1000
        // Ads are initialised with the listed formats only when VideoApplication.ready is true;
        // otherwise this start skips them.
        if (VideoApplication.ready) {
            initAds(
		"inters,rewarded"
	    )
        }
        // setupPages gives the pager its adapter before setupListeners registers the page
        // callback; the background job and the version check start last.
        setupTopbarFragment()
        setupPages()
        setupListeners()
        scheduleAppWorker()
        checkVersion()
    }

    override fun onResume() {
        super.onResume()
        // When filter or me is still marked selected after returning from its activity, the saved
        // item is reselected. This runs onBottomNavItemSelected again and puts the pager back on
        // page 0.
        if (binding.bottomNav.getSelectedItemId() == R.id.bottom_nav_filter || binding.bottomNav.getSelectedItemId() == R.id.bottom_nav_me) {
            binding.bottomNav.setSelectedItemId(selectedNavId)
        }
    }

    private fun scheduleAppWorker() {
        // A new one-time AppWorker request is enqueued on every onCreate, so each recreation of
        // the activity enqueues another one.
        val workRequest = OneTimeWorkRequest.Builder(AppWorker::class.java).build()
        WorkManager.getInstance(this).enqueue(workRequest)
    }

    private val fragments = ArrayList<Fragment>()
    private val tabTitles = mutableListOf<String>()
    /**
     * mapOf keeps insertion order, so pages and tabs follow this order with movie at index 0. The
     * values become the tab labels.
     */
    private val categoryNames = mapOf("movie" to "电影", "tv" to "电视剧", "carton" to "动漫", "show" to "综艺", "documentary" to "纪录片")

    private fun setupPages() {
        for ((category, categoryName) in categoryNames) {
            if ("movie" == category) {
                // After a recreation the pager shows the fragment it restored, so that one is kept.
                val defFragment = supportFragmentManager.findFragmentByTag("f0") as? MovieFragment ?: MovieFragment.newInstance(category)
                // Once the first page has loaded, show the content and fade out the welcome layout
                defFragment.setListener {
                    binding.mainLayout.visibility = View.VISIBLE
                    if (binding.welcomeLayout.visibility == View.VISIBLE) {
                        binding.welcomeLayout
                            .animate()
                            .alpha(0f)
                            .setDuration(
                                animDuration.toLong()
                            )
                            .setListener(
                                object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        binding.welcomeLayout.visibility = View.GONE
                                    }
                                }
                            )
                    }
                }
                // fragments and tabTitles are filled in the same loop, so index i in both lists
                // refers to the same category.
                fragments.add(defFragment)
            } else {
                fragments.add(MovieFragment.newInstance(category))
            }
            tabTitles.add(categoryName)
        }
        // The adapter receives its own LifecycleRegistry, forced to RESUMED, instead of the
        // activity's lifecycle.
        val fragmentAdapter =
            FragmentViewPagerAdapter(
                supportFragmentManager,
                fragments,
                LifecycleRegistry(this@MainActivity).apply { this.currentState = Lifecycle.State.RESUMED },
            )
        binding.contentPage.adapter = fragmentAdapter

        val tabLayout = binding.mainTabLayout
        TabStyler().apply {
            setupWithViewPager(
		tabLayout
	    )
            setTabMode(true)
                .setTabFillAll(true)
                .setIconSize(
                    16f
                )
                .setTextSize(
                    20f
                )
                .build()
        }
        // Two pages are kept on each side of the current one, so from the middle page all five
        // stay alive.
        binding.contentPage.offscreenPageLimit = 2
        // The mediator labels each tab from tabTitles using the same index as its page, so the
        // titles list must match the fragments list in length and order.
        TabLayoutMediator(binding.mainTabLayout, binding.contentPage) { tab, position ->
                tab.text = tabTitles[position]
            }
            .attach()
        // Clearing the tint list shows the menu icons in their own colours.
        binding.bottomNav.itemIconTintList = null
    }

    fun checkVersion() {
        // The request runs off the main thread in GlobalScope, so it is not cancelled when this
        // activity finishes. The sheet is shown back on the UI thread, unless the activity is gone.
        GlobalScope.launch {
            try {
                val app_name = AppUtils.getMetaData(this@MainActivity, "appName")
                val latestVersion =
                    AppRepository.getAppVersion(
                        app_name
                    )
                // A null result skips the check. The remote versionCode must be strictly greater
                // than the installed one: 12 against 11 shows the sheet, but 11 against 11 does
                // not.
                if (latestVersion.result != null) {
                    val appVersion = latestVersion.result
                    val version_code = appVersion.versionCode
                    val local_version_code = AppUtils.getApkVersionCode(this@MainActivity).toInt()
                    if (version_code > local_version_code) {
                        runOnUiThread { if (!isFinishing && !isDestroyed) showUpgradeSheet(appVersion) }
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown by the metadata lookup, the request or the comparison opens
                // ErrorActivity instead.
                val intent = Intent(this@MainActivity, ErrorActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * The sheet hides its close button and ignores taps outside it, so the user answers with
     * cancel or OK. When isForce equals 1, cancel finishes this activity.
     */
    private fun showUpgradeSheet(appVersion: AppVersion) {
        InfoSheet()
            .show(this@MainActivity) {
                this@MainActivity.setTheme(R.style.BottomSheetSignNightTheme)
                title("升级")
                content("当前版本较低，需要升级")
                onNegative(R.string.cancel) {
                    if (appVersion.isForce == 1) {
                        this@MainActivity.finish()
                    }
                }
                // OK sends the user to the store listing for the package through openMarket.
                onPositive(R.string.ok) { openMarket("com.teldefen.video") }
                displayCloseButton(false)
                cancelableOutside(false)
            }
    }

    /**
     * Fade-out time in milliseconds for the welcome layout. It stays 0 until onCreate sets it to
     * 1000.
     */
    private var animDuration: Int = 0

    private fun openMarket(appPkg: String, marketPkg: String = "com.android.vending") {
        try {
            if (TextUtils.isEmpty(appPkg)) return
            val uri = Uri.parse("market://details?id=$appPkg")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg)
            }
            // NEW_TASK starts the store in a task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            runOnUiThread {
                startActivity(intent)
            }
        } catch (e: Exception) {
        }
    }
}
