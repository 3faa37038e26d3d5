package com.teldefen.video.app.job

import android.content.Context
import android.graphics.drawable.Drawable
import com.teldefen.video.app.logic.model.AppConfig
import e0.a_2
import g0.q_2
import w0.h_2
import x0.p_2

// Stores the welcome background URL once the image has been loaded
class WelcomeBackgroundListener(private val worker: AppWorker, private val config: AppConfig)  : h_2<Drawable> {
    /**
     * Saves the configured URL under welcome_bg in the same search_video prefs the worker uses.
     * apply() writes asynchronously.
     */
    override fun c(
        resource: Drawable?,
        model: Any?,
        target: p_2<Drawable>?,
        dataSource: a_2?,
        isFirstResource: Boolean
    ): Boolean {
        val sharedPreferences=worker.context.getSharedPreferences("search_video",Context.MODE_PRIVATE)
        val editor=sharedPreferences.edit()
        editor.putString("welcome_bg",config.configValue)
        editor.apply()
        return true
    }

    /**
     * Nothing is stored here, so a previously saved welcome_bg stays.
     */
    override fun d(e: q_2?, model: Any?, target: p_2<Drawable>?, isFirstResource: Boolean): Boolean {
        return true
    }
}
