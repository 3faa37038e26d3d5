/*
 * A single lazily made instance wraps Aria. register initialises Aria and subscribes the instance
 * to task events, and downloadVideo starts or resumes a task by URL. The query methods read Aria's
 * stored entities. toEntity turns every event and query result into a VideoDownloadEntity, mapping
 * Aria's state to the app's status codes. Events are pushed to the shared downloadCallback
 * LiveData.
 */
package com.teldefen.m3u8downloader

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.AriaManager
import com.arialyy.aria.core.download.DownloadEntity
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.download.m3u8.M3U8VodOption
import com.arialyy.aria.core.inf.IEntity
import com.arialyy.aria.core.task.DownloadTask
import com.teldefen.m3u8downloader.entity.VideoDownloadEntity
import com.teldefen.m3u8downloader.utils.Utils
import java.io.File
import java.util.UUID

/**
 * Downloads through Aria. This object is Aria's listener itself (DownloadTaskListener), so no
 * annotation processor is needed; every task event is posted to downloadCallback.
 */
class AriaFileDownload private constructor() : DownloadTaskListener {

    companion object {
        /**
         * One instance is made, on the first call to getInstance or downloadVideo.
         */
        private val downloader by lazy { AriaFileDownload() }
        /**
         * It is private so only post writes to it; observers read it through downloadCallback.
         */
        private val callback = MutableLiveData<VideoDownloadEntity>()
        val downloadCallback: LiveData<VideoDownloadEntity> = callback

        @JvmStatic
        fun getInstance(): AriaFileDownload = downloader

        /** Starts entity.originalUrl, or resumes its task if one exists. */
        @JvmStatic
        fun downloadVideo(entity: VideoDownloadEntity) = downloader.start(entity)

        private fun isM3u8(url: String) = url.contains(".m3u8")

        private fun vodOption() = M3U8VodOption().setUseDefConvert(true).merge(true)

        // Aria state -> the app's status codes
        private fun status(state: Int) = when (state) {
            IEntity.STATE_WAIT -> 0
            IEntity.STATE_PRE, IEntity.STATE_POST_PRE -> 1
            IEntity.STATE_RUNNING -> 2
            IEntity.STATE_STOP -> 3
            IEntity.STATE_COMPLETE -> 4
            IEntity.STATE_FAIL -> 5
            else -> -1
        }

        /**
         * status defaults to the mapped Aria state, but post passes the code of the event it
         * reports instead. A status of 4 forces the progress to 100 whatever percent Aria holds.
         * The speed is formatted, so 1536 becomes "1.5KB", and redirectUrl gets the local file
         * path.
         */
        private fun toEntity(e: DownloadEntity, status: Int = status(e.state)) =
            VideoDownloadEntity(e.url, e.fileName, e.str).apply {
                taskId = e.id
                this.status = status
                currentProgress = if (status == 4) 100f else e.percent.toFloat()
                currentSize = e.currentProgress
                currentSpeed = Utils.formatFileSize(e.speed)
                redirectUrl = e.filePath
            }
    }

    private var registered = false

    /**
     * Together with the registered flag, the lock lets only the first call do anything; later
     * calls return at once, even with a different owner.
     */
    @Synchronized
    fun register(owner: Any) {
        if (registered) return
        // Aria.init runs only when the owner is a Context, and it uses the application context.
        if (owner is Context) Aria.init(owner.applicationContext)
        Aria.download(this).register()
        registered = true
    }

    /**
     * An existing record for the URL is resumed instead of being created again. A completed record
     * is left alone. Otherwise a new task is created.
     */
    private fun start(entity: VideoDownloadEntity) {
        val url = entity.originalUrl
        val old = Aria.download(this).getFirstDownloadEntity(url)
        if (old != null) {
            // The task is already complete, so nothing is started and no event is posted.
            if (old.state == IEntity.STATE_COMPLETE) return
            val target = task(old.id)
            // For an m3u8 task, the VOD option is passed again when it resumes.
            if (isM3u8(url)) target.m3u8VodOption(vodOption()).ignoreCheckPermissions().resume() else target.resume()
            return
        }
        val app = AriaManager.getInstance().app
        // getExternalFilesDir gives null when external storage is unavailable; in that case the
        // internal files directory is used.
        val dir = File(app.getExternalFilesDir(null) ?: app.filesDir, "download")
        dir.mkdirs()
        // The file name is a name-based UUID of the URL bytes, so the same URL always maps to the
        // same file. m3u8 output gets .ts and everything else gets .mp4.
        val file = File(dir, UUID.nameUUIDFromBytes(url.toByteArray()).toString() + if (isM3u8(url)) ".ts" else ".mp4")
        val target = Aria.download(this).load(url)
            .setFilePath(file.absolutePath)
            .setExtendField(entity.extendField)
            .ignoreFilePathOccupy()
            .ignoreCheckPermissions()
        if (isM3u8(url)) target.m3u8VodOption(vodOption())
        target.create()
    }

    // Aria would ask for WRITE_EXTERNAL_STORAGE, which the app's own folder does not need
    private fun task(taskId: Long) = Aria.download(this).load(taskId).ignoreCheckPermissions()

    /**
     * A null entity is ignored. The task is found by taskId, so the entity needs the id that
     * toEntity fills in.
     */
    fun stopTask(entity: VideoDownloadEntity?) {
        if (entity != null) task(entity.taskId).stop()
    }

    /** Removes the task, its record and its file. */
    fun cancelTask(entity: VideoDownloadEntity?) {
        if (entity != null) task(entity.taskId).cancel(true)
    }

    /**
     * A null URL, or a URL with no record, gives null. Only the first record for the URL is read.
     */
    fun getDownloadVideo(url: String?): VideoDownloadEntity? {
        if (url == null) return null
        return Aria.download(this).getFirstDownloadEntity(url)?.let { toEntity(it) }
    }

    /**
     * The extend field is stored as the entity's str, the same value toEntity passes as
     * extendField.
     */
    fun getExtendField(taskId: Long): String? = Aria.download(this).getDownloadEntity(taskId)?.str

    /**
     * A null list from Aria becomes an empty list.
     */
    fun selectCompleteHistoryList(): List<VideoDownloadEntity> =
        Aria.download(this).allCompleteTask.orEmpty().map { toEntity(it) }

    fun selectDownloadingHistoryList(): List<VideoDownloadEntity> =
        Aria.download(this).allNotCompleteTask.orEmpty().map { toEntity(it) }

    /**
     * On the main thread the value is set at once. From other threads postValue is used, and
     * LiveData delivers only the last of several values posted before the main thread runs.
     */
    private fun post(task: DownloadTask, status: Int) {
        val entity = toEntity(task.downloadEntity, status)
        if (Looper.myLooper() == Looper.getMainLooper()) callback.value = entity else callback.postValue(entity)
    }

    override fun onWait(task: DownloadTask) = post(task, 0)

    override fun onPre(task: DownloadTask) = post(task, 1)

    /**
     * onPre and onTaskPre both report 1, as status() does for STATE_PRE and STATE_POST_PRE.
     */
    override fun onTaskPre(task: DownloadTask) = post(task, 1)

    override fun onTaskResume(task: DownloadTask) = post(task, 2)

    override fun onTaskStart(task: DownloadTask) = post(task, 2)

    override fun onTaskStop(task: DownloadTask) = post(task, 3)

    /**
     * Cancel reports -1, the same code status() gives for an unknown state.
     */
    override fun onTaskCancel(task: DownloadTask) = post(task, -1)

    override fun onTaskFail(task: DownloadTask, e: Exception?) = post(task, 5)

    override fun onTaskComplete(task: DownloadTask) = post(task, 4)

    override fun onTaskRunning(task: DownloadTask) = post(task, 2)

    /**
     * This event is not reported to downloadCallback.
     */
    override fun onNoSupportBreakPoint(task: DownloadTask) {}
}
