// Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer), not served by the registries:
// a click turns the screen to landscape and back.
package com.shuyu.gsyvideoplayer.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View

class OrientationUtils(private val activity: Activity, player: View) {
    /** 0 横屏，1 竖屏 */
    var screenType = 1
        private set

    fun resolveByClick() {
        screenType = 1 - screenType
        activity.requestedOrientation =
            if (screenType == 0) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun releaseListener() {}
}
