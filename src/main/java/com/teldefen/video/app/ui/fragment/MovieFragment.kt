/*
 * Shows a banner and a vertical stack of CategoryFragments for one movie type, with
 * pull-to-refresh and paged load-more. onCreate passes the type to HomeViewModel, onCreateView
 * observes banners and categories, and onViewCreated runs the one-time setup. Paging uses
 * viewModel.currentPage. Refresh and load-more each set a pending flag, and the next new category
 * result clears that flag and ends the matching indicator. Each new result adds one child
 * CategoryFragment per category; a page 1 result first removes every existing child.
 */
package com.teldefen.video.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.teldefen.video.R
import com.teldefen.video.VideoApplication
import com.teldefen.video.app.adapter.CommonBannerAdapter
import com.teldefen.video.app.logic.model.Category
import com.teldefen.video.app.logic.model.Movie
import com.teldefen.video.app.ui.viewmodel.HomeViewModel
import com.teldefen.video.databinding.FragmentMovieBinding
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.youth.banner.indicator.RectangleIndicator
import app.binding.viewbind.FragmentViewBinding

/**
 * desc　: 电影
 */
class MovieFragment : Fragment() {

    private var movieType = "movie"
    /**
     * Kept on the fragment instance, so refresh setup, the first category request and banner setup
     * run once, even when the view is recreated.
     */
    private var initialized = false
    private var refreshPending = false
    private var loadMorePending = false
    /**
     * Holds the list or throwable last handled; comparisons against it are by identity.
     */
    private var shownCategories: Any? = null
    private var rootView: View? = null // 防止多次加载
    private var listener: (() -> Unit)? = null

    private val bindingDelegate = FragmentViewBinding(FragmentMovieBinding::class.java, this)
    val binding: FragmentMovieBinding by bindingDelegate

    private val refreshLayout: SmartRefreshLayout by lazy { binding.refreshLayout }
    val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this)[HomeViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes the text "null", since the string template is applied to a
        // nullable value.
        arguments?.let { movieType = "${it.getString("movie_type")}" }
        // Must be set before any request, because requestCategories receives only a page number.
        viewModel.category = movieType
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_movie, container, false)
        }
        // This runs on every view creation, so banners and categories are observed on each new view
        // lifecycle, and banners are requested again each time.
        observeBanners()
        observeCategories()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initOnce(savedInstanceState)
    }

    private fun initOnce(savedInstanceState: Bundle?) {
        if (!initialized) {
            initialized = true
            // After a state restore, categories are requested again from page 1, whose result
            // replaces the child CategoryFragments that the child fragment manager restored.
            setupRefresh()
            // The page is reset before the request so that onCategoriesChanged treats the result
            // as page 1 and removes older children.
            viewModel.currentPage = 1
            viewModel.requestCategories(viewModel.currentPage)
            setupBanner()
        }
    }

    private fun setupRefresh() {
        with(refreshLayout) {
            setEnableLoadMore(true)
            setRefreshHeader(ClassicsHeader(activity)) //设置 Header 为 经典 样式
            setRefreshFooter(ClassicsFooter(activity)) //设置 Footer 为 经典 样式
            //刷新
            setOnRefreshListener(::onRefresh)
            //加载
            setOnLoadMoreListener(::onLoadMore)
        }
    }

    /**
     * This clears the shown categories and restarts from page 1. The flag lets the next category
     * result end the refresh indicator.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        refreshPending = true
        // Only the views are cleared here; the child fragments themselves are removed when the
        // page 1 result arrives.
        binding.movieCategoryLayout.removeAllViews()
        viewModel.currentPage = 1
        viewModel.requestCategories(viewModel.currentPage)
        viewModel.requestBanners(movieType)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMorePending = true
        // The page is advanced before the request; a failed result steps it back in
        // onCategoriesChanged.
        viewModel.currentPage = viewModel.currentPage + 1
        viewModel.requestCategories(viewModel.currentPage)
    }

    /**
     * The result the view already shows (its list or its error), which a new observer is given
     * again, is not added twice.
     */
    private fun observeCategories() {
        // For example, if categoryList still holds list L when the view is recreated,
        // shownCategories becomes L, the replay of L is skipped, and no duplicate fragments are
        // added.
        shownCategories = viewModel.categoryList.value?.let { it.getOrNull() ?: it.exceptionOrNull() }
        viewModel.categoryList.observe(viewLifecycleOwner, ::onCategoriesChanged)
    }

    private fun observeBanners() {
        viewModel.banners.observe(viewLifecycleOwner, ::onBannersChanged)
        // Banners are requested each time this runs, so every new view fetches them again.
        viewModel.requestBanners(movieType)
    }

    private fun onCategoriesChanged(result: Result<*>) {
        val shown = result.getOrNull() ?: result.exceptionOrNull()
        // A new list object passes this check even when its contents match the previous one.
        if (shown === shownCategories) return
        shownCategories = shown
        // Pending flags are cleared whatever the result; a failed load-more goes back to its page.
        if (refreshPending) {
            refreshLayout.finishRefresh(result.isSuccess)
            refreshPending = false
        }
        if (loadMorePending) {
            refreshLayout.finishLoadMore(result.isSuccess)
            loadMorePending = false
            // For example, if loading page 3 fails, currentPage returns to 2 and the next
            // load-more asks for page 3 again.
            if (result.isFailure) viewModel.currentPage = viewModel.currentPage - 1
        }
        if (result.isSuccess) {
            // A successful value that is not a List adds nothing.
            val list = result.getOrNull() as? List<*>
            if (list != null) {
                val fragmentManager = childFragmentManager
                val transaction = fragmentManager.beginTransaction()
                // Page 1 replaces the categories shown before, with their fragments.
                if (viewModel.currentPage == 1) fragmentManager.fragments.forEach { transaction.remove(it) }
                for (index in list.indices) {
                    val category = list[index] as Category
                    val categoryFragment = CategoryFragment.create(
                        category.id, category.topicName, category.columnNum,
                        VideoApplication.ready, index
                    )
                    // Only the "movie" type forwards its own listener to the child fragments.
                    if (movieType == "movie") {
                        categoryFragment.setListener { listener?.invoke() }
                    }
                    transaction.add(R.id.movie_category_layout, categoryFragment)
                }
                transaction.commit()
            }
        }
    }

    private fun onBannersChanged(result: Result<*>) {
        if (result.isSuccess) {
            // A result that is a failure or not a MutableList leaves the banner unchanged.
            val banners = result.getOrNull() as? MutableList<Movie>
            if (banners != null) {
                binding.movieBanner.setDatas(banners)
                // From here, viewModel.movies refers to the received list rather than the list the
                // banner adapter was built with.
                viewModel.movies = banners
            }
        }
    }

    private fun setupBanner() {
        // One default Movie is added to viewModel.movies before the adapter is built, so the
        // banner has an item before the first result.
        val movies = viewModel.movies
        for (i in 0 until 1) {
            movies.add(Movie())
        }
        activity?.let { activity ->
            val adapter = CommonBannerAdapter(activity, viewModel.movies)
            with(binding.movieBanner) {
                // The banner observes the activity's lifecycle, not this fragment's view
                // lifecycle.
                setAdapter(adapter).addBannerLifecycleObserver(getActivity())
                    .setIndicator(RectangleIndicator(activity)).setBannerRound(20f)
            }
        }
    }

    /**
     * Must be set before category results arrive, because each child's listener calls whatever
     * this field holds when it runs.
     */
    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(movieType: String): MovieFragment {
            val fragment = MovieFragment()
            val bundle = Bundle()
            bundle.putString("movie_type", movieType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
