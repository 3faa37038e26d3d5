/*
 * Checks that AppWorker applies the server's config to the VideoApplication globals and to the
 * search_video preferences. The first test seeds those globals, starts MainActivity and waits for
 * the worker's effects. It then starts a second MainActivity to see the saved welcome image loaded
 * as a bitmap. The second test enqueues the worker directly through WorkManager for each stored
 * ad_switch_count and checks the counter and ready flag it leaves.
 */
package com.teldefen.video.app.job

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.teldefen.video.AppTest
import com.teldefen.video.VideoApplication
import com.teldefen.video.app.logic.model.Site
import com.teldefen.video.app.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class AppWorkerTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The preference file the worker writes; the tests read the worker's results from here.
     */
    private val prefs = app.getSharedPreferences("search_video", Context.MODE_PRIVATE)

    @Test
    fun mainActivityRunsTheWorkerWhichAppliesTheServerConfig() {
        VideoApplication.ready = false
        VideoApplication.maxRetries = 5
        VideoApplication.currentSite = Site("旧站", "old", "http://old.example/")
        VideoApplication.sites = emptyMap()
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertFalse(first.binding.welcomeBg.drawable is BitmapDrawable)
        // Passes 20 to waitFor instead of its default, since the activity must schedule the worker
        // and the worker must finish its request before both conditions hold.
        waitFor(20) { prefs.getString("welcome_bg", "") != "" && VideoApplication.sites.size == 2 }

        assertEquals(server.baseUrl() + "img/welcome.png", prefs.getString("welcome_bg", ""))
        assertEquals("1", prefs.getString("ad_switch_count", ""))
        // Still false after one run: the counter started empty and only reached 1.
        assertFalse(VideoApplication.ready)
        // The seeded 5, old site and empty map are all replaced by the server's values.
        assertEquals(3, VideoApplication.maxRetries)
        assertEquals(siteUrl("lzi"), VideoApplication.currentSite.apiUrl)
        assertEquals("lzi", VideoApplication.currentSite.siteCode)
        assertEquals(listOf("lzi" to "本站", "bk" to "备用站"), VideoApplication.sites.map { it.key to it.value.siteName })
        assertEquals(siteUrl("bk"), VideoApplication.sites["bk"]!!.apiUrl)

        // The next start shows the saved background.
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { next.binding.welcomeBg.drawable is BitmapDrawable }
    }

    @Test
    fun counterIsStoredUpToTwoThenSetsReadyAndABadValueChangesNothing() {
        // Each triple is the stored value, the value after the run and the expected ready flag:
        // empty becomes 1, 1 becomes 2, 2 stays 2 and sets ready, and the non-numeric x is left as
        // is with ready still false.
        for ((stored, after, ready) in listOf(Triple("", "1", false), Triple("1", "2", false), Triple("2", "2", true), Triple("x", "x", false))) {
            prefs.edit().putString("ad_switch_count", stored).commit()
            // Reset each round, so the true from the 2 case cannot carry into the x case.
            VideoApplication.ready = false
            val request = OneTimeWorkRequest.Builder(AppWorker::class.java).build()
            val workManager = WorkManager.getInstance(app)
            workManager.enqueue(request)
            // Waits for any finished state, so a failed or cancelled run reaches the SUCCEEDED
            // assertion instead of timing out.
            waitFor { workManager.getWorkInfoById(request.id).get()?.state?.isFinished == true }
            // Finished only once the server's config has been applied.
            assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()!!.state)
            assertEquals(after, prefs.getString("ad_switch_count", ""))
            assertEquals(ready, VideoApplication.ready)
        }
    }
}
