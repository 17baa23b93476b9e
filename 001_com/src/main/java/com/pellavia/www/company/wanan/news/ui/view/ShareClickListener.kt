package com.pellavia.www.company.wanan.news.ui.view

import android.view.View
import android.widget.Checkable

import com.pellavia.comm.getLastClickTime
import com.pellavia.comm.setLastClickTime
import com.pellavia.comm.works.DiggWorker
import com.pellavia.comm.works.ReportWorker

class ShareClickListener(
    private val targetView: View, private val minInterval: Long, private val fragment: VideoPageFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val curClickTime = System.currentTimeMillis()
        val lastClickTime = targetView.getLastClickTime()
        // Accepted clicks reset the timer; rejected ones leave it unchanged.
        if ((curClickTime - lastClickTime) > minInterval || targetView is Checkable) {
            targetView.setLastClickTime(curClickTime)
            // The share dialog needs a shareEntity: without one the tap is ignored. The callback
            // stores the new digg state, posts it and updates the praise count.
            val share = fragment.entity?.shareEntity ?: return
            fragment.mShareProxy.showShareDialog(share, fragment.digg, shareCallback = { _, digg ->
                fragment.digg = digg
                DiggWorker.startPostDigg(fragment.requireContext(), fragment.entity?.contentid.toString())
                fragment.addPraise()
            }, onReport = {
                ReportWorker.startPostReport(fragment.requireContext(), it, fragment.entity?.contentid.toString(), type = 1)
            })
        }
    }
}
