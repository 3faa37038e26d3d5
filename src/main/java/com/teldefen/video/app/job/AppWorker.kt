/*
 * Runs as a WorkManager job that bumps a run counter in the search_video preferences, then blocks
 * while it fetches the remote app config and copies each known key into VideoApplication's shared
 * fields, parsing remote_sites with SiteListTypeToken and preloading welcome_bg through Glide.
 */
package com.teldefen.video.app.job

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.network.AppRepository
import com.google.gson.Gson
import com.teldefen.video.VideoApplication
import com.teldefen.video.app.logic.model.Site
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.runBlocking

class AppWorker(val context: Context, parameters: WorkerParameters) : Worker(context, parameters) {
    val tag = "AppWorker"
    override fun doWork(): Result {
        var result= Result.failure()
        val sharedPreferences = context.getSharedPreferences("search_video", Context.MODE_PRIVATE)
        // A missing or empty value starts the count at 1, while a non-numeric one throws in toInt
        // and leaves the flag and the stored count unchanged.
        val value = sharedPreferences?.getString("ad_switch_count","")
        try {
            // Counts worker runs; from the third run on the flag is set instead of counting further
            val count = if (value == null || value== "") 1 else value.toInt()+1
            // With "2" stored the count is 3, so the flag is set and nothing is written; "2" stays
            // stored and each later run sets the flag too.
            if(count>2){
                VideoApplication.ready = true
            }else{
                val editor=context.getSharedPreferences("search_video", Context.MODE_PRIVATE).edit()
                editor.putString("ad_switch_count",count.toString())
                editor.apply()
            }
        }catch (e:Exception){}


        // The config is fetched before doWork returns, so its result is the worker's outcome.
        runBlocking<Unit> {
            try {
                val appConfig = AppRepository.getAppConfig()
                // A null response, a status other than 200 or a null list leaves the result as
                // failure.
                if (appConfig != null && appConfig.status == 200 && appConfig.result != null) {
                    for (config in appConfig.result) {
                        when (config.configKey) {
                            "search_random_num" -> {
                                // A non-numeric value throws here, and the catch skips every
                                // remaining key.
                                VideoApplication.maxRetries = config.configValue.toInt()
                            }

                            "search_channel_url" -> {
                                VideoApplication.currentSite.apiUrl = config.configValue
                            }

                            "search_channel_type" -> {
                                VideoApplication.currentSite.siteCode = config.configValue
                            }

                            "remote_sites" -> {
                                val site = Gson().fromJson<MutableList<Site>>(
                                    config.configValue,
                                    SiteListTypeToken().getType()
                                )
                                // Keyed by siteCode; if two sites share a code, the later one in
                                // the list wins.
                                VideoApplication.sites = site.associateBy { s -> s.siteCode }

                            }

                            "welcome_bg" -> {
                                Glide.with(context).load(config.configValue).diskCacheStrategy(
                                    DiskCacheStrategy.DATA).listener(WelcomeBackgroundListener(this@AppWorker,config)).preload()
                            }
                        }
                        // Set after each entry, so success stands even if a later entry throws.
                        result=Result.success()
                    }
                }
            }catch (e:Exception){
            }
        }
        return result
    }



}
