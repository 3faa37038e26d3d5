package app.binding.databind

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.hi.dhl.binding.base.FragmentDelegate
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first access, with the view's lifecycle as owner; FragmentDelegate
 * clears it when the view is destroyed.
 */
class FragmentDataBinding<T : ViewDataBinding>(
  private val classes: Class<T>,
  fragment: Fragment,
  private val block: (T.() -> Unit)? = null
) : FragmentDelegate<T>(fragment) {

  override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
    binding?.let { return it }
    val bind = classes.cast(DataBindingUtil.bind<ViewDataBinding>(thisRef.requireView()))
    bind.lifecycleOwner = thisRef.viewLifecycleOwner
    binding = bind
    block?.invoke(bind)
    return bind
  }

  override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
    binding = value
  }
}
