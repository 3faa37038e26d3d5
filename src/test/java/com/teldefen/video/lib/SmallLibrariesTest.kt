/*
 * Checks small app helpers in Robolectric: the mapping sequences, click debouncing and throttling,
 * RetryHelper's retry count and stop listener, the Gson and activity-start extensions, and
 * ExpandableItem's item type. Debounced clicks are spaced with idle on the main looper's clock,
 * and throttled ones with real sleeps.
 */
package com.teldefen.video.lib

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.list.ExpandableItem
import app.sequence.IndexedMapSequence
import app.sequence.MapSequence
import app.util.RetryHelper
import app.util.parseJson
import app.util.setDebouncedClickListener
import app.util.setThrottledClickListener
import app.util.startTypedActivity
import app.util.unblockClicks
import com.google.gson.Gson
import com.ironsource.environment.e.a_2
import com.ironsource.environment.e.c_2
import com.teldefen.video.AppTest
import com.teldefen.video.app.logic.model.Site
import com.teldefen.video.app.ui.activity.AboutActivity
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SmallLibrariesTest : AppTest() {
    @Test
    fun sequencesFlattenAndStopAtTheIndexOverflow() {
        // The empty string maps to an empty list, which flatten skips.
        val letters = MapSequence(sequenceOf("ab", "", "c")) { it.toList() }
        assertEquals(listOf('a', 'b', 'c'), letters.flatten { it.iterator() }.toList())
        // Indexes count from 0 while values start at 7.
        val indexed = IndexedMapSequence(generateSequence(7) { it + 1 }) { i, v -> i to v }
        assertEquals(listOf(0 to 7, 1 to 8), indexed.take(2).toList())
        val it = indexed.iterator()
        // Reflection puts the iterator's private index at Int.MAX_VALUE. That index is still
        // returned, and the next call must throw ArithmeticException rather than wrap to a
        // negative index.
        it.javaClass.getDeclaredField("index").apply { isAccessible = true }.setInt(it, Int.MAX_VALUE)
        assertEquals(Int.MAX_VALUE, it.next().first)
        assertThrows(ArithmeticException::class.java) { it.next() }
    }

    @Test
    fun clicksAreGuardedAndRetriesStop() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val root = about.findViewById<ViewGroup>(android.R.id.content)
        val (a, b, c) = List(3) { View(about).also(root::addView) }
        val clicks = mutableListOf<String>()
        unblockClicks()
        a.setDebouncedClickListener { clicks += "a" }
        b.setDebouncedClickListener { clicks += "b" }
        c.setThrottledClickListener { clicks += "c" }
        // A click on one view blocks the others; a blocked click restarts the 1 s timer.
        a.performClick()
        idle(900)
        // At 900 ms, b is blocked and restarts the timer. At 1800 ms it is only 900 ms after that
        // and is blocked again. At 2900 ms, 1100 ms have passed, so it runs.
        b.performClick()
        idle(900)
        b.performClick()
        idle(1100)
        b.performClick()
        assertEquals(listOf("a", "b"), clicks)
        // Ignored taps still count as the last tap, so taps under 1.5 s apart keep being dropped.
        c.performClick(); c.performClick()
        Thread.sleep(800); c.performClick()
        Thread.sleep(800); c.performClick()
        assertEquals(listOf("a", "b", "c"), clicks)
        Thread.sleep(1600); c.performClick()
        assertEquals(listOf("a", "b", "c", "c"), clicks)

        val helper = RetryHelper().apply { MAX_RETRIES = 4; RETRY_DELAY = 1 }
        var runs = 0
        // Without a listener, the block runs MAX_RETRIES times, here 4.
        runBlocking { helper.recursionRetry { runs++ } }
        assertEquals(4, runs)
        // The second call stops at 6 runs, when the listener first gives true, short of another 4.
        helper.setListener { runs >= 6 }
        runBlocking { helper.recursionRetry { runs++ } }
        assertEquals(6, runs)
    }

    @Test
    fun helpersKeepTypesThreadsAndItemKinds() {
        // The reified type argument keeps the list's element type, so the element is a Site.
        assertEquals("bk", Gson().parseJson<List<Site>>("""[{"siteCode":"bk"}]""")[0].siteCode)
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        startTypedActivity<AboutActivity>(about) { putExtra("from", "test") }
        assertEquals("test", shadowOf(about).nextStartedActivity.getStringExtra("from"))

        val threads = ConcurrentHashMap<String, String>()
        a_2.b { threads["b"] = Thread.currentThread().name }
        a_2.c { threads["c"] = Thread.currentThread().name }
        c_2.c { threads["cc"] = Thread.currentThread().name }
        a_2.a { threads["a"] = Thread.currentThread().name }
        val cancelled = Runnable { threads["x"] = "ran" }
        c_2.a(cancelled, 100)
        c_2.a(cancelled)
        waitFor { threads.size >= 4 }
        idle(200)
        assertEquals(mapOf("b" to "isadplayer-background", "c" to "isadplayer-publisher-callbacks", "cc" to "background",
            "a" to Looper.getMainLooper().thread.name), threads)

        val expanded = object : ExpandableItem { override val isExpanded = true }
        assertEquals(ExpandableItem.TYPE_SPECIAL, expanded.itemType)
    }

    /**
     * idleFor advances the paused main looper's clock by ms and runs the tasks that fall due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
