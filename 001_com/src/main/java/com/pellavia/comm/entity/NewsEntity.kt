package com.pellavia.comm.entity

import com.pellavia.comm.utils.ShareEntity
import java.io.Serializable

/**
 * 新闻；showType 决定列表中的样式
 */
class NewsEntity(
    val contentid: Int? = null,
    val channelId: Int? = null,
    val showType: Int? = null,
    val title: String? = null,
    val titlePics: List<String>? = null,
    val tips: List<TagEntity>? = null,
    val tagTitle: List<TagEntity>? = null,
    val imgTip: ImgTip? = null,
    val views: String? = null,
    val topicList: List<NewsEntity>? = null,
    val subNav: List<NewsCategoryEntity>? = null,
    val allmedia: MutableList<NewsMediaEntity>? = null,
    val falshList: List<NewsEntity>? = null,
    val picNum: Int? = null,
    val videoUrl: String? = null,
    val author: String? = null,
    /** 发布时间，秒 */
    val publishTime: Long? = null,
    val commentCount: Int? = null,
    /** 赞数 */
    val diggCount: Int? = null,
    val shareEntity: ShareEntity? = null,
    /** 专题新闻的专题 */
    val topicId: Int? = null,
    /** 外链或直播的网址 */
    val url: String? = null,
) : Serializable

/** 新闻上的角标图片 */
class ImgTip(val titleImage: String? = null) : Serializable

/** 新闻里的栏目入口 */
class NewsCategoryEntity(val icon: String? = null, val title: String? = null, val contentid: Int? = null) : Serializable

/** 新闻里的媒体号 */
class NewsMediaEntity(val icon: String? = null, val title: String? = null, val contentid: Int? = null) : Serializable
