/*
 * Shows one category's movies in a grid, with an optional native ad above or beside it. The create
 * factory writes the arguments bundle, onCreate reads it back and seeds the list with default
 * items, and onViewCreated sizes the items, builds the adapter, starts observing the view model
 * and requests the ad, in that order. Results from CategoryViewModel refill the movies list in
 * place, and the adapter is notified. The inflated view is kept in rootView, so a recreated view
 * lifecycle gets the same view back.
 */
package com.teldefen.video.app.ui.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.teldefen.video.R
import com.teldefen.video.app.adapter.CategoryRecyclerAdapter
import com.teldefen.video.app.logic.model.Movie
import com.teldefen.video.app.ui.viewmodel.CategoryViewModel
import com.teldefen.video.databinding.FragmentCategoryBinding
import app.binding.viewbind.FragmentViewBinding

/**
 * desc　: 分类影片
 */
class CategoryFragment : Fragment() {

    private lateinit var topicId: String
    private lateinit var topicName: String
    /**
     * Keeps 3 when no arguments were given; otherwise the value from the bundle selects the span
     * count, item layout and item height.
     */
    private var column = 3
    private var showAd = false
    /**
     * Stays -1 without arguments; only the value 0 makes loadMovies call the listener.
     */
    private var cateIndex = -1
    /**
     * Survives onDestroyView because the fragment instance outlives its view.
     */
    private var rootView: View? = null // 防止多次加载
    private var listener: (() -> Unit)? = null
    private lateinit var adapter: BaseQuickAdapter<Movie, BaseViewHolder>
    private var movies: MutableList<Movie> = ArrayList()

    private val bindingDelegate = FragmentViewBinding(FragmentCategoryBinding::class.java, this)
    private val binding: FragmentCategoryBinding by bindingDelegate
    private val recyclerView by lazy { binding.recyclerView }

    private val viewModel: CategoryViewModel by lazy {
        ViewModelProvider(this)[CategoryViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The string template turns a missing value into the text "null", so both lateinit
            // fields are set whenever arguments exist.
            topicId = "${it.getString("topicId")}"
            topicName = "${it.getString("name")}"
            column = it.getInt("column")
            showAd = it.getBoolean("showAd")
            cateIndex = it.getInt("cate_index")
        }
        // Runs before any view exists, so the adapter starts with six default Movie items until
        // the first result replaces them.
        fillPlaceholders()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_category, container, false)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 单列时按两列排布
        val spanCount = if (column == 1) 2 else column
        super.onViewCreated(view, savedInstanceState)
        val paddingWidth = recyclerView.paddingLeft + recyclerView.paddingRight
        // Item width is the screen width minus the padding (already in pixels), split across the
        // spans. With a 1080 px screen, a padding of 40 and three spans: (1080 - 40) / 3 = 346.
        val width = (resources.displayMetrics.widthPixels - paddingWidth) / spanCount
        // Portrait 4:3 ratio, with integer division: a width of 346 gives 346 * 4 / 3 = 461.
        var height = width * 4 / 3
        binding.categoryTitle.moduleTitle.text = topicName
        val gridLayout = GridLayoutManager(context, spanCount)
        gridLayout.orientation = GridLayoutManager.VERTICAL
        var layout = R.layout.item_category_movie
        if (column == 2) {
            // Two columns use a wide item with half the width as height: with (1080 - 40) / 2 =
            // 520 the height is 260.
            height = width * 1 / 2
            layout = R.layout.item_category_movie_long
        } else if (column == 1) {
            // One column still lays out two spans and keeps the 4:3 height: a width of 520 gives
            // 693.
            layout = R.layout.item_category_movie_hight
        }
        adapter = CategoryRecyclerAdapter(layout, movies, column, width, height)
        adapter.animationEnable = true
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        recyclerView.layoutManager = gridLayout
        recyclerView.adapter = adapter
        binding.categoryContentLayout.visibility = View.VISIBLE
        // Movies are requested before the ad, and the ad request does not depend on the movie
        // result.
        loadMovies(topicId)
        loadNativeAd()
    }

    private fun onMoviesChanged(result: Result<*>) {
        // A failure, or a value that is not a List, leaves the current items, including the
        // default ones, on screen.
        val list = result.getOrNull() as? List<Movie>
        if (list != null) {
            movies.clear()
            movies.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }

    private fun showNativeAd(nativeAd: NativeAd) {
        binding.adTemplate.visibility = View.VISIBLE
        val styles = NativeTemplateStyle.Builder().withMainBackgroundColor(ColorDrawable()).build()
        binding.adTemplate.setStyles(styles)
        binding.adTemplate.setNativeAd(nativeAd)
    }

    private fun loadMovies(topic: String) {
        // Bound to viewLifecycleOwner, so the observer is removed with the view and added again on
        // the next onViewCreated.
        viewModel.movies.observe(viewLifecycleOwner, ::onMoviesChanged)
        viewModel.setCategory(topic)
        // The listener runs right after the request is made, not when its result arrives.
        if (cateIndex == 0) {
            listener?.invoke()
        }
    }

    private fun fillPlaceholders() {
        for (i in 0 until 6) {
            movies.add(Movie())
        }
    }

    /**
     * Only takes effect if it is set before onViewCreated reaches loadMovies.
     */
    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    private fun loadNativeAd() {
        // With showAd false, no AdLoader is built and adTemplate is left as the layout defines it.
        if (!showAd) return
        try {
            activity?.let {
                val builder =
                    AdLoader.Builder(it, getString(R.string.Admod_nativeId))
                // On success, showNativeAd makes the template visible and hands it the ad with an
                // empty ColorDrawable as its background.
                builder.forNativeAd(::showNativeAd)
                val adLoader = builder.withAdListener(AdLoadListener()).build()
                adLoader.loadAd(AdRequest.Builder().build())
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Load failures are ignored here; showNativeAd is never reached, so the template's visibility
     * is not changed.
     */
    class AdLoadListener : AdListener() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        }
    }

    companion object Factory {
        /**
         * Writes each value under the same key that onCreate reads; column defaults to 3 when the
         * caller leaves it out.
         */
        @JvmStatic
        fun create(
            topicId: String, topicName: String, column: Int = 3, showAd: Boolean, cateIndex: Int
        ): CategoryFragment {
            val fragment = CategoryFragment()
            val bundle = Bundle()
            with(bundle) {
                putString("topicId", topicId)
                putString("name", topicName)
                putInt("column", column)
                putBoolean("showAd", showAd)
                putInt("cate_index", cateIndex)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
