/*
 * Drops clicks on the target view that come too close together, and on an accepted click asks the
 * activity's view model to reload the TV list.
 */
package com.pellavia.www.company.wanan.media.ui

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.lastClickTime

/**
 * 防止快速点击事件
 */
class ThrottleClickListener(
    private val targetView: View,
    private val intervalMillis: Long,
    private val activity: MediaTvActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // With an interval of 800, a click 500 ms after the last accepted one is dropped and one
        // 900 ms after it passes; Checkable views always pass.
        if (currentTime - targetView.lastClickTime > intervalMillis || targetView is Checkable) {
            targetView.lastClickTime = currentTime
            activity.mMediaModel.getMediaTvList(activity.type, activity.channelId)
        }
    }
}
