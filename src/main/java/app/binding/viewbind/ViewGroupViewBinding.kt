package app.binding.viewbind

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.getInflateMethod
import app.binding.getInflateWithParentMethod
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * With a parent, the binding's inflate(LayoutInflater, ViewGroup) adds the views to it (a merge
 * layout); without one, the root is left unattached.
 */
class ViewGroupViewBinding<T : ViewBinding>(
  private val classes: Class<T>,
  private val inflater: LayoutInflater,
  private val viewGroup: ViewGroup? = null
) : ReadOnlyProperty<ViewGroup, T> {

  private var binding: T? = null

  override fun getValue(thisRef: ViewGroup, property: KProperty<*>): T {
    binding?.let { return it }
    val bind = if (viewGroup != null) {
      classes.getInflateWithParentMethod().invoke(null, inflater, viewGroup)
    } else {
      classes.getInflateMethod().invoke(null, inflater)
    }
    return classes.cast(bind).also { binding = it }
  }
}
