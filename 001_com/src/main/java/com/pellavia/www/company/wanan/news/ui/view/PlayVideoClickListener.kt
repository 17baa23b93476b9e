/*
 * Handles a throttled click that routes to the player screen for the fragment's video. A click is
 * ignored if it is within minInterval of the last click recorded on targetView, unless targetView
 * is Checkable.
 */
package com.pellavia.www.company.wanan.news.ui.view

import android.view.View
import android.widget.Checkable

import com.pellavia.comm.getLastClickTime
import com.pellavia.comm.setLastClickTime
import com.therouter.TheRouter

class PlayVideoClickListener(
    private val targetView: View, private val minInterval: Long, private val fragment: VideoPageFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val curClickTime = System.currentTimeMillis()
        val lastClickTime = targetView.getLastClickTime()
        if ((curClickTime - lastClickTime) > minInterval || targetView is Checkable) {
            targetView.setLastClickTime(curClickTime)
            // If the entity or its videoUrl is null, an empty string is passed as URL.
            TheRouter.build("/comm/player").withBoolean("BOOLEAN", true).withString("URL", fragment.entity?.videoUrl.orEmpty()).navigation()
        }
    }
}
