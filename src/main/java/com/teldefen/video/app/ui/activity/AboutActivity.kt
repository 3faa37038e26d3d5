package com.teldefen.video.app.ui.activity

import android.os.Bundle
import app.binding.viewbind.ActivityViewBinding
import app.util.setThrottledClickListener
import com.teldefen.video.R
import com.teldefen.video.VideoApplication
import com.teldefen.video.databinding.ActivityAboutBinding
import com.teldefen.video.framework.base.BaseADActivity

/**
 * The title comes from the "title" extra the settings screen passes.
 */
class AboutActivity : BaseADActivity() {
    private val binding by ActivityViewBinding(ActivityAboutBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)

        val titleBar = binding.toolbarLayout.layoutTitleBar
        applyStatusBarHeight(this, titleBar.vIncludeStatusBarHeightDynamic)
        titleBar.title.text = intent.getStringExtra("title")
        titleBar.imgBack.setThrottledClickListener { finish() }

        // The banner goes into ad_view_container once the application reports it is ready.
        if (VideoApplication.ready) {
            initAds("adapterBanner")
        }
    }
}
