/*
 * Reified helpers: parse JSON into T, keeping its generic arguments through an anonymous
 * TypeToken, and start an activity of class T after configuring its Intent.
 */
package app.util

import android.content.Context
import android.content.Intent

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> Gson.parseJson(json: String): T {
    return fromJson(json, object : TypeToken<T>() {}.type)
}
inline fun <reified T> startTypedActivity(context: Context, block: Intent.() -> Unit) {
    val intent = Intent(context, T::class.java)
    intent.block()
    context.startActivity(intent)
}
