package com.pellavia.comm.utils

import java.io.Serializable

/**
 * 推送的内容：type 1 新闻，2 视频，3 图集，5 网页（url）
 */
class PushEntity(val contentid: Int? = null, val channelId: Int? = null, val type: Int? = null, val url: String? = null) : Serializable
