/*
 * Plain data holders for news details, comments, specials, posters, atlases, the vertical video
 * page, header accounts, leaders and resume lines. Every constructor parameter has a default, so
 * each type can be built with no arguments. Nearly all fields are nullable, so callers fall back
 * with orEmpty or ?: as the screens below do. HeaderEntity alone is Serializable and has a mutable
 * field: it travels as a route extra under "DATA", and isFollow is rewritten in place after a
 * follow request returns.
 */
package com.pellavia.www.company.wanan.news.entity

import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.utils.ShareEntity
import java.io.Serializable

/** 新闻详情：content 为正文 HTML，视频新闻有 videoUrl */
class NewsDetailsEntity(
    val contentid: Int? = null,
    val channelId: Int? = null,
    val title: String? = null,
    val author: String? = null,
    val publishTime: Long? = null,
    val views: String? = null,
    val content: String? = null,
    val videoUrl: String? = null,
    val titlePics: List<String>? = null,
    val commentCount: Int? = null,
    val diggCount: Int? = null,
    val isCollect: Boolean = false,
    val shareEntity: ShareEntity? = null,
)

/** 评论，parentId 不为 0 时是回复 */
class CommentEntity(
    val id: Int? = null,
    val parentId: Int? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val content: String? = null,
    val addTime: Long? = null,
)

/** 专题：分类与当前页的新闻 */
class SpecialEntity(
    val id: Int? = null,
    val title: String? = null,
    val banner: String? = null,
    val intro: String? = null,
    val classify: List<SpecialClassify>? = null,
    val list: List<NewsEntity>? = null,
)

class SpecialClassify(val id: Int? = null, val name: String? = null)

/** 海报 */
class PosterEntity(val id: Int? = null, val title: String? = null, val image: String? = null, val addTime: Long? = null)

/** 图集 */
class AtlasEntity(val contentid: Int? = null, val title: String? = null, val gallery: List<Gallery>? = null, val shareEntity: ShareEntity? = null)

/**
 * One atlas picture; AtlasActivity puts desc, or an empty text when it is null, into its caption
 * line.
 */
class Gallery(val imageURL: String? = null, val desc: String? = null)

/** 竖屏视频页：接着播放的视频 */
class VideoPageEntity(val list: List<NewsEntity>? = null)

/** 党端号（路由参数）：url 是二维码的内容 */
class HeaderEntity(
    val id: Int? = null,
    val name: String? = null,
    val pic: String? = null,
    val intro: String? = null,
    val url: String? = null,
    var isFollow: Boolean = false,
) : Serializable

/** 领导：姓名、职务与简历 */
class LeaderEntity(val id: Int? = null, val name: String? = null, val job: String? = null, val pic: String? = null)

/** 简历的一条：时间与经历 */
class LeaderResumeEntity(val time: String? = null, val content: String? = null)
