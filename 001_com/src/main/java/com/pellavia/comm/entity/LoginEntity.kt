package com.pellavia.comm.entity

/**
 * 登录结果；auth_flag 为 1 时首次登录需完善资料
 */
class LoginEntity(val uid: String? = null, val token: String? = null, val auth_flag: Int? = null)
