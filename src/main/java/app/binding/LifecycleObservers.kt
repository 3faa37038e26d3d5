/*
 * Attach creation or destruction callbacks either to a Lifecycle or to an Activity, choosing the
 * mechanism by API level and activity type.
 */
package app.binding

import android.app.Activity
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.hi.dhl.binding.LifecycleFragment

const val FRAGMENT_TAG = "com.hi.dhl.binding.lifecycle_fragment"

internal fun Lifecycle.observeWhenCreated(create: () -> Unit) {
  addObserver(com.hi.dhl.binding.LifecycleObserver(this, createCallback = create))
}

internal fun Activity.observeActivityDestroyed(destroyed: () -> Unit) {
  // Below API 29 this registers nothing; observeActivityBelowQ covers that range for plain
  // activities.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
    registerActivityLifecycleCallbacks(ActivityDestroyCallback(destroyed))
  }
}

internal fun Lifecycle.observeLifecycleDestroyed(destroyed: () -> Unit) {
  addObserver(com.hi.dhl.binding.LifecycleObserver(this, destroyed))
}

@Suppress("DEPRECATION")
internal fun Activity.observeActivityBelowQ(destroyed: () -> Unit) {
  // FragmentActivity and AppCompatActivity, and API 29 and above, return early, so only plain
  // activities on older releases get the fragment.
  if (this is FragmentActivity || this is AppCompatActivity) return
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return
  val fragmentManager = fragmentManager
  // The tag lookup stops a second call from adding another fragment.
  if (fragmentManager.findFragmentByTag(FRAGMENT_TAG) != null) return
  fragmentManager.beginTransaction()
    .add(LifecycleFragment(destroyed), FRAGMENT_TAG)
    .commit()
  // Runs the commit immediately, so the fragment is attached and can be found by tag before this
  // returns.
  fragmentManager.executePendingTransactions()
}
