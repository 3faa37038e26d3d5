/*
 * Reading this property from a Dialog inflates resId with no parent and makes its root the
 * dialog's content view. The binding is cached and block runs once on it. When a lifecycle is
 * given, its destroy event unbinds and clears the cache, so the next read inflates again.
 */
package app.binding.databind

import android.app.Dialog
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import app.binding.observeLifecycleDestroyed
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DialogDataBinding<T : ViewDataBinding>(
  private val classes: Class<T>,
  private val inflater: LayoutInflater,
  @LayoutRes private val resId: Int,
  lifecycle: Lifecycle? = null,
  private val block: (T.() -> Unit)? = null
) : ReadOnlyProperty<Dialog, T> {

  private var binding: T? = null

  init {
    lifecycle?.observeLifecycleDestroyed {
      binding?.unbind()
      binding = null
    }
  }

  override fun getValue(thisRef: Dialog, property: KProperty<*>): T {
    binding?.let { return it }
    // The root is not attached to a parent here, because setContentView attaches it on the next
    // line.
    val bind = classes.cast(DataBindingUtil.inflate<ViewDataBinding>(inflater, resId, null, false))
    thisRef.setContentView(bind.root)
    binding = bind
    block?.invoke(bind)
    return bind
  }
}
