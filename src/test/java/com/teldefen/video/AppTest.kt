package com.teldefen.video

import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import com.teldefen.video.app.logic.AppDatabase
import com.teldefen.video.app.logic.model.Site
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/**
 * Base of the tests: the stand-in server (one per sandbox, its URL set as the app's base URL
 * before the app first talks to it), the sites it serves, a wait that runs the main looper while
 * the app's threads work, and the reset of the singletons that outlive a test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun useStandInSites() {
        // What Android's package manager sets and WorkManager checks before it runs work.
        RuntimeEnvironment.getApplication().applicationInfo.processName = RuntimeEnvironment.getApplication().packageName
        VideoApplication.currentSite = Site("本站", "lzi", siteUrl("lzi"))
        VideoApplication.sites = mapOf("lzi" to VideoApplication.currentSite, "bk" to Site("备用站", "bk", siteUrl("bk")))
    }

    @After
    fun resetSingletons() {
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.run {
            (get(null) as AppDatabase?)?.close()
            set(null, null)
        }
    }

    /** Runs the main looper until [done] holds, failing after [seconds]. */
    fun waitFor(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Runs [block] while the stand-in server is down, then starts it again on its port. */
    fun withServerDown(block: () -> Unit) {
        val port = server.port()
        server.stop()
        try {
            block()
        } finally {
            running = StandInServer.start(port)
        }
    }

    companion object {
        private var running: StandInServer? = null
        val server: StandInServer
            get() = running ?: StandInServer.start(0).also { running = it; System.setProperty("app.baseUrl", it.appBaseUrl()) }

        fun siteUrl(code: String) = server.baseUrl() + code + "/api.php/provide/vod/"
    }
}
