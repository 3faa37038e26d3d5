/*
 * Declares GET lookups whose target is passed on each call through @Url, with ids, or wd and pg,
 * as query parameters and ac fixed to its default unless overridden.
 */
package app.network

import com.teldefen.video.app.logic.model.OriginalBaseResponse
import com.teldefen.video.app.logic.model.OriginalMovie
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface OriginalMovieService {
    //查询影视作品详情
    @GET
    fun findOriginalMovie(@Url url: String,@Query("ids") id: Long, @Query("ac")ac:String="detail"): Call<OriginalBaseResponse<List<OriginalMovie>>>

    //搜索影视作品
    @GET
    fun searchOriginalMovie(@Url url: String,@Query("wd") wd: String, @Query("pg")pg:Int=1, @Query("ac")ac:String="detail"): Call<OriginalBaseResponse<List<OriginalMovie>>>

}
