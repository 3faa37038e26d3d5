package app.util

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object ClientFactory {
    /**
     * A plain client without interceptors; each call builds a new one.
     */
    fun createClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
    }
}
