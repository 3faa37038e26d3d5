package manager

import android.app.Activity
import java.lang.ref.WeakReference

object ActivityStackManager {
    // Weak references, so a finished activity is not kept alive by the stack.
    private val activities = ArrayList<WeakReference<Activity>>()

    fun addActivity(activity: Activity) {
        activities.removeAll { it.get() == null }
        activities.add(WeakReference(activity))
    }
}
