/*
 * Shows the feedback screen; onCreate only inflates activity_feedback and adds no listeners or
 * data.
 */
package com.teldefen.video.app.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.teldefen.video.R

/**
 * FeedbackActivity 反馈页面
 *
 * 功能：
 * - 显示反馈页面
 */
class FeedbackActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
    }
}
