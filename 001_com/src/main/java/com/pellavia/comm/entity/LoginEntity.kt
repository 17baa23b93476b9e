package com.pellavia.comm.entity

/**
 * 登录结果；auth_flag 为 1 时首次登录需完善资料
 */
class LoginEntity(
    val uid: String? = null, val token: String? = null, val auth_flag: Int? = null,
    var nickname: String? = null, var avatar: String? = null, var phone: String? = null
)

/** 第三方登录得到的账号 */
class AuthLoginEntity(
    val uid: String? = null, val name: String? = null, val iconurl: String? = null,
    val sex: String? = null, val source: String? = null, val openId: String? = null
)
