package app.view.target

import android.view.View
import androidx.annotation.MainThread

/**
 * A view target that adds an onDestroy hook, annotated for the main thread.
 */
interface LifecycleViewTarget<T : View> : ViewTarget<T> {
  @MainThread fun onDestroy()
}
