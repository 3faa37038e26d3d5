/*
 * This read-only delegate gets the holder's data binding from DataBindingUtil.bind on its itemView
 * and keeps it in binding.
 */
package app.binding.databind

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the holder's itemView on first access; block runs once on the new binding.
 */
class ViewHolderDataBinding<T : ViewDataBinding>(
  private val classes: Class<T>,
  private val block: (T.() -> Unit)? = null
) : ReadOnlyProperty<RecyclerView.ViewHolder, T> {

  private var binding: T? = null

  override fun getValue(thisRef: RecyclerView.ViewHolder, property: KProperty<*>): T {
    // Later reads return the cached binding, so block never runs a second time for this delegate.
    binding?.let { return it }
    // Class.cast throws ClassCastException when the binding made for the itemView is not of type
    // T.
    val bind = classes.cast(DataBindingUtil.bind<ViewDataBinding>(thisRef.itemView))
    binding = bind
    block?.invoke(bind)
    return bind
  }
}
