/*
 * String keys for stored settings, kept as constants in a companion object. SEPARATOR is a single
 * dollar sign, escaped so that Kotlin does not read it as a template.
 */
package app.util

class SettingKeys {
    companion object {
        const val SEPARATOR = "\$"
        const val SEARCH_VIDEO = "search_video"
        const val SEARCH_CHANNEL_TYPE = "search_channel_type"
        const val SEARCH_CHANNEL_URL = "search_channel_url"
        const val SEARCH_RANDOM_NUM = "search_random_num"
        const val AD_SWITCH_COUNT = "ad_switch_count"
        const val REMOTE_SITES = "remote_sites"
        //欢迎背景
        const val WELCOME_BG = "welcome_bg"
        //合集列表存
        const val CATEGORY_LIST = "category_list"
        //初始化标记
        const val INIT_FLAG = "initFlag"
    }
}
