package app.view.target

import android.view.View

/**
 * The out variance lets a ViewTarget<ImageView> be used as a ViewTarget<View>.
 */
interface ViewTarget<out T : View> : Target {

  /**
   * Returns the wrapped [View].
   */
  val view: T
}
