package com.teldefen.video.app.logic.model

import androidx.room.ColumnInfo
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.teldefen.video.VideoApplication
import java.io.Serializable
import java.util.Date

/**
 * itemType defaults to 1, the same value as type_movie, so a Movie built without arguments is a
 * movie row and an ad row must pass type_ad explicitly. Each new instance reads the current site to
 * fill channelCode at construction time. Because the class is Serializable, every field type must
 * stay serializable, and Java deserialization restores channelCode from the stream instead of
 * rereading the site config.
 */
class Movie(override val itemType:Int=1):Serializable,MultiItemEntity{

    /**
     * These are the allowed itemType values, and type_movie must stay equal to the constructor
     * default.
     */
    companion object{
        const val type_movie:Int = 1
        const val type_ad:Int = 2
    }


    /** 通道编码 */
    var channelCode:String? = VideoApplication.currentSite.siteCode
    var channelId:Long? = null
    var groupId:Long? = null
    /**
     * When Room reads this class, vodId maps to the column vod_id, while the other properties keep
     * their own names as column names.
     */
    @ColumnInfo(name = "vod_id")
    var vodId: Long? = null
    var typeId: Long? = null
    var typeIdP: Long? = null
    /** 视频标题 */
    var vodName: String? = null

    var typeName: String? = null
    /** 别名 */
    var vodSub: String? = null
    /** 英文名 */
    var vodEn: String? = null
    var vodStatus: Long? = null
    var vodLetter: String? = null
    var vodColor: String? = null
    /** 主演 */
    var vodActor: String? = null
    /** 导演 */
    var vodDirector: String? = null
    /** 编剧 */
    var vodWriter: String? = null
    var vodBehind: String? = null
    /** 视频备注 */
    var vodRemarks: String? = null
    /** 豆瓣 id */
    var vodDoubanId: Long? = null
    /** 豆瓣评分 */
    var vodDoubanScore: String? = null
    /** 地区 */
    var vodArea: String? = null
    /** 语言 */
    var vodLang: String? = null
    /** 上映年份 */
    var vodYear: String? = null
    /** 版权 */
    var vodCopyright: Int? = null
    var vodState: String? = null
    /** 入库时间 */
    var vodTimeAdd: Date? = null
    var vodTimeHits: Long? = null
    var vodTimeMake: Long? = null
    var vodTime: String? = null
    /** 连载状态 */
    var vodIsend: Int? = null
    var vodPlot: Long? = null
    var vodPlotName: String? = null
    var vodPlotDetail: String? = null

    var vodTag: String? = null
    var vodClass: String? = null
    /** 海报 */
    var vodPic: String? = null
    /** 缩略图 */
    var vodPicThumb: String? = null
    var vodPicSlide: String? = null
    var vodPicScreenshot: String? = null
    var vodJumpurl: String? = null
    var vodTv: String? = null
    /** 星期 */
    var vodWeekday: String? = null
    var vodSerial: String? = null
    /** 播放url */
    var vodPlayUrl: String? = null
    var vodPlayNote: String? = null
    /** 播放来源 */
    var vodPlayFrom: String? = null
    var vodPlayServer: String? = null
    var vodDownFrom: String? = null
    var vodDownServer: String? = null
    var vodDownNote: String? = null
    var vodDownUrl: String? = null
    var vodHits: Long? = null
    var vodHitsDay: Long? = null
    var vodHitsWeek: Long? = null
    var vodHitsMonth: Long? = null
    var vodDuration: String? = null
    var vodUp: Long? = null
    var vodDown: Long? = null
    /** 平均评分 */
    var vodScore: String? = null
    var vodScoreAll: Long? = null
    var vodScoreNum: Long? = null
    var vodTpl: String? = null
    var vodTplPlay: String? = null
    var vodTplDown: String? = null
    var vodPwdDownUrl: String? = null
    var vodLevel: Long? = null
    var vodPoints: Long? = null
    var vodPointsPlay: Long? = null
    var vodPointsDown: Long? = null
    /** 试看时长 */
    var vodTrysee: Long? = null
    var vodVersion: String? = null
    var vodLock: Long? = null
    var vodTotal: Long? = null
    var vodPwd: String? = null
    var vodPwdUrl: String? = null
    var vodPwdPlay: String? = null
    var vodPwdPlayUrl: String? = null
    var vodPwdDown: String? = null
    var vodBlurb: String? = null
    var vodContent: String? = null
    var vodPubdate: String? = null
    var vodReurl: String? = null
    /** 相关视频 */
    var vodRelVod: String? = null
    /** 相关文章 */
    var vodRelArt: String? = null
    /** 作者 */
    var vodAuthor: String? = null
}
