/*
 * This read-only delegate gets the static inflate(LayoutInflater) method of the binding class
 * once, when it is constructed. The first read calls it with the dialog's own inflater and makes
 * its root the content view.
 */
package app.binding.viewbind

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.binding.getInflateMethod
import app.binding.observeLifecycleDestroyed
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Without a lifecycle the binding lives as long as the dialog.
 */
class DialogViewBinding<T : ViewBinding>(
  private val classes: Class<T>,
  lifecycle: Lifecycle? = null
) : ReadOnlyProperty<Dialog, T> {

  private var binding: T? = null

  private val inflateMethod = classes.getInflateMethod()

  init {
    // Only the cache is cleared here, so the next read inflates again and sets a new content view.
    lifecycle?.observeLifecycleDestroyed { binding = null }
  }

  override fun getValue(thisRef: Dialog, property: KProperty<*>): T {
    return binding ?: classes.cast(inflateMethod.invoke(null, thisRef.layoutInflater)).also {
      thisRef.setContentView(it.root)
      binding = it
    }
  }
}
