package app.binding.databind

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import app.binding.getBindMethod
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The layout is inflated from resId and bound through the class's static bind(View), which both
 * view-binding and data-binding classes have; with a parent, the root is added to it.
 */
class ViewGroupDataBinding<T : ViewBinding>(
  private val classes: Class<T>,
  @LayoutRes private val resId: Int,
  private val inflater: LayoutInflater,
  private val viewGroup: ViewGroup? = null,
  private val block: (T.() -> Unit)? = null
) : ReadOnlyProperty<ViewGroup, T> {

  private var binding: T? = null

  override fun getValue(thisRef: ViewGroup, property: KProperty<*>): T {
    binding?.let { return it }
    val root = inflater.inflate(resId, viewGroup, false)
    viewGroup?.addView(root)
    val bind = classes.cast(classes.getBindMethod().invoke(null, root))
    binding = bind
    block?.invoke(bind)
    return bind
  }
}
