/*
 * Short-toast helpers; one places the toast by gravity with a vertical offset and no horizontal
 * one, another takes the duration directly.
 */
package util

import android.content.Context
import android.widget.Toast

object ToastUtil {
    fun show(msg: String, context: Context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun showWithGravity(msg: String, context: Context, gravity: Int, yOffset: Int) {
        val toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
        toast.setGravity(gravity, 0, yOffset)
        toast.show()
    }

    fun showWithDuration(msg: String, context: Context, duration: Int) {
        Toast.makeText(context, msg, duration).show()
    }
}
