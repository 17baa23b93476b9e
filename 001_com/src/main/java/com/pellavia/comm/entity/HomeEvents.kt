package com.pellavia.comm.entity

/** 新闻列表是否滚到顶部（事件 newsListTopChange），modelId 为菜单 id */
class NewsTopEntity(val modelId: String? = null, val isTop: Boolean = false)

/** 视频播放统计（事件 VIDEO_PLAY、VIDEO_COMPLETE） */
class VideoStatistics(val contentid: Int? = null, val channelId: Int? = null)
