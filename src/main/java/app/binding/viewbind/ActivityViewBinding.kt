package app.binding.viewbind

import android.app.Activity
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.binding.getInflateMethod
import app.binding.observeActivityBelowQ
import app.binding.observeActivityDestroyed
import app.binding.observeLifecycleDestroyed
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The binding is inflated and set as the content view on first access, and dropped when the
 * activity is destroyed.
 */
class ActivityViewBinding<T : ViewBinding>(
  private val classes: Class<T>,
  private val activity: Activity
) : ReadOnlyProperty<Activity, T> {

  private var binding: T? = null

  private val inflateMethod = classes.getInflateMethod()

  override fun getValue(thisRef: Activity, property: KProperty<*>): T {
    binding?.let { return it }
    val bind = classes.cast(inflateMethod.invoke(null, activity.layoutInflater))
    activity.setContentView(bind.root)
    binding = bind
    activity.observeDestroyed { binding = null }
    return bind
  }
}

/**
 * Registered on first access, because below Q the lifecycle fragment can only be added once the
 * activity has been created.
 */
internal fun Activity.observeDestroyed(destroyed: () -> Unit) {
  observeActivityDestroyed(destroyed)
  observeActivityBelowQ(destroyed)
  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && this is FragmentActivity) {
    lifecycle.observeLifecycleDestroyed(destroyed)
  }
}
