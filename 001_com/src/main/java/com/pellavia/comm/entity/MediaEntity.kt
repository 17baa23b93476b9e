package com.pellavia.comm.entity

/** 融媒菜单项：type 决定打开电视、广播、报纸、媒体号列表或网页 */
class MediaEntity(val id: Int? = null, val name: String? = null, val pic: String? = null, val type: Int? = null, val channelId: Int? = null, val url: String? = null)
