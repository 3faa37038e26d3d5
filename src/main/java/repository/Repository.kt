package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.AppRepository
import com.teldefen.video.app.logic.model.BaseResponse
import com.teldefen.video.app.logic.model.Category
import com.teldefen.video.app.logic.model.Movie
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Each call starts its request at once on the IO dispatcher and posts one Result to the returned
 * LiveData. A status other than 200 or a null result is a failure, as is any exception.
 */
object Repository {

    fun getMoviesByTopicId(topicId: String): LiveData<Result<List<Movie>>> =
        fire { AppRepository.getTopicMovies(topicId) }

    fun getRelatedMovies(classify: Long, area: String, oldResId: Long): LiveData<Result<List<Movie>>> =
        fire { AppRepository.findRelatedMovies(classify, area, oldResId) }

    fun filterMovies(classifyId: Int?, parentId: Int?, area: String?, year: String?, pageIndex: Int): LiveData<Result<List<Movie>>> =
        fire { AppRepository.filterMovies(classifyId, parentId, area, year, pageIndex) }

    /**
     * The tab name ("movie", "tv", ...) is sent as both classify and category.
     */
    fun searchBanners(category: String): LiveData<Result<List<Movie>>> =
        fire { AppRepository.getMovieList(category, category) }

    fun searchMovies(keyword: String, pageIndex: Int): LiveData<Result<List<Movie>>> =
        fire { AppRepository.searchMovies(keyword, pageIndex) }

    fun getCategories(category: String, pageIndex: Int): LiveData<Result<List<Category>>> =
        fire { AppRepository.getCategoryList(category, category, pageIndex) }

    private fun <T> fire(block: suspend () -> BaseResponse<T>): LiveData<Result<T>> {
        val data = MutableLiveData<Result<T>>()
        GlobalScope.launch(Dispatchers.IO) {
            val result: Result<T> = try {
                val response = block()
                val body = response.result
                if (response.status == 200 && body != null) {
                    Result.success(body)
                } else {
                    Result.failure(RuntimeException("response status is ${response.status}: ${response.msg}"))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
            data.postValue(result)
        }
        return data
    }
}
