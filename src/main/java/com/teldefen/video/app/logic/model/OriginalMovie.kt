/*
 * Holds one video record decoded from the site API's list JSON, with each property filled from the
 * snake_case key named in its @SerializedName. Every property is nullable and starts as null, so
 * the class has a no-argument constructor and any key absent from the JSON simply leaves its
 * property null instead of failing the decode. Counters, ids and flags are typed Long or Int,
 * while scores, dates, the year and the play and download fields are kept as String text exactly
 * as the API sends them.
 */
package com.teldefen.video.app.logic.model

import com.google.gson.annotations.SerializedName

/**
 * One item of the site API's list. siteCode and siteName are not in the JSON; the caller sets them.
 */
class OriginalMovie {
    /**
     * Null when the response carries no vod_id; no default is supplied.
     */
    @SerializedName("vod_id")
    var vodId: Long? = null
    @SerializedName("group_id")
    var groupId: Long? = null
    @SerializedName("type_id")
    var typeId: Long? = null
    /**
     * Filled from type_id_1, not from a key matching its own name, so renaming the property leaves
     * the JSON mapping unchanged.
     */
    @SerializedName("type_id_1")
    var typeIdP: Long? = null
    @SerializedName("type_name")
    var typeName: String? = null
    @SerializedName("vod_actor")
    var vodActor: String? = null
    @SerializedName("vod_area")
    var vodArea: String? = null
    @SerializedName("vod_author")
    var vodAuthor: String? = null
    @SerializedName("vod_behind")
    var vodBehind: String? = null
    @SerializedName("vod_blurb")
    var vodBlurb: String? = null
    @SerializedName("vod_class")
    var vodClass: String? = null
    @SerializedName("vod_color")
    var vodColor: String? = null
    @SerializedName("vod_content")
    var vodContent: String? = null
    /**
     * Int rather than Long, like vodIsend; a number outside the Int range makes Gson reject the
     * whole response with a JsonSyntaxException.
     */
    @SerializedName("vod_copyright")
    var vodCopyright: Int? = null
    @SerializedName("vod_director")
    var vodDirector: String? = null
    @SerializedName("vod_douban_id")
    var vodDoubanId: Long? = null
    /**
     * Text even though the Douban id above is a Long, so a fractional score is kept as sent; Gson
     * also turns a bare JSON number into its string form here.
     */
    @SerializedName("vod_douban_score")
    var vodDoubanScore: String? = null
    @SerializedName("vod_down")
    var vodDown: Long? = null
    @SerializedName("vod_down_from")
    var vodDownFrom: String? = null
    @SerializedName("vod_down_note")
    var vodDownNote: String? = null
    @SerializedName("vod_down_server")
    var vodDownServer: String? = null
    @SerializedName("vod_down_url")
    var vodDownUrl: String? = null
    @SerializedName("vod_duration")
    var vodDuration: String? = null
    @SerializedName("vod_en")
    var vodEn: String? = null
    @SerializedName("vod_hits")
    var vodHits: Long? = null
    @SerializedName("vod_hits_day")
    var vodHitsDay: Long? = null
    @SerializedName("vod_hits_month")
    var vodHitsMonth: Long? = null
    @SerializedName("vod_hits_week")
    var vodHitsWeek: Long? = null
    @SerializedName("vod_isend")
    var vodIsend: Int? = null
    @SerializedName("vod_jumpurl")
    var vodJumpurl: String? = null
    @SerializedName("vod_lang")
    var vodLang: String? = null
    @SerializedName("vod_letter")
    var vodLetter: String? = null
    @SerializedName("vod_level")
    var vodLevel: Long? = null
    @SerializedName("vod_lock")
    var vodLock: Long? = null
    @SerializedName("vod_name")
    var vodName: String? = null
    @SerializedName("vod_pic")
    var vodPic: String? = null
    @SerializedName("vod_pic_screenshot")
    var vodPicScreenshot: String? = null
    @SerializedName("vod_pic_slide")
    var vodPicSlide: String? = null
    @SerializedName("vod_pic_thumb")
    var vodPicThumb: String? = null
    @SerializedName("vod_play_from")
    var vodPlayFrom: String? = null
    @SerializedName("vod_play_note")
    var vodPlayNote: String? = null
    @SerializedName("vod_play_server")
    var vodPlayServer: String? = null
    @SerializedName("vod_play_url")
    var vodPlayUrl: String? = null
    /**
     * Numeric, while vodPlotDetail and vodPlotName below are text.
     */
    @SerializedName("vod_plot")
    var vodPlot: Long? = null
    @SerializedName("vod_plot_detail")
    var vodPlotDetail: String? = null
    @SerializedName("vod_plot_name")
    var vodPlotName: String? = null
    @SerializedName("vod_points")
    var vodPoints: Long? = null
    @SerializedName("vod_points_down")
    var vodPointsDown: Long? = null
    @SerializedName("vod_points_play")
    var vodPointsPlay: Long? = null
    @SerializedName("vod_pubdate")
    var vodPubdate: String? = null
    @SerializedName("vod_pwd")
    var vodPwd: String? = null
    @SerializedName("vod_pwd_down")
    var vodPwdDown: String? = null
    @SerializedName("vod_pwd_down_url")
    var vodPwdDownUrl: String? = null
    @SerializedName("vod_pwd_play")
    var vodPwdPlay: String? = null
    @SerializedName("vod_pwd_play_url")
    var vodPwdPlayUrl: String? = null
    @SerializedName("vod_pwd_url")
    var vodPwdUrl: String? = null
    @SerializedName("vod_rel_art")
    var vodRelArt: String? = null
    @SerializedName("vod_rel_vod")
    var vodRelVod: String? = null
    @SerializedName("vod_remarks")
    var vodRemarks: String? = null
    @SerializedName("vod_reurl")
    var vodReurl: String? = null
    /**
     * The score is text, but its total and count below are Long.
     */
    @SerializedName("vod_score")
    var vodScore: String? = null
    @SerializedName("vod_score_all")
    var vodScoreAll: Long? = null
    @SerializedName("vod_score_num")
    var vodScoreNum: Long? = null
    @SerializedName("vod_serial")
    var vodSerial: String? = null
    @SerializedName("vod_state")
    var vodState: String? = null
    @SerializedName("vod_status")
    var vodStatus: Long? = null
    @SerializedName("vod_sub")
    var vodSub: String? = null
    @SerializedName("vod_tag")
    var vodTag: String? = null
    /**
     * Kept as text, while the two vod_time_* fields below are Long numbers.
     */
    @SerializedName("vod_time")
    var vodTime: String? = null
    @SerializedName("vod_time_hits")
    var vodTimeHits: Long? = null
    @SerializedName("vod_time_make")
    var vodTimeMake: Long? = null
    @SerializedName("vod_total")
    var vodTotal: Long? = null
    @SerializedName("vod_tpl")
    var vodTpl: String? = null
    @SerializedName("vod_tpl_down")
    var vodTplDown: String? = null
    @SerializedName("vod_tpl_play")
    var vodTplPlay: String? = null
    @SerializedName("vod_trysee")
    var vodTrysee: Long? = null
    @SerializedName("vod_tv")
    var vodTv: String? = null
    @SerializedName("vod_up")
    var vodUp: Long? = null
    @SerializedName("vod_version")
    var vodVersion: String? = null
    @SerializedName("vod_weekday")
    var vodWeekday: String? = null
    @SerializedName("vod_writer")
    var vodWriter: String? = null
    /**
     * The year is text too, so comparing or sorting by it works on strings, not numbers.
     */
    @SerializedName("vod_year")
    var vodYear: String? = null
    var siteCode: String? = null
    var siteName: String? = null
}
