package com.pellavia.www.company.wanan.media.entity

import com.pellavia.comm.utils.ShareEntity

/** 电视频道 */
class MediaTvEntity(val live_name: String? = null, val live_url: String? = null, var isSelect: Boolean = false)

/** 广播频道或媒体号 */
class MediaListEntity(val id: Int? = null, val name: String? = null, val logo: String? = null, val url: String? = null, var isSelect: Boolean = false)

/** 报纸的一个版面及其文章 */
class PaperCatalogEntity(val news_name: String? = null, val newstitle: List<NewsTitle>? = null)

class NewsTitle(val contentid: Int? = null, val paper_id: Int? = null, val news_title: String? = null)

/** 报纸文章：result 为正文 HTML */
class PaperDetailsEntity(val result: String? = null, val share: ShareEntity? = null)
