/*
 * Makes Glide fetch every GlideUrl through the OkHttp client held by OkHttpProvider, so image
 * loads share that client's settings. Glide finds this module through the @GlideModule annotation,
 * and registerComponents swaps in the URL-to-stream loader.
 */
package com.teldefen.video

import android.content.Context
import app.util.OkHttpProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream

@GlideModule
class OkHttpAppGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        val client = OkHttpProvider.instance.client()
        // replace drops the loaders already registered for GlideUrl to InputStream, so this OkHttp
        // factory becomes the only one for those URLs.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(client!!)
        )
    }
}
