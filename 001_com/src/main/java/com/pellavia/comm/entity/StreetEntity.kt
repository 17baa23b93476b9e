package com.pellavia.comm.entity

/** 身份认证的小区 */
class StreetEntity(val id: Int? = null, val name: String? = null)
