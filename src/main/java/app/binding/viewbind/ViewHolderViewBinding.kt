package app.binding.viewbind

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.getBindMethod
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the holder's itemView once; the holder keeps the same view for its whole life.
 */
class ViewHolderViewBinding<T : ViewBinding>(
  private val classes: Class<T>
) : ReadOnlyProperty<RecyclerView.ViewHolder, T> {

  private var binding: T? = null

  override fun getValue(thisRef: RecyclerView.ViewHolder, property: KProperty<*>): T {
    return binding ?: classes.cast(classes.getBindMethod().invoke(null, thisRef.itemView)).also {
      binding = it
    }
  }
}
