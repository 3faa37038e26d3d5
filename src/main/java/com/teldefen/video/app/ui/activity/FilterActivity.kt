/*
 * Shows a three-column grid of movies that can be filtered by category, sub-category, area and
 * year, with a native ad container below it. Each label selection writes one field on
 * FilterViewModel and calls reloadMovies, which clears the grid, resets paging and starts a
 * search. Results arrive through the view model's movies LiveData: the first page replaces the
 * grid and later pages are appended. Scrolling to the end fires the adapter's load-more module,
 * which asks the view model for the next page. onCreate must size items before building the
 * adapter, and build the adapter before wiring paging or reloading, because those steps use the
 * lateinit adapter.
 */
package com.teldefen.video.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldefen.video.R
import com.teldefen.video.VideoApplication
import com.teldefen.video.app.adapter.LoadMoreAdapter
import com.teldefen.video.app.logic.model.Movie
import com.teldefen.video.app.ui.viewmodel.FilterViewModel
import com.teldefen.video.databinding.ActivityFilterBinding
import com.teldefen.video.framework.base.BaseADActivity
import app.util.NamedId
import util.ScreenUtil
import app.binding.viewbind.ActivityViewBinding
import java.util.Calendar

class FilterActivity : BaseADActivity() {
    private val bindingProperty = ActivityViewBinding(ActivityFilterBinding::class.java, this)
    private val binding: ActivityFilterBinding by bindingProperty
    /**
     * Created on first access, so the label listeners and the observer share one FilterViewModel
     * instance that holds the filters and the page state.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(FilterViewModel::class.java) }
    private lateinit var movieAdapter: BaseQuickAdapter<Movie, BaseViewHolder>
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0
    /**
     * Running count of movies received since the last first-page load, used to decide when an ad
     * row is appended. It is reset whenever page one arrives.
     */
    private var loadedAdCount = 0
    private val movies: MutableList<Movie> = mutableListOf()

    private val recyclerView by lazy { binding.recyclerView }
    private val workBtn by lazy { binding.toolbarLayout.layoutTitleBar.imgDoWork }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)
        val includeStatusBarHeightDynamic = binding.toolbarLayout.layoutTitleBar.vIncludeStatusBarHeightDynamic
        applyStatusBarHeight(this, includeStatusBarHeightDynamic)
        workBtn.setImageResource(R.mipmap.icon_search_white)
        workBtn.visibility = View.VISIBLE
        // Local to onCreate and captured by the listener, so the debounce state lives only in this
        // closure. Starting at 0 makes the first click's interval huge, so that click always goes
        // through.
        var lastSearchClickTime = 0L
        workBtn.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val interval = currentTimeMillis - lastSearchClickTime
            // The timestamp is stored before the check, so even an ignored click restarts the 1.5
            // second window.
            lastSearchClickTime = System.currentTimeMillis()
            // Ignore repeated clicks within 1.5 seconds
            if (interval < 1500L) return@setOnClickListener
            startActivity(Intent(this@FilterActivity, LocalSearchActivity::class.java).apply {
                // Opens the local search screen with a fixed preset keyword rather than anything
                // chosen in the filters.
                putExtra("keywords", "神探")
            })
        }
        setupToolbar()
        // Must run before setupRecyclerView, because LoadMoreAdapter receives imageWidth and
        // imageHeight when it is constructed.
        calculateItemSize()
        setupFilterLabels()
        setupRecyclerView()
        // Uses movieAdapter.loadMoreModule, so it can only run after setupRecyclerView has
        // assigned the lateinit adapter.
        setupAdapterEvents()
        observeViewModel()
        // Starts the first search with the view model's default filters.
        reloadMovies()
        loadNativeAd(binding.adViewContainer)
    }

    private fun setupToolbar() {
        val title = binding.toolbarLayout.layoutTitleBar.title
        val imgBack = binding.toolbarLayout.layoutTitleBar.imgBack

        val myToolbar = findViewById<Toolbar>(R.id.toolbar)
        // The action bar is set only when the layout has a toolbar, and its built-in title and up
        // arrow are hidden because the custom title bar supplies its own.
        if (myToolbar != null) setSupportActionBar(myToolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        title.text = "筛选影片"
        imgBack.visibility = View.VISIBLE
        var lastBackClickTime = 0L
        imgBack.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val interval = currentTimeMillis - lastBackClickTime
            lastBackClickTime = System.currentTimeMillis()
            // Ignore repeated clicks within 1.5 seconds
            if (interval < 1500L) return@setOnClickListener
            this@FilterActivity.finish()
        }
    }

    private fun setupFilterLabels() {
        val classifyList = ArrayList<NamedId>()
        classifyList.add(NamedId("综合", 0))
        classifyList.add(NamedId("电影", 1))
        classifyList.add(NamedId("电视剧", 2))
        classifyList.add(NamedId("动漫", 3))
        classifyList.add(NamedId("综艺", 4))
        classifyList.add(NamedId("纪录片", 5))
        // The extra category is shown only when the application flag allows it; its sub-label list
        // is still used by the id 22 branch below.
        if (VideoApplication.isEthicsEnabled()) {
            classifyList.add(NamedId("伦理", 22))
        }

        val subClassifyListForMv = ArrayList<NamedId>()
        subClassifyListForMv.add(NamedId("类型", 0))
        subClassifyListForMv.add(NamedId("动作片", 6))
        subClassifyListForMv.add(NamedId("爱情片", 7))
        subClassifyListForMv.add(NamedId("科幻片", 8))
        subClassifyListForMv.add(NamedId("战争片", 9))
        subClassifyListForMv.add(NamedId("剧情片", 10))
        subClassifyListForMv.add(NamedId("恐怖片", 11))
        subClassifyListForMv.add(NamedId("喜剧片", 12))
        subClassifyListForMv.add(NamedId("动漫电影", 17))

        val subClassifyListForTv = ArrayList<NamedId>()
        subClassifyListForTv.add(NamedId("类型", 0))
        subClassifyListForTv.add(NamedId("大陆剧", 13))
        subClassifyListForTv.add(NamedId("港澳剧", 14))
        subClassifyListForTv.add(NamedId("台湾剧", 15))
        subClassifyListForTv.add(NamedId("欧美剧", 16))
        subClassifyListForTv.add(NamedId("韩剧", 18))
        subClassifyListForTv.add(NamedId("日剧", 20))
        subClassifyListForTv.add(NamedId("泰剧", 21))

        // Anime, variety and documentary have one sub-label each, whose id equals the parent
        // category id.
        val subClassifyListForDM = listOf(NamedId("动漫", 3))
        val subClassifyListForZY = listOf(NamedId("综艺", 4))
        val subClassifyListForJL = listOf(NamedId("纪录片", 5))
        val subClassifyListForLL = listOf(NamedId("伦理", 22))

        // Shown when the combined category or an unknown id is chosen. It merges every sub-list
        // except the id 22 one, so it contains duplicate placeholder entries with id 0.
        val subClassifyList = ArrayList<NamedId>()
        subClassifyList.addAll(subClassifyListForMv)
        subClassifyList.addAll(subClassifyListForTv)
        subClassifyList.addAll(subClassifyListForDM)
        subClassifyList.addAll(subClassifyListForZY)
        subClassifyList.addAll(subClassifyListForJL)

        // The id only separates the placeholder (0) from a real area (1); the area listener sends
        // the label name, not the id, to the view model.
        val areaList = ArrayList<NamedId>()
        areaList.add(NamedId("地区", 0))
        areaList.add(NamedId("大陆", 1))
        areaList.add(NamedId("香港", 1))
        areaList.add(NamedId("台湾", 1))
        areaList.add(NamedId("澳门", 1))
        areaList.add(NamedId("美国", 1))
        areaList.add(NamedId("英国", 1))
        areaList.add(NamedId("韩国", 1))
        areaList.add(NamedId("日本", 1))
        areaList.add(NamedId("印度", 1))
        areaList.add(NamedId("泰国", 1))

        var endYear = Calendar.getInstance().get(Calendar.YEAR)
        val yearList = ArrayList<NamedId>()
        yearList.add(NamedId("年份", 0))

        // For a current year Y this yields Y down to Y-15 inclusive, i.e. 16 years after the
        // placeholder, 17 entries in all, with each id equal to its year.
        val startYear = endYear - 15
        while (endYear >= startYear) {
            yearList.add(NamedId(endYear.toString(), endYear))
            endYear--
        }

        val classifyLabels = binding.classifyLabels
        val childClassifyLabels = binding.childClassifyLabels
        val areaLabels = binding.areaLabels
        val yearLabels = binding.yearLabels

        // Each lambda supplies the text shown on a label; here that is always the NamedId name.
        classifyLabels.setLabels(
            classifyList
        ) { label, position, data ->
            data.name
        }

        childClassifyLabels.setLabels(
            subClassifyList
        ) { label, position, data ->
            data.name
        }

        areaLabels.setLabels(
            areaList
        ) { label, position, data ->
            data.name
        }

        yearLabels.setLabels(
            yearList
        ) { label, position, data ->
            data.name
        }

        // Changing the category swaps in the matching sub-label set. It updates parentId but
        // leaves classifyId unchanged, and then reloads.
        classifyLabels.setOnLabelSelectChangeListener { label, data, isSelect, position ->
            if (data != null) {
                val classify = data as NamedId
                // Show the sub-classify labels that belong to the selected classify
                when (classify.id) {
                    1 -> childClassifyLabels.setLabels(subClassifyListForMv) { _, _, item -> item.name }
                    2 -> childClassifyLabels.setLabels(subClassifyListForTv) { _, _, item -> item.name }
                    3 -> childClassifyLabels.setLabels(subClassifyListForDM) { _, _, item -> item.name }
                    4 -> childClassifyLabels.setLabels(subClassifyListForZY) { _, _, item -> item.name }
                    5 -> childClassifyLabels.setLabels(subClassifyListForJL) { _, _, item -> item.name }
                    22 -> childClassifyLabels.setLabels(subClassifyListForLL) { _, _, item -> item.name }
                    else -> childClassifyLabels.setLabels(subClassifyList) { _, _, item -> item.name }
                }
                viewModel.parentId = classify.id
                reloadMovies()
            }
        }

        childClassifyLabels.setOnLabelSelectChangeListener { label, data, isSelect, position ->
            if (data != null) {
                val childClassify = data as NamedId
                // The placeholder sends classifyId 0. No null mapping is done here, unlike year
                // and area.
                viewModel.classifyId = childClassify.id
                reloadMovies()
            }
        }

        yearLabels.setOnLabelSelectChangeListener { label, data, isSelect, position ->
            if (data != null) {
                val year = data as NamedId
                // Id 0 is the placeholder, so null means "no year filter". Otherwise the name, for
                // example "2020", is sent as the year string.
                if (year.id == 0) {
                    viewModel.year = null
                } else {
                    viewModel.year = year.name
                }
                reloadMovies()
            }
        }

        areaLabels.setOnLabelSelectChangeListener { label, data, isSelect, position ->
            if (data != null) {
                val area = data as NamedId
                if (area.id == 0) {
                    viewModel.area = null
                } else {
                    viewModel.area = area.name
                }
                reloadMovies()
            }
        }
    }

    private fun setupAdapterEvents() {
        // Also done in reloadMovies, so paging starts from the first page either way.
        viewModel.resetPage()
        movieAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.search()
        }
        // Load more fires automatically near the end of the list, but not when the first page does
        // not fill the screen.
        movieAdapter.loadMoreModule.isAutoLoadMore = true
        movieAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    private fun observeViewModel() {
        viewModel.movies.observe(this) { result ->
            val newList = result.getOrNull()
            // A null result (failure) is treated like an empty page. On page one the empty view is
            // shown, and on later pages paging is marked finished.
            if (newList.isNullOrEmpty()) {
                if (!viewModel.isFirstPage()) {
                    movieAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    movieAdapter.setEmptyView(emptyView())
                }
                return@observe
            }
            // Re-enabled on every non-empty page because reloadMovies clears the list and the
            // empty-view path may have ended paging.
            movieAdapter.loadMoreModule.isEnableLoadMore = true
            if (viewModel.isFirstPage()) {
                loadedAdCount = 0
                // Page one replaces the adapter data, which also drops any ad rows from earlier
                // results.
                movieAdapter.setNewInstance(newList.toMutableList())
            } else {
                movieAdapter.addData(newList)
            }
            movieAdapter.loadMoreModule.loadMoreComplete()
            // The page is advanced only after a non-empty page, so an empty or failed response
            // lets the next search retry the same page.
            viewModel.nextPage()
            // Append an ad item when the loaded count reaches a multiple of 3
            if (VideoApplication.ready) {
                loadedAdCount += newList.size
                // The count is cumulative. For example, pages of 20 give totals of 20, 40 and 60,
                // and only the third page (60 % 3 == 0) appends an ad row. A first page of 18 adds
                // an ad at once.
                if (loadedAdCount % 3 == 0) {
                    movieAdapter.addData(Movie(Movie.type_ad))
                }
            }
        }
    }

    private fun setupRecyclerView() {
        movieAdapter =
            LoadMoreAdapter(
                movies,
                imageWidth,
                imageHeight
            ).apply {
                animationEnable = true
            }

        movieAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as Movie
            val intent = Intent(this, DetailActivity::class.java)
            // The detail screen receives vodId and channelCode joined by a dollar sign, for
            // example "123$abc".
            intent.putExtra("movieItem", "${item.vodId}\$${item.channelCode}")
            startActivity(intent)
        }

        recyclerView.layoutManager = GridLayoutManager(this, 3)
        movieAdapter.setGridSpanSizeLookup { gridLayoutManager, viewType, position ->
            when {
                // Any row that is not a movie, such as an appended ad, spans all 3 columns. Movies
                // take one cell.
                movieAdapter.data[position].itemType != Movie.type_movie -> 3
                else -> 1
            }
        }

        recyclerView.adapter = movieAdapter
    }

    private fun calculateItemSize() {
        val totalWidth = resources.displayMetrics.widthPixels
        // The paddings are already in pixels.
        val usedSpace = recyclerView.paddingLeft + recyclerView.paddingRight
        // Integer division. For a 1080 px wide screen with 0 padding, each cell is 360 px wide and
        // 360 * 4 / 3 = 480 px high.
        imageWidth = (totalWidth - usedSpace) / 3
        imageHeight = imageWidth * 4 / 3

        // The dp values are only printed and are not stored or used.
        val widthDp = ScreenUtil.pxToDp(this, imageWidth)
        println(widthDp)
        val heightDp = ScreenUtil.pxToDp(this, imageHeight)
        println(heightDp)
    }

    private fun reloadMovies() {
        // Clearing the list and showing the loading layout first keeps results from the old
        // filters off screen until the new first page arrives.
        movieAdapter.setList(null)
        movieAdapter.setEmptyView(R.layout.loading_view)
        viewModel.resetPage()
        viewModel.search()
    }

    /**
     * Inflated fresh with the RecyclerView as parent for layout params, but not attached, because
     * the adapter owns the empty view.
     */
    private fun emptyView(): View = layoutInflater.inflate(R.layout.empty_view, recyclerView, false)
}
