/*
 * Shows the receiver string as a short toast in context.
 */
package com.teldefen.video.framework.util

import android.content.Context
import android.widget.Toast

fun String.show(context: Context) {
    Toast.makeText(context, this, Toast.LENGTH_SHORT).show()
}
