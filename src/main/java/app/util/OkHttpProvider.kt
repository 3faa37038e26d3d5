package app.util

import okhttp3.OkHttpClient

/**
 * Holds the one client shared by its users (Glide's loader), built on first use.
 */
class OkHttpProvider private constructor() {
    private val sharedClient: OkHttpClient by lazy { ClientFactory.createClient() }

    fun client(): OkHttpClient? = sharedClient

    companion object {
        val instance: OkHttpProvider by lazy { OkHttpProvider() }
    }
}
