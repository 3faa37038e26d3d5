/*
 * Drives two independent requests: requestBanners feeds classify into a switchMap that yields
 * banners, and requestCategories feeds a page number into one that yields categoryList. The
 * movies, categories and currentPage fields are plain holders that the methods here never read or
 * write.
 */
package com.teldefen.video.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.teldefen.video.app.logic.model.Category
import com.teldefen.video.app.logic.model.Movie
import repository.Repository

class HomeViewModel : ViewModel() {

    private val classify = MutableLiveData<String>()
    private val page = MutableLiveData<Int>()

    var movies: MutableList<Movie> = ArrayList()

    val banners: LiveData<Result<List<Movie>>> = Transformations.switchMap(classify) { classify -> searchBanners(classify) }

    var categories: List<Category> = emptyList()

    /**
     * The category string is read from this model when a page value arrives, so assign category
     * first: with category "x", requestCategories(2) queries Repository.getCategories("x", 2).
     */
    val categoryList: LiveData<Result<List<Category>>> = Transformations.switchMap(page) { page -> queryCategories(this, page) }

    var category: String = ""
    var currentPage: Int = 1

    fun requestBanners(classify: String) {
        this.classify.value = classify
    }

    fun requestCategories(page: Int) {
        this.page.value = page
    }

    companion object {
        private fun searchBanners(classify: String): LiveData<Result<List<Movie>>> {
            return Repository.searchBanners(classify)
        }

        private fun queryCategories(
            homeViewModel: HomeViewModel,
            page: Int
        ): LiveData<Result<List<Category>>> {
            return Repository.getCategories(homeViewModel.category, page)
        }
    }
}
