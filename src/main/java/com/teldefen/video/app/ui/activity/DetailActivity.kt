package com.teldefen.video.app.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.model.GSYVideoModel
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.teldefen.m3u8downloader.AriaFileDownload
import com.teldefen.m3u8downloader.entity.VideoDownloadEntity
import com.google.gson.Gson
import com.teldefen.video.R
import com.teldefen.video.VideoApplication
import com.teldefen.video.app.logic.AppDatabase
import com.teldefen.video.app.logic.model.CollectHistory
import com.teldefen.video.app.logic.model.Movie
import com.teldefen.video.app.logic.model.Site
import com.teldefen.video.app.logic.model.WatchHistory
import com.teldefen.video.app.ui.viewmodel.DetailModel
import com.teldefen.video.databinding.ActivityDetailBinding
import com.teldefen.video.framework.base.BaseADActivity
import com.teldefen.video.framework.widget.BottomSheet
import com.teldefen.video.framework.widget.DownloadSheet
import com.teldefen.video.framework.widget.SearchAllSheet
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import ads.AdIds
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import dao.CollectHistoryDao
import dao.WatchHistoryDao
import app.binding.viewbind.ActivityViewBinding
import com.maxkeppeler.sheets.core.IconButton
import app.network.OriginalMovieRepository
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import unnamed.setAllOnClickListener
import app.util.HistoryRepository
import app.util.MovieMapper
import app.util.MovieUrlModel
import util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager
import tv.danmaku.ijk.media.exo2.ExoMediaSourceInterceptListener
import tv.danmaku.ijk.media.exo2.ExoSourceManager
import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.thread

class DetailActivity : BaseADActivity(){
    private val binding by ActivityViewBinding(ActivityDetailBinding::class.java, this)

    private val detailModel by lazy {
        ViewModelProvider(this)[DetailModel::class.java]
    }

    private val detailPlayer by lazy {
        binding.detailPlayer
    }

    private var playerReady = false

    private var isPaused = false
    private var playerInitialized = false
    private var isManualSwitch = false

    private val orientationUtils by lazy {
        OrientationUtils(this, detailPlayer)
    }

    private val watchHistoryDao: WatchHistoryDao by lazy {
        AppDatabase.getDatabase(this).watchHistoryDao()
    }

    private var currentSerial = 0

    private var progressTimer: Timer? = null

    private var watchHistory: WatchHistory? = null

    private val collectDao: CollectHistoryDao by lazy {
        AppDatabase.getDatabase(this).collectHistoryDao()
    }

    private val serialRecycler: RecyclerView by lazy {
        binding.detailSerialRecycler
    }

    private lateinit var serialAdapter: BaseQuickAdapter<MovieUrlModel, BaseViewHolder>

    private var initialUrl: String? = null

    var site: Site = VideoApplication.currentSite

    private var episodes: MutableList<GSYVideoModel> = ArrayList()

    private var serials: MutableList<MovieUrlModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_detail)
        this.applyStatusBarHeight(this, binding.statusBarHeightDynamic)
        if (VideoApplication.ready) {
            initAds("inters,adapterBanner,rewarded")
            loadAds()
            setupProgressListener()
        } else {
            initAds("adapterBanner")
            loadAds()
        }
        AriaFileDownload.getInstance().register(this)
        val movieItem = intent.getStringExtra("movieItem")
        val itemURL = intent.getStringExtra("movieItemURL")
        if(itemURL != null) {
            initialUrl = itemURL
        }
        if (movieItem != null && movieItem != "") {
            movieItem.split("$").let {
                if (it.size == 2) {
                    loadRemoteMovie(it[0].toLong(), it[1])
                }
            }
        }
    }

    private fun loadMovie(movie: Movie){

        bindMovieInfo(movie)

        parseSerials(movie)

        applyWatchHistory(movie)

        bindActionButtons(movie)

        startProgressTimer(movie.vodId!!, movie.channelCode!!)

    }

    private fun bindActionButtons(movie: Movie){
        val collectBtn = binding.collectBtn
        val downloadLayout = binding.downloadLayout
        val shareLayout = binding.shareLayout

        var collect = collectDao.findByVodId(movie.vodId!!, site.siteCode)
        if (collect != null) {
            collectBtn.setImageResource(R.mipmap.icon_collect_active)
        }

        var lastCollectClickTime: Long = 0
        collectBtn.setOnClickListener {

            val curClickTime: Long = System.currentTimeMillis()
            val clickRegionTime: Long = curClickTime - lastCollectClickTime
            lastCollectClickTime = System.currentTimeMillis()

            if(clickRegionTime < 1500){
                return@setOnClickListener
            }

            collect = collectDao.findByVodId(movie.vodId!!, site.siteCode)
            if (collect != null) {
                collectDao.delete(collect!!)
                collectBtn.setImageResource(R.mipmap.icon_collect_black)
                ToastUtil.show("取消成功", this)
            } else {
                collect = CollectHistory(movie.vodName,movie.vodId,movie.vodPic,movie.vodBlurb,"${movie.vodArea}/${movie.typeName}/${movie.vodYear}/${movie.vodRemarks}",site.siteCode,site.siteName)
                collectDao.insert(collect!!)
                collectBtn.setImageResource(R.mipmap.icon_collect_active)
                ToastUtil.show("收藏成功", this)
            }
        }

        binding.detailSerialTitle.moduleTitle.setText("选集")
        binding.detailSerialTitle.moduleRightLayout.setVisibility(View.VISIBLE)
        binding.detailSerialTitle.moduleRightText.setText(movie.vodRemarks)
        binding.detailSerialTitle.moduleRightImg.setImageResource(R.mipmap.icon_right_black)
        var lastSerialClickTime: Long = 0
        binding.detailSerialTitle.moduleRightLayout.setOnClickListener {

            val curClickTime: Long = System.currentTimeMillis()
            val clickRegionTime: Long = curClickTime - lastSerialClickTime
            lastSerialClickTime = System.currentTimeMillis()

            if(clickRegionTime < 1500){
                return@setOnClickListener
            }

            showSerialSheet(movie.vodRemarks)
        }

        var lastDownloadClickTime: Long = 0
        downloadLayout.setOnClickListener {

            val curClickTime: Long = System.currentTimeMillis()
            val clickRegionTime: Long = curClickTime - lastDownloadClickTime
            lastDownloadClickTime = System.currentTimeMillis()

            if(clickRegionTime < 1500){
                return@setOnClickListener
            }

            showDownloadSheet("下载：${movie.vodName}",movie)
        }

        var lastShareClickTime: Long = 0
        shareLayout.setOnClickListener {

            val curClickTime: Long = System.currentTimeMillis()
            val clickRegionTime: Long = curClickTime - lastShareClickTime
            lastShareClickTime = System.currentTimeMillis()

            if(clickRegionTime < 1500){
                return@setOnClickListener
            }

            var share = Intent()
            share.setAction(Intent.ACTION_SEND)
            share.setType("text/plain")
            var text = getString(R.string.share_content)
            text = String.format(text,movie.vodName)
            share.putExtra(Intent.EXTRA_TEXT,text)
            startActivity(Intent.createChooser(share, "分享给……"))
        }
    }

    private fun applyWatchHistory(movie:Movie) {

        setupPlayer(movie)

        watchHistory = HistoryRepository.findWatchHistory(watchHistoryDao, null, movie.vodId,movie.channelCode)
        var serial = 0
        watchHistory?.let {
            serial = it.serial
            if (watchHistory!!.seek > 0) {
                detailPlayer.setSeekOnStart(watchHistory!!.seek)
            }
            if (serial <= 0) {
                serial = 0
            }
        } ?: run {
            detailPlayer.setSeekOnStart(0)

            watchHistory =
                WatchHistory(
                    movie.vodId!!,
                    movie.vodName!!,
                    movie.vodPic!!,
                    movie.vodBlurb!!,
                    0,
                    0,
                    0,
                    "",
                    null,
                    siteCode = site.siteCode,
                    siteName = site.siteName
                )
            HistoryRepository.saveWatchHistory(watchHistoryDao, watchHistory!!)
        }

        // 如果点击进来的是多线路集合中的某一线，则应该跳转到对应的线路
        initialUrl?.let {
            val index = episodes.indexOfFirst { episode -> episode.url == initialUrl }
            if (index != serial && index >= 0) {
                serial = index
                detailPlayer.setSeekOnStart(0)
            }
        }

        playEpisode(serial)

    }

    fun setupPlayer(movie:Movie){

        if (!playerInitialized) {

            playerInitialized = true

            orientationUtils.setEnable(false)

            PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
            CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)

            ExoSourceManager.setExoMediaSourceInterceptListener(object :
                ExoMediaSourceInterceptListener {
                override fun getMediaSource(
                    dataSource: String?,
                    preview: Boolean,
                    cacheEnable: Boolean,
                    isLooping: Boolean,
                    cacheDir: File?
                ): MediaSource? {
                    return null
                }

                override fun getHttpDataSourceFactory(
                    userAgent: String?,
                    listener: TransferListener?,
                    connectTimeoutMillis: Int,
                    readTimeoutMillis: Int,
                    mapHeadData: Map<String, String>?,
                    allowCrossProtocolRedirects: Boolean
                ): DataSource.Factory {
                    val factory: HttpDataSource.BaseFactory = DefaultHttpDataSourceFactory(
                        userAgent,
                        listener,
                        connectTimeoutMillis,
                        readTimeoutMillis,
                        allowCrossProtocolRedirects
                    )
                    mapHeadData?.let { factory.setDefaultRequestProperties(it) }
                    return factory
                }

            })

            // 对应 set(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "protocol_whitelist", "crypto,file,http,https,tcp,tls,udp")
            var opts = VideoOptionModel(
                1,
                "protocol_whitelist",
                "crypto,file,http,https,tcp,tls,udp"
            )
            var optsSecond = VideoOptionModel(
                1,
                "allowed_extensions",
                "ALL"
            )

            var optionList = ArrayList<VideoOptionModel>()
            optionList.add(opts)
            optionList.add(optsSecond)

            GSYVideoManager.instance().setOptionModelList(optionList)

            GSYVideoOptionBuilder().apply {
                setSeekRatio(8f)
                setIsTouchWiget(true)
                setRotateViewAuto(false)
                setLockLand(false)
                setAutoFullWithSize(false)
                setShowFullAnimation(false)
                setNeedLockFull(true)
                setCacheWithPlay(false)
                setReleaseWhenLossAudio(false)
            }.setVideoAllCallBack(object : GSYSampleCallBack() {

                override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                    super.onClickStartIcon(url, *objects)
                    orientationUtils.setEnable(true)
                    playerReady = true
                }

                // An episode that starts by itself is ready too: its progress is saved and the
                // player released at destroy.
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    playerReady = true
                }

                override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                    super.onEnterFullscreen(url, *objects)
                    orientationUtils.backToProtVideo()
                }

                override fun onPlayError(url: String?, vararg objects: Any?) {

                    if (url == "diy") {
                        if (currentSerial < episodes.size - 1) {
                            currentSerial += 1
                            serialAdapter.notifyDataSetChanged()
                            watchHistory?.let {
                                it.serial = currentSerial
                                it.serialName = episodes[currentSerial].title
                                HistoryRepository.saveWatchHistory(watchHistoryDao, watchHistory!!)
                            }
                        }
                    }

                    super.onPlayError(url, *objects)
                }

                override fun onComplete(url: String?, vararg objects: Any?) {

                    super.onComplete(url, *objects)

                    if (VideoApplication.ready && VideoApplication.maxRetries < (1..10).random()){
                        if(isManualSwitch) {
                            isManualSwitch = false
                            runOnUiThread {
                                showInterstitial()
                            }
                        }
                        else{
                            showRewarded { _ ->
                                // 返回主线程更新 UI
                                runOnUiThread {
                                    ToastUtil.show("祝您观影愉快", this@DetailActivity)
                                }
                            }
                        }
                    }
                }
            })

                .setLockClickListener { view, lock ->
                    onLockClicked(view, lock)
                }
                .build(detailPlayer)

            var lastFullscreenClickTime: Long = 0
            // 调用播放器全屏

            detailPlayer.getFullscreenButton().setOnClickListener {

                val curClickTime: Long = System.currentTimeMillis()
                val clickRegionTime: Long = curClickTime - lastFullscreenClickTime
                lastFullscreenClickTime = System.currentTimeMillis()

                if(clickRegionTime < 1500){
                    return@setOnClickListener
                }

                orientationUtils.resolveByClick()
                detailPlayer.startWindowFullscreen(this, true, true)
            }

            var lastBackClickTime: Long = 0

            detailPlayer.getBackButton().setOnClickListener {

                val curClickTime: Long = System.currentTimeMillis()
                val clickRegionTime: Long = curClickTime - lastBackClickTime
                lastBackClickTime = System.currentTimeMillis()

                if(clickRegionTime < 1500){
                    return@setOnClickListener
                }

                onBackPressed()
            }

            detailPlayer.setPlayNextListener {
                onPlayNextClicked(it)
            }
        }
    }

    private fun setupProgressListener(){
        detailPlayer.setGSYVideoProgressListener(object : GSYVideoProgressListener {
            var minuteSaved: Long = 0

            override fun onProgress(progress: Long, secProgress: Long, currentPosition: Long, duration: Long) {
                val minute = currentPosition / 1000 / 60
                // 播放到指定分钟时展示插屏广告，每个分钟点只展示一次
                if ((minute == 10L || minute == 35L || minute == 60L || minute == 90L || minute == 110L) && minute != minuteSaved) {
                    showInterstitial()
                }
                minuteSaved = minute
            }
        })
    }

    private fun loadRemoteMovie(id: Long, siteCode:String?) {
        var siteCodeTemp = if(siteCode.isNullOrEmpty() || siteCode == "null") site.siteCode else siteCode

        VideoApplication.sites[siteCodeTemp]?.let {
            site = it
            GlobalScope.launch {
                try {
                    val response = OriginalMovieRepository.findOriginalMovie(site.apiUrl,id)

                    if (response != null && response.code == 1){

                        val movies = response.list

                        if (movies != null) {

                            val movieOriginal = movies[0]

                            movieOriginal.siteCode = siteCodeTemp
                            movieOriginal.siteName = site.siteName

                            val movie = MovieMapper.toMovie(movieOriginal)

                            runOnUiThread {
                                loadMovie(movie)
                            }

                        }
                    }
                } catch (ex: Exception) {
                }
            }
        }

    }

    // 开启后台计时器，每3秒保存一次播放进度
    private fun startProgressTimer(movieId: Long, siteCode: String) {
        // 计时器已存在，则先关闭
        progressTimer?.let {
            progressTimer?.cancel()
            progressTimer = null
        }

        thread {
            progressTimer = Timer()
            progressTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    watchHistory = watchHistory ?: watchHistoryDao.findByVodId(movieId, siteCode)
                    // 若watchHistory还是为null，则跳过此次进度保存
                    if (watchHistory != null && playerReady) {
                        watchHistory!!.seek = getCurrentPosition()
                        watchHistory!!.total = getDuration()
                        if (watchHistory!!.total - watchHistory!!.seek <= 3000) {
                            // 到最后3秒全部标志为完成
                            watchHistory!!.seek = watchHistory!!.total
                        }
                        watchHistory!!.time = Date().time
                        HistoryRepository.saveWatchHistory(watchHistoryDao, watchHistory!!)
                    }
                }
            }, 3000, 3000)
        }
    }

    // 播放器只能在主线程访问，计时器线程需阻塞等待结果
    fun getCurrentPosition(): Long {
        return runBlocking(Dispatchers.Main.immediate) {
            detailPlayer.getCurrentPositionWhenPlaying()
        }
    }

    fun getDuration(): Long {
        return runBlocking(Dispatchers.Main.immediate) {
            detailPlayer.getDuration()
        }
    }

    private fun playEpisode(position: Int, jump: Boolean = false) {
        if (position < episodes.size) {

            if(watchHistory != null){
                watchHistory?.let {
                    it.serial = position
                    it.serialName = episodes[position].title
                }

                HistoryRepository.saveWatchHistory(watchHistoryDao, watchHistory!!)
            }

            val url = episodes[position].url

            val downTask = AriaFileDownload.getInstance().getDownloadVideo(url)

            var usingCache = false
            if(downTask != null && downTask.status == 4) {
                usingCache = true
                // 已下载可使用，则替换给播放器
                episodes[position].url = downTask.redirectUrl
                ToastUtil.showWithGravity("正在使用离线下载资源为您播放", this, Gravity.TOP, 0)
            }

            if (!jump) {
                detailPlayer.setUp(
                    episodes,
                    !usingCache,
                    position
                )
                detailPlayer.getTitleTextView().setText(episodes[position].title)
                detailPlayer.startPlayLogic()
            }
            serialAdapter.notifyDataSetChanged()
            serialRecycler.scrollToPosition(position)
            currentSerial = position

            // 恢复原始地址
            episodes[position].url = url
        }
    }

    private fun bindMovieInfo(movie: Movie) {
        binding.coverLoading.visibility = View.GONE
        binding.detailStarTitle.moduleTitle.setText(getString(R.string.detail_star))
        detailPlayer.getTitleTextView().setText(movie.vodName)
        binding.detailMovieName.setText(movie.vodName)
        binding.detailMoviePlot.setText("${movie.vodArea}/${movie.typeName}/${movie.vodYear}/${movie.vodRemarks}")

        binding.detailStarText.setText(movie.vodActor)
        binding.siteName.setText(site.siteName)

        detailModel.area = movie.vodName.toString()

        binding.toGroup.setAllOnClickListener{
            this.onMovieInfoClicked(movie,it)
        }

        var lastHelpClickTime: Long = 0
        binding.helpBtn.setOnClickListener {

            val curClickTime: Long = System.currentTimeMillis()
            val clickRegionTime: Long = curClickTime - lastHelpClickTime
            lastHelpClickTime = System.currentTimeMillis()

            if(clickRegionTime < 1500){
                return@setOnClickListener
            }

            ToastUtil.showWithDuration("播放出现问题可以尝试切换资源",this, Toast.LENGTH_LONG)
        }

        var lastChangeClickTime: Long = 0
        binding.changeLayout.setOnClickListener{

            val curClickTime: Long = System.currentTimeMillis()
            val clickRegionTime: Long = curClickTime - lastChangeClickTime
            lastChangeClickTime = System.currentTimeMillis()

            if(clickRegionTime < 1500){
                return@setOnClickListener
            }

            showSearchSheet(movie.vodName!!)
        }
    }

    private fun onMovieInfoClicked(movie: Movie,view:View) {
        val infoSheet = BottomSheet()
        infoSheet.show(
                this,
                R.layout.bottom_detail_info
        ) {
            title(movie.vodName ?: "简介")
            setMovie(movie)
            withIconButton(IconButton(R.mipmap.icon_close)) {
                dismiss()
            }
            displayNegativeButton(false)
            displayPositiveButton(false)
            displayCloseButton(false)
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun parseSerials(movie: Movie): List<MovieUrlModel> {
        val serials: MutableList<MovieUrlModel> = ArrayList()

        if (movie.vodPlayUrl != null) {
            val s = movie.vodPlayUrl
            val partTotal = s!!.split("$$$").toTypedArray()
            var i = 0
            for (part in partTotal) {
                var j = 0
                if (part.contains("m3u8")) {
                    i++
                    if (part.contains("#")) {
                        val url = part.split("#").toTypedArray()
                        for (u in url) {
                            var uName = u
                            var sName = "HD"
                            j++
                            if (uName.contains("m3u8")) {
                                val nameAndUrl = u.split("$").toTypedArray()
                                if (nameAndUrl.size == 2) {
                                    sName = nameAndUrl[0]
                                    uName = nameAndUrl[1]
                                } else {
                                    uName = nameAndUrl[0]
                                }
                                serials.add(MovieUrlModel(sName, uName, j - 1))
                            }
                        }
                    } else {
                        val url = part.split("$").toTypedArray()

                        // Without a "$" the part is the url alone, named "HD" as in a "#" list.
                        serials.add(if (url.size > 1) MovieUrlModel(url[0], url[1], i - 1) else MovieUrlModel("HD", url[0], i - 1))
                    }
                }
            }

            val layoutManager = LinearLayoutManager(this)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            serialRecycler.layoutManager = layoutManager
            serialAdapter = object : BaseQuickAdapter<MovieUrlModel, BaseViewHolder>(
                R.layout.item_detail_serial,
                serials
            ) {
                override fun convert(holder: BaseViewHolder, item: MovieUrlModel) {
                    holder.setText(R.id.serial_num, item.name)
                    if (currentSerial == holder.absoluteAdapterPosition) {
                        holder.setTextColorRes(R.id.serial_num, R.color.colorAccent)
                        holder.setVisible(R.id.serial_playing, true)
                    } else {
                        holder.setTextColorRes(R.id.serial_num, R.color.black)
                        holder.setVisible(R.id.serial_playing, false)
                    }
                }

            }
            serialAdapter.setOnItemClickListener { adapter, view, position ->
                onSerialClicked(adapter, view, position)
            }
            serialRecycler.adapter = serialAdapter
            binding.detailSeriesLayout.visibility = View.VISIBLE
        }

        val episodes: MutableList<GSYVideoModel> = ArrayList()
        for (s in serials) {
            episodes.add(GSYVideoModel(s.url, movie.vodName + " " + s.name))
        }
        this.episodes = episodes

        this.serials = serials

        return serials
    }

    private fun onSerialClicked(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        if (position != currentSerial) {
            isManualSwitch = true
            playEpisode(position)
        }
    }


    fun showDownloadSheet(title:String?,movie:Movie){
        detailPlayer.currentPlayer.onVideoPause()
        val downloadSheet = DownloadSheet()
        downloadSheet.show(
                this,
                R.layout.sheet_download,
                serials,
                currentSerial
        ) {
            title(title ?: "下载")
            withIconButton(IconButton(R.mipmap.icon_close)) {
                dismiss()
            }
            onClose {
                detailPlayer.currentPlayer.onVideoResume()
            }
            setClickListener {
                AriaFileDownload.downloadVideo(VideoDownloadEntity(it.url, movie.vodName + " " + it.name, Gson().toJson(it)))
            }
            setMovie(movie)
            displayNegativeButton(false)
            displayPositiveButton(false)
            displayCloseButton(false)
            cancelableOutside(false)
        }
    }


    fun showSerialSheet(title:String?){
        val serialSheet = BottomSheet()
        serialSheet.show(
                this,
                R.layout.sheet_bottom,
                serials,
                currentSerial
        ) {
            title(title ?: "选集")
            withIconButton(IconButton(R.mipmap.icon_close)) {
                dismiss()
            }
            onSelection {
                playEpisode(it)
            }
            displayNegativeButton(false)
            displayPositiveButton(false)
            displayCloseButton(false)
        }
    }

    fun showSearchSheet(title: String){
        SearchAllSheet().show(this,title,site.siteCode) {
            title("全网搜> "+title)
            withIconButton(IconButton(R.mipmap.icon_close)) {
                dismiss()
            }
            onSelection {
                if(watchHistory != null){
                    initialUrl = null
                    playerReady = false
                    detailPlayer.currentPlayer.release()
                    GSYVideoManager.releaseAllVideos()
                    site = VideoApplication.sites[it.channelCode]!!
                    HistoryRepository.updateWatchHistory(watchHistoryDao, watchHistory!!)
                    dismiss()
                    loadMovie(it)
                }
            }

            displayNegativeButton(false)
            displayPositiveButton(false)
            displayCloseButton(false)
            cancelableOutside(false)

            setFinishOnTouchOutside(false)
        }
    }

    private fun onLockClicked(view: View, lock: Boolean) {
        orientationUtils.setEnable(!lock)
    }

    private fun onPlayNextClicked(view: View) {
        if (currentSerial < episodes.size - 1) {
            playEpisode(currentSerial + 1, detailPlayer.currentPlayer.isIfCurrentIsFullscreen)
        }
    }

    private fun showNativeAd(nativeAd: NativeAd) {
        binding.adTemplate.visibility = View.VISIBLE
        val styles = NativeTemplateStyle.Builder().withMainBackgroundColor(ColorDrawable()).build()
        val template = binding.adTemplate
        template.setStyles(styles)
        template.setNativeAd(nativeAd)
    }

    private fun loadAds() {
        val builder: AdLoader.Builder = AdLoader.Builder(this, AdIds.nativeAdId())
        builder.forNativeAd { nativeAd ->
            showNativeAd(nativeAd)
        }

        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            }
        }).build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    override fun onBackPressed() {
        detailPlayer.setVideoAllCallBack(null)
        GSYVideoManager.releaseAllVideos()
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (playerReady && !isPaused) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        if (playerReady) {
            detailPlayer.release()
            GSYVideoManager.releaseAllVideos()
        }
        orientationUtils.releaseListener()

        progressTimer?.let {
            progressTimer?.cancel()
            progressTimer = null
        }
    }

    override fun onPause() {
        detailPlayer.onVideoPause()
        super.onPause()
        isPaused = true
    }


    override fun onResume() {
        detailPlayer.onVideoResume(false)
        super.onResume()
        isPaused = false
    }

}
