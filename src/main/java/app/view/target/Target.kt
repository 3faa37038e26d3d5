package app.view.target

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

/**
 * Callbacks for the stages of a load that yields a Drawable; each has an empty default, so
 * implementers override only what they need.
 */
interface Target {
  @MainThread fun onLoadStarted(placeholder: Drawable?) {}

  @MainThread fun onLoadFailed(errorDrawable: Drawable?) {}

  @MainThread fun onResourceReady(result: Drawable) {}
}
