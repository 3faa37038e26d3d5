/*
 * Look up the methods named bind and inflate on a binding class by exact parameter types through
 * Java reflection; getMethod finds only public methods and throws NoSuchMethodException when none
 * matches.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.lang.reflect.Method

const val INFLATE_METHOD = "inflate"

const val BIND_METHOD = "bind"

internal fun <T> Class<T>.getBindMethod(): Method {
  return getMethod(BIND_METHOD, View::class.java)
}

internal fun <T> Class<T>.getInflateMethod(): Method {
  return getMethod(INFLATE_METHOD, LayoutInflater::class.java)
}

internal fun <T> Class<T>.getInflateWithParentMethod(): Method {
  return getMethod(INFLATE_METHOD, LayoutInflater::class.java, ViewGroup::class.java)
}
