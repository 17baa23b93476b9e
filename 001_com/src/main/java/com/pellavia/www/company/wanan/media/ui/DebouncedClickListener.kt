package com.pellavia.www.company.wanan.media.ui

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.lastClickTime

class DebouncedClickListener(val view: View, val interval: Long, val fragment: MediaFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // 间隔内的重复点击被忽略，Checkable 视图除外
        if (now - view.lastClickTime > interval || view is Checkable) {
            view.lastClickTime = now
            fragment.mMediaModel.getMediaMenu()
        }
    }
}
