// Stands in for hi-dhl Binding's androidx.lifecycle.BindingLifecycleObserver: a DefaultLifecycleObserver base with onCreate and onDestroy
package androidx.lifecycle

open class BindingLifecycleObserver : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}
}
