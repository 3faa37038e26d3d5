/*
 * Gives activities a shared window setup and a helper that sizes a view to the status bar height.
 * onCreate lets the layout extend under the status bar, asks for dark status-bar icons and colors
 * both system bars from app resources, all before calling super.
 */
package com.teldefen.video.framework.base

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.teldefen.video.R

open class BaseActivity : AppCompatActivity() {
    fun getStatusBarHeight(context: Context) : Int{
        val resourceId: Int = context.getResources().getIdentifier("status_bar_height", "dimen", "android")
        var height = 0
        // getIdentifier returns 0 when no such resource exists, so the height stays 0 then.
        if (resourceId > 0) {
            height = context.getResources().getDimensionPixelSize(resourceId)
        }
        return height
    }

    fun applyStatusBarHeight(activity: Activity, view: View) {
        val h = getStatusBarHeight(activity)
        val lp = view.layoutParams
        lp.height = h
        // Reassigning layoutParams, not only editing its height, makes the view request a new
        // layout.
        view.layoutParams = lp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.decorView.systemUiVisibility =View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // This color replaces the transparent one set just above.
        getWindow().setStatusBarColor(getColor(R.color.translucent));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.page_bg));

        super.onCreate(savedInstanceState)

    }

}
