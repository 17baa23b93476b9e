package com.pellavia.www.company.wanan.media.ui

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.getLastClickTime
import com.pellavia.comm.setLastClickTime

class DebouncedClickListener(private val targetView: View, private val intervalMillis: Long,private val activity: PaperDetailsActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = targetView.getLastClickTime()

        // 超出防抖间隔或可选中控件时才响应
        if (currentTime - lastClickTime > intervalMillis || targetView is Checkable) {
            // 更新最后点击时间
            targetView.setLastClickTime(currentTime)
            // 触发业务操作
            activity.mModel.getPaperDetails(activity.contentId,activity.paperId)
        }
    }
}
