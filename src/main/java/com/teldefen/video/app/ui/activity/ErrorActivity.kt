package com.teldefen.video.app.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.teldefen.video.R
import com.teldefen.video.databinding.ActivityErrorBinding
import com.teldefen.video.framework.base.BaseADActivity
import app.binding.viewbind.ActivityViewBinding

/**
 * Error Activity
 * 错误提示页面
 *
 * 功能：
 * - 显示错误界面
 * - 加载 "inters" 广告
 * - 处理错误图像点击
 * - 屏蔽返回键
 */
class ErrorActivity : BaseADActivity() {

    // ViewBinding 懒加载（Activity 专用委托）
    private val binding by ActivityViewBinding(ActivityErrorBinding::class.java, this)

    /**
     * Activity 创建入口
     * - 设置布局
     * - 加载 "inters" 广告
     * - 绑定点击事件
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_error)

        initAds("inters")

        // 点击错误图像：1500ms 内的重复点击被忽略，每次点击都会重新计时
        var lastClickTime = 0L

        // The first click always passes because lastClickTime starts at 0. Each click, even a
        // suppressed one, restarts the 1500 ms window.
        binding.errImgBt.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val interval = currentTime - lastClickTime
            lastClickTime = System.currentTimeMillis()
            if (interval < 1500) {
                return@setOnClickListener
            }
            try {
                backToHome()
            } catch (e: Exception) {
            }
        }
    }



    /**
     * Returns to MainActivity. CLEAR_TOP closes every screen above it when it is still in the
     * task; otherwise a new one is started.
     */
    fun backToHome() {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }


    /**
     * Back never leaves this page. Only errImgBt does, through backToHome.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // 阻止返回
        // 不调用 super.onBackPressed()
    }

    /**
     * The back key is consumed here as well, so both the key event and the back callback are
     * blocked.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
