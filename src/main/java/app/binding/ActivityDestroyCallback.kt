/*
 * Adapts Application.ActivityLifecycleCallbacks so a single optional lambda runs when an activity
 * is destroyed; every other lifecycle event is ignored.
 */
package app.binding

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle

class ActivityDestroyCallback(var onDestroyed: (() -> Unit)? = null) :
  Application.ActivityLifecycleCallbacks {
  override fun onActivityDestroyed(activity: Activity) {
    onDestroyed?.invoke()
    // Per-activity callback registration exists only from API 29, matching the check used when
    // this callback is registered.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      activity.unregisterActivityLifecycleCallbacks(this)
    }
    // Clearing the lambda drops what it captured, and a repeated destroy event then invokes
    // nothing.
    onDestroyed = null
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
  }

  override fun onActivityStarted(activity: Activity) {
  }

  override fun onActivityResumed(activity: Activity) {
  }

  override fun onActivityPaused(activity: Activity) {
  }

  override fun onActivityStopped(activity: Activity) {
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }
}
