package app.binding.viewbind

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.binding.getBindMethod
import com.hi.dhl.binding.base.FragmentDelegate
import kotlin.reflect.KProperty

/**
 * Binds the fragment's own view on first access; FragmentDelegate clears it when the view is
 * destroyed, so the next view is bound again.
 */
class FragmentViewBinding<T : ViewBinding>(
  private val classes: Class<T>,
  fragment: Fragment
) : FragmentDelegate<T>(fragment) {

  private val bindMethod = classes.getBindMethod()

  override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
    return binding ?: classes.cast(bindMethod.invoke(null, thisRef.requireView())).also {
      binding = it
    }
  }

  override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
    binding = value
  }
}
