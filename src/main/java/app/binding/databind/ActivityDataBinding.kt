package app.binding.databind

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.binding.viewbind.observeDestroyed
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * DataBindingUtil sets the layout as the content view on first access; block runs once on the new
 * binding. The binding is unbound when the activity is destroyed.
 */
class ActivityDataBinding<T : ViewDataBinding>(
  private val activity: Activity,
  @LayoutRes private val resId: Int,
  private val block: (T.() -> Unit)? = null
) : ReadOnlyProperty<Activity, T> {

  private var binding: T? = null

  override fun getValue(thisRef: Activity, property: KProperty<*>): T {
    binding?.let { return it }
    val bind = DataBindingUtil.setContentView<T>(activity, resId)
    bind.lifecycleOwner = activity as? LifecycleOwner
    binding = bind
    block?.invoke(bind)
    activity.observeDestroyed {
      binding?.unbind()
      binding = null
    }
    return bind
  }
}
