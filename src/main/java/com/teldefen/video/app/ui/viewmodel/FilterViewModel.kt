/*
 * Runs paged movie filtering: callers set classifyId, parentId, area and year, move pg with
 * resetPage or nextPage, then call search, which copies all five into a FilterInfo and lets
 * switchMap point movies at the matching Repository query.
 */
package com.teldefen.video.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.teldefen.video.app.logic.model.Movie
import repository.Repository

class FilterViewModel : ViewModel() {

    private val info = MutableLiveData<FilterInfo>()
    /**
     * Starts at 1, and nextPage only increments it, so a new filter needs resetPage before search.
     */
    var pg = 1

    val movies: LiveData<Result<List<Movie>>> =
        Transformations.switchMap(info) { info -> queryMovies(info) }

    var classifyId: Int? = null
    var parentId: Int? = null
    var area: String? = null
    var year: String? = null

    fun isFirstPage(): Boolean {
        return pg == 1
    }

    fun nextPage() {
        pg++
    }

    fun search() {
        // Values are captured here: after nextPage takes pg from 1 to 2, search asks for page 2,
        // and later field changes wait for the next search.
        info.value = FilterInfo(classifyId, parentId, area, year, pg)
    }

    fun resetPage() {
        pg = 1
    }

    companion object {
        private fun queryMovies(info: FilterInfo): LiveData<Result<List<Movie>>> {
            return Repository.filterMovies(info.classifyId, info.parentId, info.area, info.year, info.pg)
        }
    }

    inner class FilterInfo(
        val classifyId: Int?,
        val parentId: Int?,
        val area: String?,
        val year: String?,
        val pg: Int = 1
    )

}
