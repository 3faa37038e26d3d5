/*
 * Declares the Retrofit endpoints of the site API. Each is a POST whose arguments travel as URL
 * query parameters and whose reply is parsed into a BaseResponse wrapper. Most methods default
 * channelCode to the current site's code. Kotlin evaluates those defaults on every call, so
 * switching sites changes later requests without recreating the service. Calls are only built
 * here; AppRepository runs them.
 */
package app.network

import com.teldefen.video.VideoApplication
import com.teldefen.video.app.logic.model.AppConfig
import com.teldefen.video.app.logic.model.AppVersion
import com.teldefen.video.app.logic.model.BaseResponse
import com.teldefen.video.app.logic.model.Category
import com.teldefen.video.app.logic.model.Movie
import com.teldefen.video.app.logic.model.Ranking
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

interface AppApi {
    @POST("getResourceList")
    fun getResourceListByCategory(
        @Query("topicId") category: String,
        @Query("channelCode") channelCode: String = VideoApplication.currentSite.siteCode
    ): Call<BaseResponse<List<Movie>>>

    /**
     * Retrofit leaves a null classifyId, parentId, area or year out of the query. The fixed area
     * and year defaults apply only when the caller omits the argument, which
     * AppRepository.filterMovies never does.
     */
    @POST("filterResource")
    fun getResourcesForFilter(
        @Query("classifyId") classifyId: Int?,
        @Query("parentId") parentId: Int?,
        @Query("area") area: String? = "国产", @Query("year") year: String? = "2022",
        @Query("pg") pg: Int, @Query("channelCode") channelCode: String = VideoApplication.currentSite.siteCode
    ): Call<BaseResponse<List<Movie>>>

    @POST("getRankingList")
    fun getRankingList(
        @Query("channelCode") channelCode: String = VideoApplication.currentSite.siteCode
    ): Call<BaseResponse<List<Ranking>>>

    @POST("getAppConfig")
    fun getAppConfigList():Call<BaseResponse<List<AppConfig>>>

    @POST("findRelatedResource")
    fun findRelatedResource(
        @Query("classify") classify:Long,
        @Query("area") area:String,
        @Query("oldResId") oldResId:Long,
        @Query("channelCode") channelCode: String = VideoApplication.currentSite.siteCode
    ): Call<BaseResponse<List<Movie>>>

    @POST("getBannerList")
    fun getBanners(
        @Query("classify") classify: String, @Query("category") category: String,
        @Query("channelCode") channelCode: String = VideoApplication.currentSite.siteCode
    ): Call<BaseResponse<List<Movie>>>

  @POST("getCatagoryList")
    fun getCategoryList(
        @Query("classify") classify: String, @Query("category") category: String,
        @Query("pg") pg: Int, @Query("channelCode") channelCode: String = VideoApplication.currentSite.siteCode
    ): Call<BaseResponse<List<Category>>>

    @POST("searchByKeywords")
    fun getResourcesByKeyword(
        @Query("wd") keyword: String,
        @Query("pg") pg: Int, @Query("channelCode") channelCode: String = VideoApplication.currentSite.siteCode
    ): Call<BaseResponse<List<Movie>>>

    /**
     * Unlike the other endpoints, this one takes no channelCode and returns a single AppVersion
     * rather than a list.
     */
    @POST("getAppVersion")
    fun getAppVersion(@Query("appName") appName: String): Call<BaseResponse<AppVersion>>
}
