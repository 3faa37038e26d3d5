/*
 * Wraps each AppApi call in a suspend function so coroutines can await the result. Every public
 * method builds a Call on the shared service, relying on AppApi's channelCode default. It then
 * hands the Call to awaitBody, which enqueues it and resumes the coroutine with the parsed body or
 * an exception. Nothing is cached, so each call issues a fresh request.
 */
package app.network

import com.teldefen.video.app.logic.model.AppConfig
import com.teldefen.video.app.logic.model.AppVersion
import com.teldefen.video.app.logic.model.BaseResponse
import com.teldefen.video.app.logic.model.Category
import com.teldefen.video.app.logic.model.Movie
import com.teldefen.video.app.logic.model.Ranking
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AppRepository {
    /**
     * Created once, when the object is first used, from SiteApiClient's Retrofit instance and its
     * base URL.
     */
    private val appService = SiteApiClient.createService(AppApi::class.java)

    /**
     * 发送网络请求，根据分类获取视频信息
     */
    suspend fun getMovieList(classify: String, category: String): BaseResponse<List<Movie>> {
        // Despite the method name, this reads the banner endpoint and passes classify and category
        // through unchanged.
        return appService.getBanners(classify, category).awaitBody()
    }

    /**
     * 发送网络请求，根据分类获取视频信息
     */
    suspend fun getCategoryList(classify: String, category: String,pageIndex:Int): BaseResponse<List<Category>> {
        return appService.getCategoryList(classify, category,pageIndex).awaitBody()
    }

    /**
     * 发送网络请求，根据条件获取视频信息
     */
    suspend fun filterMovies(classifyId: Int?, parentId: Int?, area: String?, year: String?,pageIndex:Int): BaseResponse<List<Movie>> {
        return appService.getResourcesForFilter(classifyId, parentId, area, year,pageIndex).awaitBody()
    }

    /**
     * 发送网络请求，根据关键字获取视频信息
     */
    suspend fun searchMovies(keyword: String, pageIndex: Int): BaseResponse<List<Movie>> {
        return appService.getResourcesByKeyword(keyword, pageIndex).awaitBody()
    }

    /**
     * 发送网络请求，根据专题获取视频信息
     */
    suspend fun getTopicMovies(topicId: String): BaseResponse<List<Movie>> {
        return appService.getResourceListByCategory(topicId).awaitBody()
    }

    /**
     * 发送网络请求，获取排行榜
     */
    suspend fun getRankingList(): BaseResponse<List<Ranking>> {
        return appService.getRankingList().awaitBody()
    }

    /**
     * 发送网络请求，获取相关的视频列表
     */
    suspend fun findRelatedMovies(classify:Long,area:String, oldResId: Long): BaseResponse<List<Movie>> {
        // classify and oldResId are Longs that become text in the query, and area is required
        // here, unlike in filterMovies.
        return appService.findRelatedResource(classify,area, oldResId).awaitBody()
    }

    /**
     * 获取APP的配置信息
     */
    suspend fun getAppConfig(): BaseResponse<List<AppConfig>> {
        return appService.getAppConfigList().awaitBody()
    }

    /**
     * 获取App版本信息
     */
    suspend fun getAppVersion(appName:String): BaseResponse<AppVersion> {
        return appService.getAppVersion(appName).awaitBody()
    }

    //挂起直到请求回调返回，响应体为空时抛出异常
    private suspend fun <T> Call<T>.awaitBody(): T = suspendCoroutine { continuation ->
        enqueue(object : Callback<T> {
            // Retrofit gives a null body for unsuccessful HTTP statuses, so those arrive here as
            // the "response body is null" exception rather than as a typed error. Network and
            // parsing failures come through onFailure with their original Throwable.
            override fun onResponse(call: Call<T>, response: Response<T>) {
                response.body()?.let(continuation::resume)
                    ?: continuation.resumeWithException(RuntimeException("response body is null"))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                continuation.resumeWithException(t)
            }
        })
    }
}
