/*
 * Acts as the Glide callback for AppWorker's welcome_bg preload, writing the URL into the same
 * search_video preferences the worker uses, so it is recorded only after its image is in the disk
 * cache.
 */
package com.teldefen.video.app.job

import android.content.Context
import android.graphics.drawable.Drawable
import com.teldefen.video.app.logic.model.AppConfig
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

// Stores the welcome background URL once the image has been loaded
class WelcomeBackgroundListener(private val worker: AppWorker, private val config: AppConfig)  : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val sharedPreferences=worker.context.getSharedPreferences("search_video",Context.MODE_PRIVATE)
        val editor=sharedPreferences.edit()
        editor.putString("welcome_bg",config.configValue)
        editor.apply()
        // Returning true marks the event as handled, so the preload target is not notified.
        return true
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // Nothing is written on failure, so any previously saved URL is kept.
        return true
    }
}
