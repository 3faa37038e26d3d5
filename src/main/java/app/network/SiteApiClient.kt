/*
 * Builds one Retrofit instance for the site API at first use and hands out service proxies from
 * it; AppRepository obtains AppApi this way.
 */
package app.network

import app.util.ClientFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.teldefen.video.VideoApplication
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object SiteApiClient {
    private val httpClient: OkHttpClient = createHttpClient()

    private val gson: Gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create()

    /**
     * The app.baseUrl system property overrides the base URL, and it is read only once, when the
     * object initializes.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("app.baseUrl", "https://app.streaming.example/app/video/"))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(httpClient)
        .build()

    inline fun <reified T> createDefaultService(): T {
        return createService(T::class.java)
    }

    fun <T> createService(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }

    private fun createHttpClient(): OkHttpClient {
        val client = OkHttpClient.Builder()
            .connectTimeout(9, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
        // With logging enabled, the timed client built above is discarded in favour of
        // ClientFactory's client, so the 9 and 10 second timeouts apply only when logging is off.
        if (VideoApplication.logEnabled) {
            return ClientFactory.createClient()
        }
        return client
    }
}
