package com.pellavia.comm.entity

/**
 * 首页底部菜单项，来自 assets/config/main.json；图标为 drawable 名称，gray 为 1 时该页显示为灰色
 */
class HomeTabEntity(
    val icon: String,
    var id: String?,
    val columnId: String? = null,
    val selectedIcon: String,
    val title: String,
    val type: Int,
    val url_name: String? = null,
    val gray: Int = 0,
    val isShow: Boolean = true,
    val showHeader: Boolean = false,
)
