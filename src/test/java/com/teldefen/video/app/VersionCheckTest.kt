/*
 * Drives MainActivity and SettingActivity through the version check under Robolectric. The
 * server's answer is chosen by writing an appName meta-data value into the shadowed package info
 * before each activity is built. The helpers work in a chain: startAs sets the name and builds a
 * fully set-up MainActivity; upgradeSheet waits until an InfoSheet fragment's dialog is showing
 * and returns its decor view; button then searches that view for a TextView with the exact text to
 * click. The tests cover the market link, no prompt for the current version, cancel on optional
 * and forced upgrades, a destroyed screen, and a failing check.
 */
package com.teldefen.video.app

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.maxkeppeler.sheets.info.InfoSheet
import com.teldefen.video.AppTest
import com.teldefen.video.R
import com.teldefen.video.app.ui.activity.ErrorActivity
import com.teldefen.video.app.ui.activity.MainActivity
import com.teldefen.video.app.ui.activity.SettingActivity
import com.teldefen.video.app.ui.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The stand-in answers getAppVersion from the A rows of data.tsv by the appName meta-data the app sends. */
class VersionCheckTest : AppTest() {
    /**
     * Edits the shadow's package info in place, so it must run before the activity is created for
     * the check to send this name.
     */
    private fun name(appName: String) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData.putString("appName", appName)
    }

    private fun startAs(appName: String): MainActivity {
        name(appName)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun sheet(activity: FragmentActivity) = activity.supportFragmentManager.fragments.filterIsInstance<InfoSheet>().firstOrNull()

    /**
     * Depth-first in child order, returning the first TextView whose text matches exactly, or null
     * when none does; callers' !! turn a null into a test failure.
     */
    private fun button(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), text) }
        else -> null
    }

    private fun upgradeSheet(appName: String): Pair<MainActivity, View> {
        val activity = startAs(appName)
        // Waits for the dialog to be showing, not just for the fragment to exist, so the decor
        // view below is present.
        waitFor { sheet(activity)?.dialog?.isShowing == true }
        return activity to sheet(activity)!!.dialog!!.window!!.decorView
    }

    @Test
    fun newerVersionShowsTheUpgradeSheetWhoseOkOpensTheMarket() {
        val (activity, sheet) = upgradeSheet("upgrade")
        assertNotNull(button(sheet, "当前版本较低，需要升级"))
        button(sheet, "确定")!!.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val market = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("market://details?id=com.teldefen.video", market.dataString)
        assertEquals("com.android.vending", market.`package`)

        // Settings' 版本更新 opens the same page.
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The first row of the second settings list runs the check again; the appName is still
        // "upgrade", so it prompts.
        settings.findViewById<RecyclerView>(R.id.settingRecyclerViewB).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { sheet(settings)?.dialog?.isShowing == true }
        button(sheet(settings)!!.dialog!!.window!!.decorView, "确定")!!.performClick()
        assertEquals(market.dataString, shadowOf(settings).nextStartedActivity.dataString)
    }

    @Test
    fun onlyANewerVersionPromptsAndOnlyAForcedOneClosesOnCancel() {
        val same = startAs("com.teldefen.video")
        waitFor { same.binding.welcomeLayout.visibility == View.GONE }
        // Gives 1.5 s after the welcome fades for a late sheet or market launch to appear before
        // asserting that neither did.
        val settled = System.currentTimeMillis() + 1500
        waitFor { System.currentTimeMillis() > settled }
        assertNull(sheet(same))
        assertNull(shadowOf(same).peekNextStartedActivity())

        val (optional, optionalSheet) = upgradeSheet("upgrade")
        button(optionalSheet, "取消")!!.performClick()
        waitFor { sheet(optional)?.dialog?.isShowing != true }
        // Cancel on an optional upgrade only dismisses the sheet, and the activity keeps running.
        assertFalse(optional.isFinishing)

        val (forced, forcedSheet) = upgradeSheet("forced")
        button(forcedSheet, "取消")!!.performClick()
        waitFor { forced.isFinishing }
    }

    @Test
    fun anUpgradeAnsweredAfterTheScreenIsGoneShowsNoSheet() {
        name("upgrade")
        // The answer can only be handled on the main looper, which runs after the destroy.
        val gone = Robolectric.buildActivity(MainActivity::class.java).create().destroy().get()
        // Keeps the main looper turning for 1.5 s so the delayed answer is handled, and the sheet
        // must still be absent.
        idle(1500)
        assertNull(sheet(gone))
    }

    @Test
    fun failedCheckOpensErrorActivity() {
        // With the check failing, the activity starts ErrorActivity instead of showing any sheet.
        withServerDown {
            val activity = startAs("com.teldefen.video")
            waitFor { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals(ErrorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }
}
