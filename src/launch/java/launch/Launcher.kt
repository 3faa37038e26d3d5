package launch

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.teldefen.video.app.ui.activity.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.LooperMode
import server.StandInServer

/**
 * The program's start on its host, Robolectric: starts the stand-in server, points the app's
 * base URL at it, boots VideoApplication and MainActivity, then runs the steps given in
 * -Dlaunch.steps (separated by ";"):
 *   open:ActivityName[:key=value,...]   start an activity of com.teldefen.video.app.ui.activity
 *   follow                              start the activity the last one asked for
 *   click:id_name                       click the shown view with that id (in any window)
 *   tap:text / hold:text                click / long-click the shown text (or its clickable parent)
 *   item:id_name:position / long:id_name:position   click / long-click a RecyclerView row
 *   submit:text                         submit text in the shown SearchView
 *   back                                press back (back to the previous activity if it finishes)
 *   wait:seconds                        let the app and WorkManager run
 * After each step it prints the texts the screen shows; the last screen goes to -Dlaunch.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class Launcher {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private var lastToast: android.widget.Toast? = null
    private val current get() = stack.last().get()

    @Test
    fun launch() {
        val server = StandInServer.start(Integer.getInteger("launch.port", 0))
        System.setProperty("app.baseUrl", server.appBaseUrl())
        println("stand-in server at ${server.baseUrl()}")
        try {
            // The host's part that Android's package manager does: the app's main process name.
            RuntimeEnvironment.getApplication().applicationInfo.processName = RuntimeEnvironment.getApplication().packageName
            stack.add(Robolectric.buildActivity(MainActivity::class.java).setup())
            run(3.0)
            show("start")
            for (step in System.getProperty("launch.steps", "").split(";").map { it.trim() }.filter { it.isNotEmpty() }) {
                step(step)
                show(step)
            }
            png(File(System.getProperty("launch.png", "target/screen.png")))
        } finally {
            WorkManager.getInstance(current.applicationContext).cancelAllWork()
            server.stop()
        }
    }

    private fun step(step: String) {
        val parts = step.split(":")
        when (parts[0]) {
            "open" -> {
                val intent = Intent().setClassName(current, "com.teldefen.video.app.ui.activity." + parts[1])
                parts.getOrNull(2)?.split(",")?.forEach {
                    intent.putExtra(it.substringBefore("="), it.substringAfter("="))
                }
                start(intent)
            }
            "follow" -> start(shadowOf(current).nextStartedActivity ?: error("no activity was started"))
            "click" -> find(parts[1]).performClick()
            "tap", "hold" -> shown().last { it is TextView && it.text.toString() == parts[1] }.let { view ->
                val target = generateSequence(view) { it.parent as? View }
                if (parts[0] == "tap") target.first { it.isClickable }.performClick() else target.first { it.isLongClickable }.performLongClick()
            }
            "item", "long" -> {
                val row = (find(parts[1]) as RecyclerView).findViewHolderForAdapterPosition(parts[2].toInt())!!.itemView
                if (parts[0] == "item") row.performClick() else row.performLongClick()
            }
            "submit" -> (shown().first { it is SearchView && it.isShown } as SearchView)
                .setQuery(parts[1], true)
            "back" -> current.onBackPressed().also { if (current.isFinishing && stack.size > 1) stack.removeLast().pause().stop().destroy() }
            "wait" -> run(parts[1].toDouble())
            else -> error("unknown step $step")
        }
        run(if (parts[0] == "wait") 0.2 else 2.0)
    }

    private fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack.add(Robolectric.buildActivity(cls, intent).setup())
    }

    /** Runs the main looper while the app's threads (network, WorkManager, coroutines) work. */
    private fun run(seconds: Double) {
        val end = System.currentTimeMillis() + (seconds * 1000).toLong()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    private fun roots(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }

    /** The views of the current activity's window and of the windows (dialogs, sheets) over it. */
    private fun shown(): List<View> {
        val windows = roots()
        return windows.drop(windows.indexOf(current.window.decorView).coerceAtLeast(0)).flatMap { all(it) }
    }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun find(name: String): View {
        val id = current.resources.getIdentifier(name, "id", current.packageName)
        return shown().lastOrNull { it.id == id && it.isShown }
            ?: error("no shown view with id $name")
    }

    private fun show(title: String) {
        println("== $title: ${current.javaClass.simpleName}")
        val texts = shown().filter { it is TextView && it.isShown && it.text.isNotBlank() }
            .map { (it as TextView).text.toString().replace("\n", " ") }
        println(texts.joinToString(" | "))
        ShadowToast.getLatestToast()?.takeIf { it != lastToast }?.let { lastToast = it; println("toast: ${ShadowToast.getTextOfLatestToast()}") }
    }

    private fun png(file: File) {
        val root = roots().last()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.WHITE); root.draw(this) }
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen written to ${file.absolutePath}")
    }
}
