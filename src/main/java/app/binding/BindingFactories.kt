/*
 * Extension factories that build binding delegates for activities, dialogs, fragments, view groups
 * and RecyclerView view holders, in data-binding and view-binding variants. Most are inline with a
 * reified T, so the binding's Class object can be handed to the delegate. The two activity
 * data-binding factories instead pass only the activity and a layout id. Overloads differ only in
 * which extras they forward: a layout id, a Lifecycle, a host, a parent ViewGroup, or a block with
 * the binding as receiver.
 */
package app.binding

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.databind.ActivityDataBinding
import app.binding.databind.DialogDataBinding
import app.binding.databind.FragmentDataBinding
import app.binding.databind.ViewGroupDataBinding
import app.binding.databind.ViewHolderDataBinding
import app.binding.viewbind.ActivityViewBinding
import app.binding.viewbind.DialogViewBinding
import app.binding.viewbind.FragmentViewBinding
import app.binding.viewbind.ViewGroupViewBinding
import app.binding.viewbind.ViewHolderViewBinding

/**
 * Not inline and given no Class, so the delegate gets only the activity and the layout resource
 * id.
 */
fun <T : ViewDataBinding> Activity.activityDataBinding(
  @LayoutRes resId: Int
): ActivityDataBinding<T> {
  return ActivityDataBinding(this, resId)
}

/**
 * Also forwards block, a lambda with the binding as receiver.
 */
fun <T : ViewDataBinding> Activity.activityDataBinding(
  @LayoutRes resId: Int,
  block: T.() -> Unit
): ActivityDataBinding<T> {
  return ActivityDataBinding(this, resId, block)
}

/**
 * Inflates through the dialog's own layoutInflater; T::class.java is usable only because T is
 * reified.
 */
inline fun <reified T : ViewDataBinding> Dialog.dialogDataBinding(
  @LayoutRes resId: Int
): DialogDataBinding<T> {
  return DialogDataBinding(T::class.java, layoutInflater, resId)
}

/**
 * Adds a Lifecycle argument for the delegate.
 */
inline fun <reified T : ViewDataBinding> Dialog.dialogDataBinding(
  @LayoutRes resId: Int,
  lifecycle: Lifecycle
): DialogDataBinding<T> {
  return DialogDataBinding(T::class.java, layoutInflater, resId, lifecycle)
}

/**
 * block is noinline because it is passed on as a value, and it is named so the lifecycle parameter
 * keeps its default.
 */
inline fun <reified T : ViewDataBinding> Dialog.dialogDataBinding(
  @LayoutRes resId: Int,
  noinline block: T.() -> Unit
): DialogDataBinding<T> {
  return DialogDataBinding(T::class.java, layoutInflater, resId, block = block)
}

/**
 * Passes the fragment itself and no layout id.
 */
inline fun <reified T : ViewDataBinding> Fragment.fragmentDataBinding(): FragmentDataBinding<T> {
  return FragmentDataBinding(T::class.java, this)
}

inline fun <reified T : ViewDataBinding> Fragment.fragmentDataBinding(
  noinline block: T.() -> Unit
): FragmentDataBinding<T> {
  return FragmentDataBinding(T::class.java, this, block)
}

/**
 * The inflater comes from the view group's context, but this overload does not pass the view group
 * on as a parent.
 */
inline fun <reified T : ViewBinding> ViewGroup.viewGroupViewBinding(
  @LayoutRes resId: Int
): ViewGroupDataBinding<T> {
  return ViewGroupDataBinding(T::class.java, resId, LayoutInflater.from(context))
}

inline fun <reified T : ViewBinding> ViewGroup.viewGroupViewBinding(
  @LayoutRes resId: Int,
  noinline block: T.() -> Unit
): ViewGroupDataBinding<T> {
  // Unlike the overload above, this passes the receiver as the parent along with block.
  return ViewGroupDataBinding(T::class.java, resId, LayoutInflater.from(context), this, block)
}

/**
 * Only the binding class is passed; no view holder or layout id.
 */
inline fun <reified T : ViewDataBinding> RecyclerView.ViewHolder.viewHolderDataBinding(): ViewHolderDataBinding<T> {
  return ViewHolderDataBinding(T::class.java)
}

inline fun <reified T : ViewDataBinding> RecyclerView.ViewHolder.viewHolderDataBinding(
  noinline block: T.() -> Unit
): ViewHolderDataBinding<T> {
  return ViewHolderDataBinding(T::class.java, block)
}

inline fun <reified T : ViewBinding> Activity.activityViewBinding(): ActivityViewBinding<T> {
  return ActivityViewBinding(T::class.java, this)
}

/**
 * Unlike dialogDataBinding, no inflater or layout id is forwarded here.
 */
inline fun <reified T : ViewBinding> Dialog.dialogViewBinding(): DialogViewBinding<T> {
  return DialogViewBinding(T::class.java)
}

inline fun <reified T : ViewBinding> Dialog.dialogViewBinding(
  lifecycle: Lifecycle
): DialogViewBinding<T> {
  return DialogViewBinding(T::class.java, lifecycle)
}

inline fun <reified T : ViewBinding> Fragment.fragmentViewBinding(): FragmentViewBinding<T> {
  return FragmentViewBinding(T::class.java, this)
}

inline fun <reified T : ViewBinding> ViewGroup.viewGroupViewBinding(): ViewGroupViewBinding<T> {
  return ViewGroupViewBinding(T::class.java, LayoutInflater.from(context))
}

/**
 * The explicit viewGroup is forwarded as the parent, while the receiver only supplies the context
 * for the inflater.
 */
inline fun <reified T : ViewBinding> ViewGroup.viewGroupViewBinding(
  viewGroup: ViewGroup
): ViewGroupViewBinding<T> {
  return ViewGroupViewBinding(T::class.java, LayoutInflater.from(context), viewGroup)
}

inline fun <reified T : ViewBinding> RecyclerView.ViewHolder.viewHolderViewBinding():
  ViewHolderViewBinding<T> {
  return ViewHolderViewBinding(T::class.java)
}
