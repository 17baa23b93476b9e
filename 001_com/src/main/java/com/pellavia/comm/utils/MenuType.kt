package com.pellavia.comm.utils

/**
 * 首页菜单类型
 */
enum class MenuType(val value: Int) {
    NEWS_TAB(1), VIDEO(2), MEDIA(3), LINK(4), MINE(5), NEWS_LIST(6)
}
