/*
 * Loads movies related to a given item: updateInfo packs the classify id, area and old resource id
 * into a DetailInfo, and switchMap moves movies over to the Repository query for that snapshot.
 */
package com.teldefen.video.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.teldefen.video.app.logic.model.Movie
import repository.Repository

class DetailModel : ViewModel() {

    private val info = MutableLiveData<DetailInfo>()

    val movies: LiveData<Result<List<Movie>>> =
        Transformations.switchMap(info) { info -> queryMovies(info) }

    /**
     * Held apart from DetailInfo; the query uses the rArea argument of updateInfo, not this field.
     */
    var area: String = ""
        get() = field
        set(value) {
            field = value
        }

    fun updateInfo(classifyId: Long, rArea: String, oldResId: Long) {
        // Each call emits a new DetailInfo object, so even identical arguments trigger a fresh
        // query.
        info.value = DetailInfo(classifyId, rArea, oldResId)
    }

    companion object {
        private fun queryMovies(info: DetailInfo): LiveData<Result<List<Movie>>> {
            return Repository.getRelatedMovies(info.classifyId, info.area, info.oldResId)
        }
    }

    inner class DetailInfo(classifyId: Long, area: String, oldResId: Long) {
        val classifyId: Long
        val area: String
        val oldResId: Long

        init {
            this.classifyId = classifyId
            this.area = area
            this.oldResId = oldResId
        }
    }
}
