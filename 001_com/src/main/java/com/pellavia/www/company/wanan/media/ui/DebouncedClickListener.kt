/*
 * Wraps a click action so that repeated clicks on one view within a set number of milliseconds run
 * it only once, with Checkable views exempt.
 */
package com.pellavia.www.company.wanan.media.ui

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.lastClickTime

class DebouncedClickListener(val view: View, val interval: Long, private val action: () -> Unit) : View.OnClickListener {
    /** 刷新媒体菜单 */
    constructor(view: View, interval: Long, fragment: MediaFragment) : this(view, interval, { fragment.mMediaModel.getMediaMenu() })

    /** 重新加载报纸详情 */
    constructor(view: View, interval: Long, activity: PaperDetailsActivity) :
            this(view, interval, { activity.mModel.getPaperDetails(activity.contentId, activity.paperId) })

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // 间隔内的重复点击被忽略，Checkable 视图除外
        if (now - view.lastClickTime > interval || view is Checkable) {
            // The time is stored on the view only when the action runs, so with interval 800,
            // after a run at 1000 ms a click at 1500 ms is ignored (500 is not above 800) and one
            // at 1900 ms runs.
            view.lastClickTime = now
            action()
        }
    }
}
