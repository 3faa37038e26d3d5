/*
 * A settings entry with a name, an Int icon and a param that can be omitted.
 */
package app.util

data class SettingModel(
    val name: String,
    val icon: Int,
    val param: String = ""
)
