/*
 * Holds a Retrofit instance for video sources whose base URL is the current site's apiUrl,
 * captured once at initialization. Later site changes reach requests only through the @Url value
 * passed on each call.
 */
package app.network

import app.util.ClientFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.teldefen.video.VideoApplication
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object VideoApiClient {
    private val httpClient: OkHttpClient? = createHttpClient()

    private val gson: Gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create()

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(VideoApplication.currentSite.apiUrl)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(httpClient)
        .build()

    inline fun <reified T> createDefaultService(): T {
        return createService(T::class.java)
    }

    fun <T> createService(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }

    /**
     * Always delegates to ClientFactory, with no local timeout settings, whatever the logging flag
     * says.
     */
    private fun createHttpClient(): OkHttpClient? {
        return ClientFactory.createClient()
    }
}
