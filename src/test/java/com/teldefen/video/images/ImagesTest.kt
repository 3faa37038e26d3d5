/*
 * Points the welcome background preference at an image on the test server and starts MainActivity.
 * It waits until the welcome view holds a bitmap, then checks the shared OkHttpProvider client's
 * pool for a connection.
 */
package com.teldefen.video.images

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import app.util.OkHttpProvider
import com.teldefen.video.AppTest
import com.teldefen.video.R
import com.teldefen.video.app.ui.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class ImagesTest : AppTest() {
    @Test
    fun welcomeImageLoadsThroughTheSharedOkHttpClient() {
        // commit writes synchronously, so the value is stored before MainActivity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("search_video", Context.MODE_PRIVATE).edit()
            .putString("welcome_bg", server.baseUrl() + "img/welcome.png").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val welcome = main.findViewById<ImageView>(R.id.welcome_bg)
        waitFor { welcome.drawable is BitmapDrawable }
        // Only Glide's loader uses the shared client, so its pool holds the image server's connection.
        assertTrue(OkHttpProvider.instance.client()!!.connectionPool.connectionCount() > 0)
    }
}
