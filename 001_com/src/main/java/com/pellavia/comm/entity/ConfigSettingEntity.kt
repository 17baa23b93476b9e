package com.pellavia.comm.entity

/**
 * 应用配置，来自 assets/config/config.json
 */
class ConfigSettingEntity(
    val is_no_login_tips: Boolean? = false,
    val no_login_tips: String? = null,
    val isNewsTopIcon: Boolean = false,
    val news_top_icon_name: String? = null,
    val report: ReportEntity? = null,
)

/** 举报理由：新闻与评论 */
class ReportEntity(val news: List<String>? = null, val comments: List<String>? = null)
