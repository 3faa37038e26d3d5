/*
 * Two click wrappers suppress rapid repeat taps: one uses a block flag shared by every view, the
 * other keeps its own last-tap time per listener.
 */
package app.util

import android.view.View

var clickBlocked = false
var resetRunnable = Runnable { clickBlocked = false }
fun unblockClicks() {
    clickBlocked = false
}

fun View.setDebouncedClickListener(action: (View) -> Unit) {
    setOnClickListener {
        if (!clickBlocked) {
            clickBlocked = true
            action(it)
        }
        removeCallbacks(resetRunnable)
        // Each tap, blocked or not, restarts the one-second reset, so steady tapping keeps all
        // debounced clicks blocked.
        postDelayed(resetRunnable, 1000)
    }
}

fun View.setThrottledClickListener(action: () -> Unit) {
    var lastClickTime = 0L

    setOnClickListener {
        val now = System.currentTimeMillis()
        val delta = now - lastClickTime
        lastClickTime = System.currentTimeMillis()

        if (delta < 1500) return@setOnClickListener

        action()
    }
}
