/*
 * Sets one click listener on every view the Group references, found in its parent.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.Group

fun Group.setAllOnClickListener(listener: (View) -> Unit) {
    val parentView = parent as View
    for (id in referencedIds) {
        parentView.findViewById<View>(id)?.setOnClickListener { listener(it) }
    }
}
