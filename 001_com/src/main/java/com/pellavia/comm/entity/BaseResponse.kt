package com.pellavia.comm.entity

/**
 * 服务器的统一应答：[code] 为 Constants.REQUEST_SUCCESS 时成功，否则 [msg] 说明原因
 */
class BaseResponse<T>(val code: Int = 0, val msg: String? = null, val data: T? = null)

/** 服务器应答了错误码 */
class ApiException(msg: String, val code: Int) : RuntimeException(msg)
