/*
 * Pages keyword search results: search wraps the keyword and the current page into a SearchInfo,
 * and switchMap points results at the Repository search for it.
 */
package com.teldefen.video.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.teldefen.video.app.logic.model.Movie
import repository.Repository

class LocalSearchViewModel : ViewModel() {
    private val searchInfo = MutableLiveData<SearchInfo>()
    var page = 1

    val results: LiveData<Result<List<Movie>>> =
        Transformations.switchMap(searchInfo) { info -> searchMovies(info) }

    fun isFirstPage(): Boolean {
        return page == 1
    }

    fun nextPage() {
        page++
    }

    fun search(keyword: String) {
        // page is read at call time and not reset here, so a new keyword after nextPage calls
        // still searches the later page unless resetPage runs first.
        searchInfo.value = SearchInfo(keyword, page)
    }

    fun resetPage() {
        page = 1
    }

    companion object {
        private fun searchMovies(info: SearchInfo): LiveData<Result<List<Movie>>> {
            return Repository.searchMovies(info.keyword, info.page)
        }
    }

    inner class SearchInfo(val keyword: String, val page: Int = 1)
}
