package com.pellavia.comm.utils

import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ConfigManager
import unnamed.UserApi

/**
 * 积分：应用启动时，已登录用户向服务器报到并取得积分（每天第一次加分由服务器计算）
 */
class IntegralProxy private constructor() {

    var integral: Int? = null
        private set

    fun onStart() {
        if (!ConfigManager.isLogin()) return
        GlobalScope.launch {
            integral = try {
                ApiClient.create(UserApi::class.java).getIntegral().data
            } catch (e: Exception) {
                LogUtils.d(e)
                integral
            }
        }
    }

    companion object {
        private val proxy = IntegralProxy()

        fun getInstance() = proxy
    }
}
