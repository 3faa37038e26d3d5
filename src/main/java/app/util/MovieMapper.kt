/*
 * Builds a new Movie from an OriginalMovie by assigning each listed property one to one. The only
 * property whose name changes is siteCode, which lands in channelCode. The mapper holds no state,
 * so calls are independent of each other.
 */
package app.util

import com.teldefen.video.app.logic.model.Movie
import com.teldefen.video.app.logic.model.OriginalMovie

object MovieMapper {
    /**
     * Reads originalMovie without changing it and returns a fresh Movie on every call.
     */
    fun toMovie(originalMovie: OriginalMovie): Movie {
        // Starts from a default-constructed Movie, so any Movie property not assigned below keeps
        // the default that Movie declares.
        val movie = Movie()
        movie.vodId = originalMovie.vodId
        // The site code is stored under channelCode, so code reading the mapped Movie must look
        // there rather than for a siteCode field.
        movie.channelCode = originalMovie.siteCode
        movie.groupId = originalMovie.groupId
        movie.typeId = originalMovie.typeId
        movie.typeIdP = originalMovie.typeIdP
        movie.typeName = originalMovie.typeName
        movie.vodActor = originalMovie.vodActor
        movie.vodArea = originalMovie.vodArea
        movie.vodAuthor = originalMovie.vodAuthor
        movie.vodBehind = originalMovie.vodBehind
        movie.vodBlurb = originalMovie.vodBlurb
        movie.vodClass = originalMovie.vodClass
        movie.vodColor = originalMovie.vodColor
        movie.vodContent = originalMovie.vodContent
        movie.vodCopyright = originalMovie.vodCopyright
        movie.vodDirector = originalMovie.vodDirector
        movie.vodDoubanId = originalMovie.vodDoubanId
        movie.vodDoubanScore = originalMovie.vodDoubanScore
        movie.vodDown = originalMovie.vodDown
        movie.vodDownFrom = originalMovie.vodDownFrom
        movie.vodDownNote = originalMovie.vodDownNote
        movie.vodDownServer = originalMovie.vodDownServer
        movie.vodDownUrl = originalMovie.vodDownUrl
        movie.vodDuration = originalMovie.vodDuration
        movie.vodEn = originalMovie.vodEn
        movie.vodHits = originalMovie.vodHits
        movie.vodHitsDay = originalMovie.vodHitsDay
        movie.vodHitsMonth = originalMovie.vodHitsMonth
        movie.vodHitsWeek = originalMovie.vodHitsWeek
        movie.vodIsend = originalMovie.vodIsend
        movie.vodJumpurl = originalMovie.vodJumpurl
        movie.vodLang = originalMovie.vodLang
        movie.vodLetter = originalMovie.vodLetter
        movie.vodLevel = originalMovie.vodLevel
        movie.vodLock = originalMovie.vodLock
        // When a property is added to both models, it needs its own line in this list; otherwise
        // the mapped Movie silently keeps the default value.
        movie.vodName = originalMovie.vodName
        movie.vodPic = originalMovie.vodPic
        movie.vodPicScreenshot = originalMovie.vodPicScreenshot
        movie.vodPicSlide = originalMovie.vodPicSlide
        movie.vodPicThumb = originalMovie.vodPicThumb
        movie.vodPlayFrom = originalMovie.vodPlayFrom
        movie.vodPlayNote = originalMovie.vodPlayNote
        movie.vodPlayServer = originalMovie.vodPlayServer
        movie.vodPlayUrl = originalMovie.vodPlayUrl
        movie.vodPlot = originalMovie.vodPlot
        movie.vodPlotDetail = originalMovie.vodPlotDetail
        movie.vodPlotName = originalMovie.vodPlotName
        movie.vodPoints = originalMovie.vodPoints
        movie.vodPointsDown = originalMovie.vodPointsDown
        movie.vodPointsPlay = originalMovie.vodPointsPlay
        movie.vodPubdate = originalMovie.vodPubdate
        movie.vodPwd = originalMovie.vodPwd
        movie.vodPwdDown = originalMovie.vodPwdDown
        movie.vodPwdDownUrl = originalMovie.vodPwdDownUrl
        movie.vodPwdPlay = originalMovie.vodPwdPlay
        movie.vodPwdPlayUrl = originalMovie.vodPwdPlayUrl
        movie.vodPwdUrl = originalMovie.vodPwdUrl
        movie.vodRelArt = originalMovie.vodRelArt
        movie.vodRelVod = originalMovie.vodRelVod
        movie.vodRemarks = originalMovie.vodRemarks
        movie.vodReurl = originalMovie.vodReurl
        movie.vodScore = originalMovie.vodScore
        movie.vodScoreAll = originalMovie.vodScoreAll
        movie.vodScoreNum = originalMovie.vodScoreNum
        movie.vodSerial = originalMovie.vodSerial
        movie.vodState = originalMovie.vodState
        movie.vodStatus = originalMovie.vodStatus
        movie.vodSub = originalMovie.vodSub
        movie.vodTag = originalMovie.vodTag
        movie.vodTime = originalMovie.vodTime
        movie.vodTimeHits = originalMovie.vodTimeHits
        movie.vodTimeMake = originalMovie.vodTimeMake
        movie.vodTotal = originalMovie.vodTotal
        movie.vodTpl = originalMovie.vodTpl
        movie.vodTplDown = originalMovie.vodTplDown
        movie.vodTplPlay = originalMovie.vodTplPlay
        movie.vodTrysee = originalMovie.vodTrysee
        movie.vodTv = originalMovie.vodTv
        movie.vodUp = originalMovie.vodUp
        movie.vodVersion = originalMovie.vodVersion
        movie.vodWeekday = originalMovie.vodWeekday
        movie.vodWriter = originalMovie.vodWriter
        movie.vodYear = originalMovie.vodYear
        return movie
    }
}
