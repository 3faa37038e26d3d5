/*
 * Turns a topic id set by setCategory into the movie list exposed as movies. Each new value makes
 * switchMap drop the previous Repository source and observe the one returned for the new id, and
 * this only happens while movies has an active observer.
 */
package com.teldefen.video.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.teldefen.video.app.logic.model.Movie
import repository.Repository

class CategoryViewModel : ViewModel() {

    private val categoryInfo = MutableLiveData<String>()

    val movies: LiveData<Result<List<Movie>>> =
        Transformations.switchMap(categoryInfo) { topicId -> moviesByTopicId(topicId) }

    fun setCategory(category: String) {
        categoryInfo.value = category
    }

    companion object {
        private fun moviesByTopicId(topicId: String): LiveData<Result<List<Movie>>> {
            return Repository.getMoviesByTopicId(topicId)
        }
    }
}
