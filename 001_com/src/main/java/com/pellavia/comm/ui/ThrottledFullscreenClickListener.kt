/*
 * Throttled click handler for PlayerActivity's fullscreen button, which onBackPressed also reaches
 * through performClick; it records the click time on the target before acting.
 */
package com.pellavia.comm.ui

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.lastClickTime

/**
 * 带防抖的全屏按钮点击监听：传入横屏时直接关闭，否则切换横竖屏
 */
class ThrottledFullscreenClickListener(
    private val target: View,
    private val throttleMillis: Long,
    private val activity: PlayerActivity,
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // With 800 ms: a last click at 1000 and a new one at 1500 give 500, not above 800, so it
        // is ignored; at 1900 they give 900 and it passes.
        if (currentTimeMillis - target.lastClickTime > throttleMillis || target is Checkable) {
            target.lastClickTime = currentTimeMillis
            if (activity.isFullScreen) {
                activity.finish()
            } else {
                //直接横屏
                activity.orientationUtils.resolveByClick()
            }
        }
    }
}
