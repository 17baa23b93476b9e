package com.pellavia.comm.utils

import java.io.Serializable

/** 分享的标题和链接 */
class ShareEntity(val mTitle: String? = null, val mPlatLink: String? = null) : Serializable
