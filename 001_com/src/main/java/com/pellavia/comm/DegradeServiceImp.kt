/*
 * Handles navigations with no matching route: web or login links open the simple web page with the
 * original extras, and all others open the error page.
 */
package com.pellavia.comm

import com.therouter.TheRouter
import com.therouter.router.Navigator
import com.therouter.router.interceptor.NavigationCallback
import unnamed.CommonUtils

class DegradeServiceImp : NavigationCallback() {
    override fun onLost(navigator: Navigator) {
        super.onLost(navigator)
        val path = navigator.normalUrl
        // && binds tighter than ||, so each alternative carries its own null check.
        if (path != null && CommonUtils.isHttp(path) || path != null && path.startsWith("login//:")) {
            TheRouter.build("/comm/simpleWeb")
                .fillParams {
                    it.putAll(navigator.extras)
                }
                .withString("URL", path)
                .navigation()
        } else {
            TheRouter.build("/comm/error").navigation()
        }
    }
}
