package com.pellavia.www.company.wanan.volunteer.entity

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** 志愿者首页菜单的一格 */
class VolunteerMenuEntity(@DrawableRes val icon: Int, @StringRes val title: Int)

/** 志愿服务项目 */
class VolunteerProjectEntity(
    val id: Int? = null,
    val project_name: String? = null,
    val project_introduction: String? = null,
    val project_starttime: String? = null,
    val project_stime: String? = null,
    val project_address: String? = null,
)

/** 志愿者：hours 为服务时长（小时） */
class VolunteerUserItemEntity(
    val id: Int? = null,
    val pic: String? = null,
    val usernames: String? = null,
    val hours: Int? = null,
    val intro: String? = null,
)

/** 一次签到（type 1）或签退（type 2），time 为秒 */
class VolunteerPunchEntity(val type: Int? = null, val time: Long? = null, val address: String? = null)
