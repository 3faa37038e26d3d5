/*
 * Builds a search screen that offers saved search history as selectable labels, a search box, and
 * a server-fetched ranking list of suggested titles. Picking a label, submitting text or tapping a
 * ranking entry all set the shared `query` field, mirror it into the search box and open
 * `SearchAllSheet`. Choosing a result there opens `DetailActivity`. Only submitted queries are
 * saved to the `SearchHistoryDao` table and added to `historyList`. `historyList` is loaded from
 * the database in `onCreate` and kept in step with the table by later inserts and the clear
 * action.
 */
package com.teldefen.video.app.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldefen.video.R
import com.teldefen.video.app.logic.AppDatabase
import com.teldefen.video.app.logic.model.Movie
import com.teldefen.video.app.logic.model.Ranking
import com.teldefen.video.app.logic.model.SearchHistory
import com.teldefen.video.app.ui.viewmodel.LocalSearchViewModel
import com.teldefen.video.databinding.ActivityLocalSearchBinding
import com.teldefen.video.framework.base.BaseADActivity
import com.teldefen.video.framework.widget.SearchAllSheet
import com.maxkeppeler.sheets.info.InfoSheet
import dao.SearchHistoryDao
import app.binding.viewbind.ActivityViewBinding
import com.maxkeppeler.sheets.core.IconButton
import com.maxkeppeler.sheets.core.SheetStyle
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.network.AppRepository
import java.util.Date
import kotlin.concurrent.thread

class LocalSearchActivity : BaseADActivity() {
    val binding: ActivityLocalSearchBinding by ActivityViewBinding(ActivityLocalSearchBinding::class.java, this)
    val viewModel: LocalSearchViewModel by lazy {
        ViewModelProvider(this).get(
            LocalSearchViewModel::class.java
        )
    }
    val historyDao by lazy { AppDatabase.getDatabase(this).searchHistoryDao() }

    /**
     * In-memory copy of the stored `vodName` values, in `getAll()` order with new queries
     * appended. It is the list handed to the label view, so it must change together with the
     * database rows.
     */
    private lateinit var historyList: MutableList<String>
    private lateinit var searchResults: MutableList<Movie>
    /**
     * The current search text, shared by the label, submit, ranking and search-sheet paths.
     */
    private var query = ""
    private var showingHome = true

    fun hideKeyboard() {
        // Focus is cleared before the keyboard is hidden so the search box does not take the
        // keyboard back.
        binding.searchSearchview.clearFocus()
        // `peekDecorView` can return null when the window has no decor yet; then there is no
        // window token to hide the keyboard from.
        val decorView = window.peekDecorView()
        if (decorView != null) {
            val inputManager =
                (getSystemService(INPUT_METHOD_SERVICE)) as InputMethodManager
            inputManager.hideSoftInputFromWindow(decorView.windowToken, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_search)

        binding.vIncludeStatusBarHeightDynamic.apply {
            applyStatusBarHeight(this@LocalSearchActivity, this)
        }
        historyList = mutableListOf()
        searchResults = mutableListOf()
        val searchHistories = historyDao.getAll()

        // An empty or null result keeps the history layout in its layout-defined visibility and
        // leaves `historyList` empty.
        if (searchHistories?.isNotEmpty() == true) {
            val names = searchHistories.map { it.vodName }
            historyList = names.toMutableList()
            binding.searchHistoryLayout.visibility = View.VISIBLE
        }
        binding.searchHistoryLabels.apply {
            setLabels<String>(historyList) { _: TextView?, _: Int, s: String ->
                s
            }
            // Only a selection triggers a search; deselecting a label does nothing.
            setOnLabelSelectChangeListener { _: TextView?, data: Any?, isSelect: Boolean, _: Int ->
                if (data != null && isSelect) {
                    query = data as String
                    binding.searchSearchview.setQuery(query, false)
                    showSearchSheet(query)
                }
            }
        }

        binding.searchSearchview.apply {
            val searchPlate =
                findViewById<View>(androidx.appcompat.R.id.search_plate)
            // A transparent colour removes the search plate's background.
            searchPlate?.setBackgroundColor(Color.TRANSPARENT)
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Clears any selected history label so the label view does not keep showing an
                    // older query. The history is saved before the sheet opens.
                    query?.let {
                        binding.searchHistoryLabels.clearAllSelect()
                        this@LocalSearchActivity.query = it
                        saveSearchHistoryFor(historyDao)
                        showSearchSheet(this@LocalSearchActivity.query)
                    }
                    // Returning false tells `SearchView` the listener did not fully handle the
                    // submit, so its default action still runs.
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    newText?.let {
                        // Only non-blank text updates `query`, so text made of spaces or control
                        // characters is ignored. Clearing the box keeps the last non-blank value;
                        // for example, typing "ab" and then deleting it leaves `query` as "ab".
                        if (!TextUtils.isEmpty(it) && it.trim { c -> c <= ' ' }.isNotEmpty() &&
                            this@LocalSearchActivity.query != it
                        ) {
                            this@LocalSearchActivity.query = it
                        }
                    }
                    return false
                }

            })

        }

        // Clicks within 1.5 s of the previous one are ignored
        var lastBackClick = 0L
        // The first click always passes, because `lastBackClick` starts at 0. The timestamp is
        // updated even when a click is ignored, so repeated fast taps keep being dropped.
        binding.searchImgBack.setOnClickListener {
            val elapsed = System.currentTimeMillis() - lastBackClick
            lastBackClick = System.currentTimeMillis()
            if (elapsed < 1500) {
                return@setOnClickListener
            }
            this@LocalSearchActivity.finish()
        }

        var lastDeleteClick = 0L
        binding.deleteHistory.setOnClickListener {
            val elapsed = System.currentTimeMillis() - lastDeleteClick
            lastDeleteClick = System.currentTimeMillis()
            if (elapsed < 1500) {
                return@setOnClickListener
            }
            InfoSheet().show(this@LocalSearchActivity) {
                style(SheetStyle.DIALOG)
                this@LocalSearchActivity.setTheme(R.style.BottomSheetSignNightTheme)
                title("清空记录")
                content("将清空搜索记录，确定？")
                onNegative(R.string.cancel) { }
                // Confirming clears the memory list, hides the history section, refreshes the
                // labels and deletes every stored row, so the screen and the table stay in step.
                onPositive(R.string.ok) {
                    historyList.clear()
                    binding.searchHistoryLayout.visibility = View.GONE
                    binding.searchHistoryLabels.setLabels(historyList)
                    historyDao.deleteAll()
                }
                displayCloseButton(false)
                cancelableOutside(false)
            }
        }

        initRankingListData()

        loadNativeAd(binding.adViewContainer)

    }

    private fun saveSearchHistoryFor(searchHistoryDao: SearchHistoryDao) {
        // The submitted query, which later typing does not change.
        val query = query
        thread {
            // The count check skips a query that is already stored, so the same text is never
            // saved or labelled twice. The insert runs on a worker thread, and only the label
            // change goes back to the UI thread.
            if (searchHistoryDao.countByVodName(query) == 0) {
                val searchHistory = SearchHistory(query, Date())
                searchHistoryDao.insert(searchHistory)
                runOnUiThread {
                    updateHistoryLabels(query)
                }
            }
        }
    }

    /**
     * Called on the UI thread after a new row has been inserted. The layout is made visible
     * because it may have been hidden when the history was empty or after it was cleared.
     */
    private fun updateHistoryLabels(query: String) {
        historyList.add(query)
        binding.searchHistoryLabels.setLabels(historyList) { _: TextView?, _: Int, text: String ->
            text
        }
        binding.searchHistoryLayout.visibility = View.VISIBLE
    }

    private fun showSearchSheet(query: String) {
        hideKeyboard()
        // The sheet receives `this.query`, while the title uses the parameter. Every caller passes
        // the field, so the two match.
        SearchAllSheet().show(this, this.query) {
            title("全网搜> $query")
            withIconButton(IconButton(R.mipmap.icon_close)) { dismiss() }
            onSelection { data ->
                this@LocalSearchActivity.startActivity(Intent(this@LocalSearchActivity, DetailActivity::class.java).apply {
                    // The extra joins the id and channel with "$"; for example, vodId 42 and
                    // channelCode "abc" give "42$abc".
                    putExtra("movieItem", data.vodId.toString() + "$" + data.channelCode)
                })
            }
            displayNegativeButton(false)
            displayPositiveButton(false)
            displayCloseButton(false)
            cancelableOutside(false)
            // Stops the activity from finishing on an outside touch while the sheet is shown,
            // which matches `cancelableOutside(false)`.
            this@LocalSearchActivity.setFinishOnTouchOutside(false)
        }
    }

    /**
     * Sets up an outer vertical list with one row per `Ranking`, each holding a two-column
     * staggered grid of its entries. The outer adapter starts empty and is filled once the
     * repository call returns.
     */
    fun initRankingListData() {
        binding.rankingRecyclerview.run {
            val adapter = object : BaseQuickAdapter<Ranking, BaseViewHolder>(
                R.layout.item_ranking, null
            ) {
                override fun convert(holder: BaseViewHolder, item: Ranking) {
                    holder.setText(R.id.item_ranking_title, item.rankingName)
                    // `content` is one "$"-separated string; for example, "A$B$C" becomes three
                    // grid entries ranked 1, 2 and 3.
                    val data = item.content.split("$").toMutableList()
                    holder.getView<RecyclerView>(R.id.item_ranking_recyclerview).apply {
                        adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
                            R.layout.item_ranking_list,
                            data,
                        ) {
                            override fun convert(holder: BaseViewHolder, item: String) {
                                // The adapter position is zero-based, so adding 1 gives the rank
                                // shown on screen.
                                val pos = holder.absoluteAdapterPosition + 1
                                holder.setText(R.id.item_ranking_list_num, pos.toString())
                                holder.setText(R.id.item_ranking_list_text, item)
                                // Only ranks 1 to 3 get a highlight colour; other ranks have no
                                // branch here.
                                when (pos) {
                                    1 -> holder.setBackgroundResource(
                                        R.id.item_ranking_list_layout,
                                        R.color.rank_1
                                    )

                                    2 -> holder.setBackgroundResource(
                                        R.id.item_ranking_list_layout,
                                        R.color.rank_2
                                    )

                                    3 -> holder.setBackgroundResource(
                                        R.id.item_ranking_list_layout,
                                        R.color.rank_3
                                    )
                                }
                                // The debounce timestamp is local to this bind, so each bind of an
                                // entry starts its own 1.5 s window.
                                var lastClick = 0L
                                holder.itemView.setOnClickListener {
                                    val elapsed = System.currentTimeMillis() - lastClick
                                    lastClick = System.currentTimeMillis()
                                    if (elapsed < 1500) {
                                        return@setOnClickListener
                                    }
                                    binding.searchHistoryLabels.clearAllSelect()
                                    // Ranking taps reuse the same path as history labels: set
                                    // `query`, show it in the box and open the sheet. They do not
                                    // save a history entry.
                                    query = item
                                    binding.searchSearchview.setQuery(query, false)
                                    showSearchSheet(query)
                                }
                            }

                        }
                        layoutManager = StaggeredGridLayoutManager(
                            2,
                            StaggeredGridLayoutManager.VERTICAL
                        )
                    }
                }

            }
            layoutManager = LinearLayoutManager(this@LocalSearchActivity).also {
                it.orientation = RecyclerView.VERTICAL
            }
            this.adapter = adapter

            // The fetch runs in a coroutine off the UI thread. `setList` runs on the UI thread,
            // and only for a status of 200 with a non-null result; any other response leaves the
            // list empty.
            GlobalScope.launch {
                AppRepository.getRankingList()?.apply {
                    if (status == 200 && this.result != null) {
                        runOnUiThread {
                            adapter.setList(result)
                        }
                    }
                }
            }
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // When not on the home state, back restores the ranking list and clears label selection
        // instead of leaving the screen.
        if (showingHome) {
            super.onBackPressed()
        } else {
            binding.searchHistoryLabels.clearAllSelect()
            binding.rankingRecyclerview.visibility = View.VISIBLE
            showingHome = true
        }
    }
}
