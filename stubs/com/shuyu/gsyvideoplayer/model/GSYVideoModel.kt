// Stands in for GSYVideoPlayer's GSYVideoModel (one episode: url and title) and VideoOptionModel (one player option)
package com.shuyu.gsyvideoplayer.model

class GSYVideoModel(var url: String, var title: String)

class VideoOptionModel(val category: Int, val name: String, val valueString: String)
