/*
 * Exposes the original-movie lookups as suspend functions, routing each Call through an awaitBody
 * helper identical to AppRepository's. Requests go through VideoApiClient, but each method takes a
 * full url that replaces the client's base address for that request, so one service can query
 * different sources.
 */
package app.network

import com.teldefen.video.app.logic.model.OriginalBaseResponse
import com.teldefen.video.app.logic.model.OriginalMovie
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object OriginalMovieRepository {
    private val movieService = VideoApiClient.createService(OriginalMovieService::class.java)

    //挂起直到请求回调返回，响应体为空时抛出异常
    private suspend fun <T> Call<T>.awaitBody(): T = suspendCoroutine { continuation ->
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                response.body()?.let(continuation::resume)
                    ?: continuation.resumeWithException(RuntimeException("response body is null"))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                continuation.resumeWithException(t)
            }
        })
    }

    //查询视频作品详情
    suspend fun findOriginalMovie(url:String,id: Long): OriginalBaseResponse<List<OriginalMovie>> {
        // Only ids is supplied, so the ac parameter keeps the service default.
        return movieService.findOriginalMovie(url,id).awaitBody()
    }
    //搜索视频作品
    suspend fun searchOriginalMovie(url:String,wd: String, pg:Int): OriginalBaseResponse<List<OriginalMovie>> {
        return movieService.searchOriginalMovie(url,wd, pg).awaitBody()
    }

}
