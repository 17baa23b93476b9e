/*
 * Holds at most one route waiting for login; a second intercept before finish replaces the first.
 * LoginActivity calls finish(true) after a login and then finish(false) on destroy, which by then
 * finds nothing left to run.
 */
package com.pellavia.www.company.wanan.mine.ui

import com.therouter.TheRouter
import com.therouter.router.RouteItem
import unnamed.ConfigManager

/**
 * 路由拦截：路径以 /needLogin 结尾的页面要先登录。未登录时先打开登录页，登录成功后再打开原来的页面
 */
object NeedLogin {
    private var pending: (() -> Unit)? = null

    fun intercept(route: RouteItem, callback: (RouteItem) -> Unit) {
        if (!route.path.endsWith("/needLogin") || ConfigManager.isLogin()) return callback(route)
        pending = { callback(route) }
        TheRouter.build("/mine/login").navigation()
    }

    /** 登录页关闭：[loggedIn] 时打开等待登录的页面，否则放弃 */
    fun finish(loggedIn: Boolean) {
        val route = pending
        pending = null
        if (loggedIn) route?.invoke()
    }
}
